/*
 * Click handler that opens one of four system settings screens for the app, chosen by screenIndex.
 * It passes $uri as the intent data and launches through UiHelpers.launchIntent with the stored
 * context.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import app.ui.screens.UiHelpers;

public final class SettingsIntentAction implements n2.a_2 {
    public final int screenIndex;
    public final Uri $uri;
    public final Context $context;

    public SettingsIntentAction(Uri uri, Context context, int screenIndex) {
        this.screenIndex = screenIndex;
        this.$uri = uri;
        this.$context = context;
    }

    @Override
    public final Object a() {
        // Index 0 asks for exact alarms, 1 for ignoring battery optimisation and 2 for full-screen
        // intents. Any other value, negatives included, opens the app details screen.
        switch (this.screenIndex) {
            case 0:
                Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", this.$uri);
                Context context = this.$context;
                UiHelpers.launchIntent(context, intent);
                return a2.A_2.a;
            case 1:
                Intent intent2 = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", this.$uri);
                Context context2 = this.$context;
                UiHelpers.launchIntent(context2, intent2);
                return a2.A_2.a;
            case 2:
                // The full-screen-intent settings action exists from API 34 on. On older versions
                // this index launches nothing and simply returns.
                if (Build.VERSION.SDK_INT >= 34) {
                    Intent intent3 = new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", this.$uri);
                    Context context3 = this.$context;
                    UiHelpers.launchIntent(context3, intent3);
                }
                return a2.A_2.a;
            default:
                Intent intent4 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", this.$uri);
                Context context4 = this.$context;
                UiHelpers.launchIntent(context4, intent4);
                return a2.A_2.a;
        }
    }
}

/*
 * Handles settings changes, with kind selecting the setting. Kind 0 takes a picker result and
 * stores the alarm sound. Kinds 1 to 3 store a boolean preference and then reschedule alarms or
 * rebuild channels. Any other kind stores the sync flag and queues sync work when it turns on.
 * Every Boolean branch updates toggleState before writing the preference.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.notify.AlarmScheduler;
import app.backup.SettingsStore;
import app.notify.AlarmNotifications;
import app.util.HashCombiner;
import com.brimelix.assistant.sync.CalendarSyncWorker;

import java.util.concurrent.TimeUnit;

public final class SettingsToggleHandler implements n2.c_2 {
    public final int kind;
    public final SettingsStore settings;
    public final Context context;
    public final M.d0_2 toggleState;

    public SettingsToggleHandler(SettingsStore settings, Context context, M.d0_2 toggleState, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.context = context;
        this.toggleState = toggleState;
    }

    @Override
    public final Object i(Object o) {
        switch (kind) {
            case 0:
                {
                    e.a_2 r = (e.a_2) o;
                    o2.i_2.f(r, "r");
                    // Only a result whose d equals -1 is handled; any other value leaves both the
                    // state and the preferences untouched.
                    if (r.d == -1) {
                        int sdk = Build.VERSION.SDK_INT;
                        String fallback = null;
                        Intent target = r.e;
                        Object parcelableExtra;
                        Uri uri;
                        // From API 33 on, the URI is read through B.k_2.n; older versions read the
                        // android.intent.extra.ringtone.PICKED_URI extra directly. A null intent
                        // gives a null URI on either path.
                        if (sdk >= 33) {
                            if (target == null) {
                                uri = null;
                            } else {
                                parcelableExtra = B.k_2.n(target);
                                uri = (Uri) parcelableExtra;
                            }
                        } else if (target == null) {
                            uri = null;
                        } else {
                            parcelableExtra = target.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                            uri = (Uri) parcelableExtra;
                        }
                        // Without a URI, the state is set to null, and the value read back from
                        // toggleState is what is stored under alarm_sound.
                        String string = uri != null ? uri.toString() : fallback;
                        M.d0_2 toggleState = this.toggleState;
                        toggleState.setValue(string);
                        String value = (String) toggleState.getValue();
                        settings.prefs.edit().putString("alarm_sound", value).apply();
                        // Channels are rebuilt only after the new sound has been written; kind 2
                        // follows the same order for vibrate.
                        AlarmNotifications.createChannels(context);
                    }
                    return a2.A_2.a;
                }
            case 1:
                {
                    Boolean b = (Boolean) o;
                    boolean booleanValue = b;
                    this.toggleState.setValue(b);
                    // Kinds 1 and 3 save first and then call rescheduleAll with false.
                    HashCombiner.putBoolean(settings.prefs, "max_reliability", booleanValue);
                    AlarmScheduler.rescheduleAll(context, false);
                    return a2.A_2.a;
                }
            case 2:
                {
                    Boolean b = (Boolean) o;
                    boolean booleanValue = b;
                    this.toggleState.setValue(b);
                    // The vibrate flag rebuilds channels instead of rescheduling alarms.
                    HashCombiner.putBoolean(settings.prefs, "vibrate", booleanValue);
                    AlarmNotifications.createChannels(context);
                    return a2.A_2.a;
                }
            case 3:
                {
                    Boolean b = (Boolean) o;
                    boolean booleanValue = b;
                    this.toggleState.setValue(b);
                    HashCombiner.putBoolean(settings.prefs, "overdue_notify", booleanValue);
                    AlarmScheduler.rescheduleAll(context, false);
                    return a2.A_2.a;
                }
            default:
                {
                    Boolean b = (Boolean) o;
                    boolean booleanValue = b;
                    this.toggleState.setValue(b);
                    HashCombiner.putBoolean(settings.prefs, "sync_enabled", booleanValue);
                    // Turning sync off only stores false; no queued work is touched here.
                    if (booleanValue) {
                        // Queue one sync shortly after enabling and a second one a bit later.
                        C1.K_2 workManager = D1.x_2.N(context);
                        o2.i_2.e(workManager, "getInstance(context)");
                        C1.L_2 request = new C1.C_2(CalendarSyncWorker.class);
                        TimeUnit unit = TimeUnit.SECONDS;
                        // Two requests for CalendarSyncWorker are queued under separate names.
                        // sync_soon is delayed 3 seconds and passes 4 as the second argument;
                        // sync_later is delayed 25 seconds and passes 1.
                        workManager.o("sync_soon", 4, (C1.D_2) ((C1.C_2) request.f(3L, unit)).b());
                        workManager.o("sync_later", 1, (C1.D_2) ((C1.C_2) new C1.C_2(CalendarSyncWorker.class).f(25L, unit)).b());
                    }
                    return a2.A_2.a;
                }
        }
    }
}

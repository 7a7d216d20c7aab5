/*
 * Feeds the launcher a kind-specific input through g0: the notification permission for kind 0, the
 * calendar read and write permissions for kinds 1 and 2, a backup file name for 3, and a MIME type
 * list for any other kind.
 */
package app.ui;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PermissionAndExportAction implements n2.a_2 {
    public final int kind;
    public final c.f_2 launcher;

    public PermissionAndExportAction(c.f_2 launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // POST_NOTIFICATIONS exists only from API 33, so on older devices kind 0 launches
                // nothing.
                if (Build.VERSION.SDK_INT >= 33) {
                    this.launcher.g0("android.permission.POST_NOTIFICATIONS");
                }
                return a2.A_2.a;
            case 1:
                this.launcher.g0(new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});
                return a2.A_2.a;
            case 2:
                this.launcher.g0(new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});
                return a2.A_2.a;
            case 3:
                // The name is a fixed prefix, the current time to the minute and .json; Locale.US
                // keeps the digits ASCII on any device locale.
                this.launcher.g0(C.j_2.j("jarvis-backup-", new SimpleDateFormat("yyyyMMdd-HHmm", Locale.US).format(new Date()), ".json"));
                return a2.A_2.a;
            default:
                this.launcher.g0(new String[]{"application/json", "text/plain", "*/*"});
                return a2.A_2.a;
        }
    }
}

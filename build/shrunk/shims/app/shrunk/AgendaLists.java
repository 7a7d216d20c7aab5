/* Shims of the agenda lists and buttons (mapping.txt, section "The agenda UI: agenda lists,
 * navigation and scaffold"): the icon caches the shrinker parked in merged classes, the alarm
 * test button's icon and the month cell's status marker. */
package app.shrunk;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.agenda.AgendaUi;
import app.backup.TaskStatus;
import app.calendar.JarvisUtils;

public final class AgendaLists {
    /** Built on first use and kept for the process: the backup buttons' upload and download icons,
     * the agenda's sync icon and its categories button's label icon. */
    public static ImageVector uploadIcon;
    public static ImageVector downloadIcon;
    public static ImageVector syncIcon;
    public static ImageVector labelIcon;

    /** The "Testar alarme agora" button's icon. */
    /** The voice slot's microphone icon (CalendarContentSlots: "Falar"), the report's rounded mic. */
    public static ImageVector micIcon() {
        return app.report.ReportUtilsKt.roundedMicIcon();
    }

    public static ImageVector alarmIcon() {
        return AgendaUi.getAlarmIcon();
    }

    /** A day's status marker: JarvisUtils' status dot of the given size. */
    public static void statusDot(TaskStatus status, int size, Composer composer, int changed, int defaults) {
        JarvisUtils.renderStatusText(status, size, (M.p_2) composer, changed, defaults);
    }
}

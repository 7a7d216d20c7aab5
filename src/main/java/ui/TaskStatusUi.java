/* How a task's status shows on the agenda's cards (JarvisUtils.renderTaskCard, renderStatusIcon,
 * renderStatusText): its colour, the one the day's progress counters use for it (ThemeColorValues),
 * and its label. */
package ui;

import app.backup.TaskStatus;
import app.ui.ThemeColorValues;

public final class TaskStatusUi {
    public static long colorOf(TaskStatus status) {
        switch (status) {
            case IN_PROGRESS:
                return ThemeColorValues.inProgressColor;
            case DONE:
                return ThemeColorValues.doneColor;
            case OVERDUE:
                return ThemeColorValues.overdueColor;
            default:
                return ThemeColorValues.pendingColor;
        }
    }

    public static String labelOf(TaskStatus status) {
        switch (status) {
            case IN_PROGRESS:
                return "Em andamento";
            case DONE:
                return "Concluída";
            case OVERDUE:
                return "Atrasada";
            default:
                return "Pendente";
        }
    }
}

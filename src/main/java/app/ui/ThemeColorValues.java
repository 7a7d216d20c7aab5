/* The colours of the four task states (done, in progress, pending, overdue) as packed Compose
 * colours (ARGB in the high 32 bits): the day's progress counters, the report and the task cards. */
package app.ui;

public final class ThemeColorValues {
    public static final long doneColor = 0xFF2ECC71_00000000L;
    public static final long inProgressColor = 0xFF4F8EF7_00000000L;
    public static final long pendingColor = 0xFFFFC107_00000000L;
    public static final long overdueColor = 0xFFE5484D_00000000L;

    private ThemeColorValues() {
    }
}

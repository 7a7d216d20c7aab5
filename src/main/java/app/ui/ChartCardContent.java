/*
 * Passes chart, expanded and the composer to ReportUtils.ProgressSummary whenever h is called.
 */
package app.ui;

public final class ChartCardContent implements n2.e_2 {
    public final app.calendar.time.TaskReport chart;
    public final boolean expanded;
    public final int changes;

    public ChartCardContent(app.calendar.time.TaskReport chart, boolean expanded, int changes) {
        this.chart = chart;
        this.expanded = expanded;
        this.changes = changes;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The last argument is built from the stored changes value with its lowest bit set, not
        // from changedArg.
        app.report.ReportUtils.ProgressSummary(this.chart, this.expanded, composer, M.d_2.X(this.changes | 1));
        return a2.A_2.a;
    }
}

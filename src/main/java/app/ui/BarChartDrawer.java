/*
 * Lays out one equal slot per entry of chart.days and, for each slot, passes two rounded
 * rectangles to h0.d_2.v: one for the day's total in topColor, then one for its done count in
 * bottomColor at the same x. Heights are count divided by divisor, scaled by e0.g_2.b(scope.d()).
 * Each top is that same value minus the height, so bars of different heights share one baseline.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

public final class BarChartDrawer implements n2.c_2 {
    public final app.calendar.time.TaskReport chart;
    public final int divisor;
    public final long topColor;
    public final long bottomColor;

    public BarChartDrawer(app.calendar.time.TaskReport chart, int divisor, long topColor, long bottomColor) {
        this.chart = chart;
        this.divisor = divisor;
        this.topColor = topColor;
        this.bottomColor = bottomColor;
    }

    @Override
    public final Object i(Object drawScopeArg) {
        h0.d_2 scope = (h0.d_2) drawScopeArg;
        o2.i_2.f(scope, "$this$Canvas");
        List days = this.chart.days;
        int size = days.size();
        // An empty day list still divides by 1, so slotWidth never comes from a division by zero.
        if (size < 1) {
            size = 1;
        }
        float slotWidth = e0.g_2.d(scope.d()) / size;
        float barWidth = e1.r_2.l(0.62f * slotWidth, scope.R(28));
        Iterator iterator = days.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                b2.m_2.q0();
                throw null;
            }
            app.calendar.time.DayStat dayStat = (app.calendar.time.DayStat) item;
            // Centers the bar in its slot: with slotWidth 100 and barWidth 62, offset is 19 and
            // the bar at index 2 starts at x 219.
            float offset = (slotWidth - barWidth) / 2;
            float barX = (index * slotWidth) + offset;
            // Total bar first, then the completed part drawn over it
            float scaledTotal = e0.g_2.b(scope.d()) * dayStat.total;
            int divisorValue = this.divisor;
            // With e0.g_2.b(scope.d()) at 200, total 3 and divisor 6, totalHeight is 100 and the
            // top-left y is 200 - 100 = 100.
            float totalHeight = scaledTotal / divisorValue;
            long totalTopLeft = app.calendar.JarvisUtils.packFloats(barX, e0.g_2.b(scope.d()) - totalHeight);
            // A positive total passes 3 as the second value to e1.r_2.j and a zero total passes 0;
            // the done bar gets no such value.
            long totalSize = e0.h_2.g(barWidth, e1.r_2.j(totalHeight, dayStat.total > 0 ? 3.0f : 0.0f));
            float cornerDp = 4;
            float radius = scope.R(cornerDp);
            long corner = app.report.ReportUtils.packFloatPair(radius, radius);
            h0.d_2.v(scope, this.topColor, totalTopLeft, totalSize, corner, null, 240);
            float doneHeight = (e0.g_2.b(scope.d()) * dayStat.done) / divisorValue;
            long doneTopLeft = app.calendar.JarvisUtils.packFloats(barX, e0.g_2.b(scope.d()) - doneHeight);
            long doneSize = e0.h_2.g(barWidth, doneHeight);
            float doneRadius = scope.R(cornerDp);
            h0.d_2.v(scope, this.bottomColor, doneTopLeft, doneSize, app.report.ReportUtils.packFloatPair(doneRadius, doneRadius), null, 240);
            index = nextIndex;
        }
        return a2.A_2.a;
    }
}

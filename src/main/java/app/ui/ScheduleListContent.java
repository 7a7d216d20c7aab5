/*
 * Fills a lazy list scope in a fixed order. First comes a month item built from the start and end
 * dates, the per-date map, the click handler, the selected date and the time. Next comes a date
 * header for endDate, then an empty-state item only when items is empty, and finally one entry per
 * element of items. The entries are rendered by ScheduleItemContent in mode 1 with the same
 * handler, pastItems, nowMillis and onItemClick, so the month item and the entries share one
 * reference time.
 */
package app.ui;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/* Content of the schedule LazyColumn: month header, date header, then one entry per item. */
public final class ScheduleListContent implements n2.c_2 {
    public final List items;
    public final LocalDate startDate;
    public final LocalDate endDate;
    public final Map appointmentsByDate;
    public final DateClickHandler schedule;
    public final LocalDate selectedDate;
    public final long nowMillis;
    public final List pastItems;
    public final n2.c_2 onItemClick;

    public ScheduleListContent(List list, LocalDate localDate, LocalDate localDate2, Map map, DateClickHandler dateClickHandler, LocalDate localDate3, long j, List list2, n2.c_2 function1) {
        this.items = list;
        this.startDate = localDate;
        this.endDate = localDate2;
        this.appointmentsByDate = map;
        this.schedule = dateClickHandler;
        this.selectedDate = localDate3;
        this.nowMillis = j;
        this.pastItems = list2;
        this.onItemClick = function1;
    }

    @Override
    public final Object i(Object obj) {
        t.i_2 LazyColumn = (t.i_2) obj;
        o2.i_2.f(LazyColumn, "$this$LazyColumn");
        t.i_2.A(LazyColumn, null, new U.a_2(-884479866, new MonthItem(this.startDate, this.endDate, this.appointmentsByDate, this.schedule, this.selectedDate, this.nowMillis), true), 3);
        // The header is built from endDate, not from startDate or selectedDate.
        t.i_2.A(LazyColumn, null, new U.a_2(-60350723, new DateHeaderLambda(endDate, 0), true), 3);
        List list = this.items;
        // The empty-state item is added alongside the item range, not in place of it. With an
        // empty list the range below has size 0 and adds nothing.
        if (list.isEmpty()) {
            t.i_2.A(LazyColumn, null, ScheduleComposableLambdas.emptyListContent, 3);
        }
        // The count comes from list.size(). The D.x_2, ItemKeyLambda and ScheduleItemContent
        // arguments all capture this same list, so they refer to the same elements by position.
        LazyColumn.B(list.size(), new D.x_2(new K2.h_2(20), 22, list), new ItemKeyLambda(1, list), new U.a_2(-632812321, new ScheduleItemContent(list, this.schedule, this.pastItems, this.nowMillis, this.onItemClick, 1), true));
        return a2.A_2.a;
    }
}

/*
 * Builds a seven-day list. For each day from startDate onward, it collects the entries of
 * daysState that fall on that date, adds a header drawn by DayRowLambda and then adds one item per
 * collected entry, drawn by WeekItemContent. Every day gets a header even when it has no entries.
 * endDate is only handed to DayRowLambda and does not bound the loop.
 */
package app.ui;

import model.Entry;
import util.DateUtils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class WeekListBuilder implements n2.c_2 {
    public final LocalDate startDate;
    public final M.d0_2 daysState;
    public final AppViewModel config;
    public final LocalDate endDate;
    public final List entries;
    public final long colorValue;
    public final n2.c_2 content;

    public WeekListBuilder(LocalDate startDate, M.d0_2 daysState, AppViewModel config, LocalDate endDate, List entries, long colorValue, n2.c_2 content) {
        this.startDate = startDate;
        this.daysState = daysState;
        this.config = config;
        this.endDate = endDate;
        this.entries = entries;
        this.colorValue = colorValue;
        this.content = content;
    }

    @Override
    public final Object i(Object obj) {
        t.i_2 lazyListScope = (t.i_2) obj;
        for (int i = 0; i < 7; i++) {
            LocalDate date = this.startDate.plusDays(i);
            // daysState is read anew on each of the seven passes, and each pass scans the whole
            // list.
            Iterable allEntries = (List) this.daysState.getValue();
            ArrayList dayEntries = new ArrayList<>();
            for (Object item : allEntries) {
                Entry entry = (Entry) item;
                // Matching is by equals against the LocalDate of this day, so entries whose
                // converted date lies outside the seven days go under no header.
                if (DateUtils.toLocalDate(entry.dateTime).equals(date)) {
                    dayEntries.add(item);
                }
            }
            String headerKey = C.j_2.h("h", i);
            AppViewModel config = this.config;
            DayRowLambda dayRowLambda = new DayRowLambda(config, date, this.endDate, dayEntries, 0);
            t.i_2.A(lazyListScope, headerKey, new U.a_2(-45776756, dayRowLambda, true), 2);
            K2.h_2 keySelector = new K2.h_2(18);
            int size = dayEntries.size();
            D.x_2 itemKey = new D.x_2(keySelector, 23, dayEntries);
            D.P_2 itemType = new D.P_2(3, dayEntries);
            WeekItemContent itemContent = new WeekItemContent(dayEntries, config, this.entries, this.colorValue, this.content);
            lazyListScope.B(size, itemKey, itemType, new U.a_2(-632812321, itemContent, true));
        }
        return a2.A_2.a;
    }
}

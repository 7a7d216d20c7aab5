/*
 * Comparator whose behaviour is chosen by kind. Kinds 0, 1 and 2 compare DayOfWeek values by
 * getValue (Monday 1 to Sunday 7); any other kind compares CategoryStat totals.
 */
package app.calendar.time;

import C1.K_2;

import java.time.DayOfWeek;
import java.util.Comparator;

public final class SortingComparator implements Comparator {
    public final int kind;

    public SortingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                DayOfWeek dayOfWeek = (DayOfWeek) obj;
                DayOfWeek dayOfWeek2 = (DayOfWeek) obj2;
                return K_2.m(dayOfWeek.getValue(), dayOfWeek2.getValue());
            case 1:
                DayOfWeek dayOfWeek3 = (DayOfWeek) obj;
                DayOfWeek dayOfWeek4 = (DayOfWeek) obj2;
                return K_2.m(dayOfWeek3.getValue(), dayOfWeek4.getValue());
            case 2:
                DayOfWeek dayOfWeek5 = (DayOfWeek) obj;
                DayOfWeek dayOfWeek6 = (DayOfWeek) obj2;
                return K_2.m(dayOfWeek5.getValue(), dayOfWeek6.getValue());
            default:
                // The second stat's total is passed first here, the opposite argument order from
                // the DayOfWeek cases.
                return K_2.m(((CategoryStat) obj2).total, ((CategoryStat) obj).total);
        }
    }
}

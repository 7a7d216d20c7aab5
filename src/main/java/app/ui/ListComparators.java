/* The order of the calendar lists in the settings (CalendarLoader): by account, then by name. */
package app.ui;

import app.calendar.model.RemoteCalendar;
import java.util.Comparator;

public final class ListComparators implements Comparator {
    public final int kind;

    public ListComparators(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        RemoteCalendar first = (RemoteCalendar) a;
        RemoteCalendar second = (RemoteCalendar) b;
        int byAccount = first.account.compareToIgnoreCase(second.account);
        return byAccount != 0 ? byAccount : first.name.compareToIgnoreCase(second.name);
    }
}

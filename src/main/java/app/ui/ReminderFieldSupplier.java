/*
 * Supplies one initial value derived from a RecurrenceRule that may be null, with kind selecting
 * which. Kind 0 gives the frequency name, 1 the interval, 2 the weekdays joined with commas, and
 * any other kind the end date as an epoch day. Each value is wrapped through an M.d_2 call.
 */
package app.ui;

import app.calendar.time.Recurrence;
import app.calendar.time.RecurrenceRule;
import app.util.ValueMappers;
import java.time.LocalDate;
import java.util.Set;

public final class ReminderFieldSupplier implements n2.a_2 {
    public final int kind;
    public final RecurrenceRule reminder;

    public ReminderFieldSupplier(RecurrenceRule reminder, int kind) {
        this.kind = kind;
        this.reminder = reminder;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                {
                    RecurrenceRule reminder = this.reminder;
                    Recurrence frequency;
                    String name;
                    // A null rule, a null freq or a null name all fall back to "NONE", so the
                    // wrapped value is never null.
                    if (reminder == null || (frequency = reminder.freq) == null || (name = frequency.name()) == null) {
                        name = "NONE";
                    }
                    return M.d_2.M(name, M.X_2.i);
                }
            case 1:
                {
                    RecurrenceRule reminder = this.reminder;
                    // A null rule gives an interval of 1.
                    return M.d_2.K(reminder != null ? reminder.interval : 1);
                }
            case 2:
                {
                    RecurrenceRule reminder = this.reminder;
                    Set byDay;
                    String joined;
                    if (reminder != null && (byDay = reminder.byDay) != null) {
                        // Each entry of byDay is mapped with ValueMappers(27) and joined with ",".
                        // A null rule or a null byDay gives an empty string instead.
                        joined = b2.l_2.I0((Iterable) byDay, ",", null, null, new ValueMappers(27), 30);
                    } else {
                        joined = "";
                    }
                    return M.d_2.M(joined, M.X_2.i);
                }
            default:
                {
                    RecurrenceRule reminder = this.reminder;
                    LocalDate until;
                    long epochDay;
                    // A missing rule or until becomes epoch day 0. For example, 1970-01-10 maps to
                    // 9.
                    if (reminder != null && (until = reminder.until) != null) {
                        epochDay = until.toEpochDay();
                    } else {
                        epochDay = 0L;
                    }
                    return M.d_2.L(epochDay);
                }
        }
    }
}

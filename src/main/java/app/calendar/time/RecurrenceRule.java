/*
 * Holds one recurrence: its frequency, step interval, weekdays, optional last date and optional
 * occurrence count, with value equality over all five fields. parseRule builds it, toRuleString
 * writes it back and expand reads it. parseRule only ever passes an interval of 1 or more.
 */
package app.calendar.time;

import java.time.LocalDate;
import java.util.Set;

public final class RecurrenceRule {

    public final Recurrence freq;
    public final int interval;
    public final Set byDay;
    public final LocalDate until;
    public final Integer count;

    /**
     * Bit 8 of defaults decides whether until is kept: with 8 set, until becomes null. count is
     * always null through this constructor.
     */
    public RecurrenceRule(Recurrence freq, int interval, Set byDay, LocalDate until, int defaults) {
        this(freq, interval, byDay, (defaults & 8) != 0 ? null : until, null);
    }

    public RecurrenceRule(Recurrence freq, int interval, Set byDay, LocalDate until, Integer count) {
        o2.i_2.f(freq, "freq");
        o2.i_2.f(byDay, "byDay");
        this.freq = freq;
        this.interval = interval;
        this.byDay = byDay;
        this.until = until;
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecurrenceRule)) {
            return false;
        }
        RecurrenceRule recurrenceRule = (RecurrenceRule) obj;
        if (this.freq == recurrenceRule.freq && this.interval == recurrenceRule.interval && o2.i_2.a(this.byDay, recurrenceRule.byDay) && o2.i_2.a(this.until, recurrenceRule.until) && o2.i_2.a(this.count, recurrenceRule.count)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = m.j_2.a(this.interval, this.freq.hashCode() * 31, 31) + this.byDay.hashCode();
        int countHash = 0;
        int hash = ((result * 31) + (this.until == null ? 0 : this.until.hashCode())) * 31;
        Integer count = this.count;
        if (count != null) {
            countHash = count.hashCode();
        }
        return hash + countHash;
    }

    @Override
    public String toString() {
        return "Rule(freq=" + this.freq + ", interval=" + this.interval + ", byDay=" + this.byDay + ", until=" + this.until + ", count=" + this.count + ")";
    }
}

/*
 * Immutable per-date pair of total and done counts, compared and hashed by the date and both
 * counts.
 */
package app.calendar.time;

import java.time.LocalDate;

import numbers.NumberUtils;

/** One day: how many appointments, how many done. */
public final class DayStat {
    public final LocalDate date;
    public final int total;
    public final int done;

    public DayStat(LocalDate date, int total, int done) {
        o2.i_2.f(date, "date");
        this.date = date;
        this.total = total;
        this.done = done;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayStat)) {
            return false;
        }
        DayStat dayStat = (DayStat) obj;
        // All three fields must match, so two stats for the same date with different counts are
        // unequal.
        if (!o2.i_2.a(this.date, dayStat.date) || this.total != dayStat.total || this.done != dayStat.done) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with the date hash times 31 and mixes in total through NumberUtils.combine. It
        // then adds done unchanged, since Integer.hashCode returns its argument.
        int hashCode = this.date.hashCode() * 31;
        int combine = NumberUtils.combine(this.total, hashCode, 31);
        return Integer.hashCode(this.done) + combine;
    }

    @Override
    public final String toString() {
        return "DayStat(date=" + this.date + ", total=" + this.total + ", done=" + this.done + ")";
    }
}

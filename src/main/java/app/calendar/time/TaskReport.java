/*
 * Immutable summary of tasks between from and to. It holds a total and counts for done, in
 * progress, pending and overdue, a days list, a byCategory list, a best day and a streak count.
 * equals, hashCode and toString each cover all eleven fields, so two reports match only when every
 * count, list and date agrees.
 */
package app.calendar.time;

import java.time.LocalDate;
import java.util.List;

public final class TaskReport {

    public final LocalDate from;
    public final LocalDate to;
    public final int total;
    public final int done;
    public final int inProgress;
    public final int pending;
    public final int overdue;
    public final List days;
    public final List byCategory;
    /**
     * The only field that hashCode checks for null. A null here contributes 0 to the hash.
     */
    public final DayStat bestDay;
    public final int streak;

    public TaskReport(LocalDate from, LocalDate to, int total, int done, int inProgress, int pending, int overdue, List days, List byCategory, DayStat bestDay, int streak) {
        this.from = from;
        this.to = to;
        this.total = total;
        this.done = done;
        this.inProgress = inProgress;
        this.pending = pending;
        this.overdue = overdue;
        this.days = days;
        this.byCategory = byCategory;
        this.bestDay = bestDay;
        this.streak = streak;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskReport)) {
            return false;
        }
        TaskReport taskReport = (TaskReport) obj;
        if (o2.i_2.a(this.from, taskReport.from) && o2.i_2.a(this.to, taskReport.to) && this.total == taskReport.total && this.done == taskReport.done && this.inProgress == taskReport.inProgress && this.pending == taskReport.pending && this.overdue == taskReport.overdue && o2.i_2.a(this.days, taskReport.days) && o2.i_2.a(this.byCategory, taskReport.byCategory) && o2.i_2.a(this.bestDay, taskReport.bestDay) && this.streak == taskReport.streak) {
            return true;
        }
        return false;
    }

    /**
     * Calls hashCode on from, to, days and byCategory directly, so all four must be non-null or
     * this throws NullPointerException. The counters and streak are folded in as plain ints, and
     * bestDay alone may be null.
     */
    @Override
    public int hashCode() {
        int result = m.j_2.a(this.overdue, m.j_2.a(this.pending, m.j_2.a(this.inProgress, m.j_2.a(this.done, m.j_2.a(this.total, (this.to.hashCode() + (this.from.hashCode() * 31)) * 31, 31), 31), 31), 31), 31);
        int partial = (this.byCategory.hashCode() + ((this.days.hashCode() + result) * 31)) * 31;
        DayStat bestDay = this.bestDay;
        return Integer.hashCode(this.streak) + ((partial + (bestDay == null ? 0 : bestDay.hashCode())) * 31);
    }

    @Override
    public String toString() {
        return "Report(from=" + this.from + ", to=" + this.to + ", total=" + this.total + ", done=" + this.done + ", inProgress=" + this.inProgress + ", pending=" + this.pending + ", overdue=" + this.overdue + ", days=" + this.days + ", byCategory=" + this.byCategory + ", bestDay=" + this.bestDay + ", streak=" + this.streak + ")";
    }
}

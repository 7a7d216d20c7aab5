/*
 * Immutable record of one trigger for an appointment: the appointment id, its TriggerKind, an at
 * value and a minutesBefore offset.
 */
package app.calendar.time;

public final class ReminderTrigger {

    public final long apptId;
    public final TriggerKind kind;
    public final long at;
    public final int minutesBefore;

    public ReminderTrigger(long apptId, TriggerKind kind, long at, int minutesBefore) {
        this.apptId = apptId;
        this.kind = kind;
        this.at = at;
        this.minutesBefore = minutesBefore;
    }

    /**
     * Two triggers are equal only when all four fields match. One appointment can therefore hold
     * several distinct triggers that differ in kind, at or minutesBefore.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReminderTrigger)) {
            return false;
        }
        ReminderTrigger reminderTrigger = (ReminderTrigger) obj;
        if (this.apptId == reminderTrigger.apptId && this.kind == reminderTrigger.kind && this.at == reminderTrigger.at && this.minutesBefore == reminderTrigger.minutesBefore) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same four fields that equals compares, which keeps the two consistent in hash
     * sets and maps.
     */
    @Override
    public int hashCode() {
        return Integer.hashCode(this.minutesBefore) + C.j_2.c((this.kind.hashCode() + (Long.hashCode(this.apptId) * 31)) * 31, 31, this.at);
    }

    @Override
    public String toString() {
        return "Trigger(apptId=" + this.apptId + ", kind=" + this.kind + ", at=" + this.at + ", minutesBefore=" + this.minutesBefore + ")";
    }
}

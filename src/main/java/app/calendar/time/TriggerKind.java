/*
 * Lists the five kinds that a ReminderTrigger records in its kind field.
 */
package app.calendar.time;

public enum TriggerKind {
    TICK,
    REMINDER,
    ALARM,
    OVERDUE,
    SNOOZE
}

/*
 * Four repetition periods, declared from DAILY to YEARLY in that order.
 */
package app.calendar.time;

public enum Recurrence {
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY;

    Recurrence() {
    }
}

/*
 * Builds the list of alarm triggers for one appointment from its start, end, reminder offsets,
 * snooze time and alarm cursor. Entries are added in this order: snooze, reminders, start alarm,
 * end tick, overdue notice.
 */
package app.calendar.time;

import app.backup.Appointment;
import app.backup.AppointmentStatus;

import java.util.ArrayList;
import java.util.List;

/** Reminder triggers for one appointment, in creation order. */
public final class ReminderPlanner {
    public static final ReminderPlanner INSTANCE = new ReminderPlanner();

    public static List<ReminderTrigger> planReminders(Appointment a, PlannerConfig cfg) {
        o2.i_2.f(a, "a");
        o2.i_2.f(cfg, "cfg");
        // Deleted or done appointments get b2.u_2.d, and no triggers are computed for them.
        if (a.deleted || a.status == AppointmentStatus.DONE) {
            return b2.u_2.d;
        }
        List<ReminderTrigger> result = new ArrayList<>();
        // Every candidate except the snooze must be strictly later than this cursor to be added.
        long now = a.alarmCursor;

        if (a.snoozeUntil > 0) {
            result.add(new ReminderTrigger(a.rowId, TriggerKind.SNOOZE, a.snoozeUntil, 0));
        }

        if (a.allDay) {
            // Day-period pre-alerts measured back from 09:00 on the day.
            final long nineAm = a.startMillis + 9 * 60 * 60 * 1000L;
            for (Number offset : a.reminderOffsets()) {
                // Offsets count minutes back from 09:00 in long arithmetic; with startMillis at
                // local midnight, an offset of 30 gives 08:30. Offsets are not limited to positive
                // values in this branch, unlike the timed branch.
                final long when = nineAm - offset.intValue() * 60000L;
                if (when > now) {
                    result.add(new ReminderTrigger(a.rowId, TriggerKind.REMINDER, when, offset.intValue()));
                }
            }
            if (a.alarmAtStart && nineAm > now) {
                result.add(new ReminderTrigger(a.rowId, TriggerKind.ALARM, nineAm, 0));
            }
            return result;
        }

        for (Number offset : a.reminderOffsets()) {
            final long when = a.startMillis - offset.intValue() * 60000L;
            // Only positive offsets give a REMINDER; for example, offset 15 on a 10:00 start
            // yields 09:45.
            if (offset.intValue() > 0 && when > now) {
                result.add(new ReminderTrigger(a.rowId, TriggerKind.REMINDER, when, offset.intValue()));
            }
        }
        if (a.alarmAtStart && a.startMillis > now) {
            result.add(new ReminderTrigger(a.rowId, TriggerKind.ALARM, a.startMillis, 0));
        }
        // The TICK falls one second after the end, so an end equal to the cursor still yields one.
        final long endPlus = a.endMillis + 1000L;
        if (endPlus > now) {
            result.add(new ReminderTrigger(a.rowId, TriggerKind.TICK, endPlus, 0));
        }
        if (cfg.overdueNotify) {
            // With the fixed 5-minute delay, this is endMillis + 300000.
            final long late = cfg.overdueDelayMin * 60000L + a.endMillis;
            if (late > now) {
                result.add(new ReminderTrigger(a.rowId, TriggerKind.OVERDUE, late, 0));
            }
        }
        return result;
    }
}

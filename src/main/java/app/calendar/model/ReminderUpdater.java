/*
 * Given an Appointment, returns a copyWith copy carrying the stored $begin and $end, the
 * appointment's own remoteInstance, and a SyncKeys.fingerprintRecord value computed under
 * stripRemoteReminders.
 */
package app.calendar.model;

import app.backup.Appointment;

public final class ReminderUpdater implements n2.c_2 {
    public final SyncSettings $calendar;
    public final long $begin;
    public final long $end;

    public ReminderUpdater(SyncSettings $calendar, long $begin, long $end) {
        this.$calendar = $calendar;
        this.$begin = $begin;
        this.$end = $end;
    }

    @Override
    public final Object i(Object o) {
        Appointment appointment = (Appointment) o;
        boolean fallbackReminders = this.$calendar.stripRemoteReminders;
        String signature = SyncKeys.fingerprintRecord(appointment, fallbackReminders);
        // Ends with the same final int as TaskUpdater's modes 0 and 1.
        return Appointment.copyWith(appointment, null, null, null, null, 0L, 0L, false, null, null, null, null, false,
                null, false, $begin, $end, appointment.remoteInstance, signature, false, false, false, 0L, 0L, 0L, 0L,
                132186111);
    }
}

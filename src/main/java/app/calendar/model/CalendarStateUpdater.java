/*
 * Copies an Appointment with a fresh SyncKeys.fingerprintRecord value, computed under the
 * calendar's stripRemoteReminders setting. The mode chosen at construction decides which set of
 * arguments copyWith receives.
 */
package app.calendar.model;

import app.backup.Appointment;

public final class CalendarStateUpdater implements n2.c_2 {
    public final int $mode;
    public final SyncSettings $calendar;

    public CalendarStateUpdater(SyncSettings $calendar, int $mode) {
        this.$mode = $mode;
        this.$calendar = $calendar;
    }

    @Override
    public final Object i(Object o) {
        int mode = this.$mode;
        Appointment appointment = (Appointment) o;
        switch (mode) {
            // Mode 0 passes null where the other branch passes appointment.remoteInstance, and it
            // ends with a different final int.
            case 0:
                {
                    boolean fallbackReminders = this.$calendar.stripRemoteReminders;
                    return Appointment.copyWith(appointment, null, null, null, null, 0L, 0L, false, null, null, null,
                            null, false, null, false, null, null, null,
                            SyncKeys.fingerprintRecord(appointment, fallbackReminders), false, false, false, 0L, 0L, 0L, 0L,
                            132644863);
                }
            // Every mode other than 0 takes this branch, not just mode 1.
            default:
                {
                    SyncSettings calendar = this.$calendar;
                    String signature = SyncKeys.fingerprintRecord(appointment, calendar.stripRemoteReminders);
                    return Appointment.copyWith(appointment, null, null, null, null, 0L, 0L, false, null, null, null,
                            null, false, null, false, null, null, appointment.remoteInstance, signature, false, false,
                            false, 0L, 0L, 0L, 0L, 132382719);
                }
        }
    }
}

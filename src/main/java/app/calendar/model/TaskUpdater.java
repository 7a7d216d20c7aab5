/*
 * Builds an updated copy of an Appointment with Appointment.copyWith, where the mode fixed at
 * construction decides both how $data is cast and which values are passed. Modes 0 and 1 treat
 * $data as SyncSettings and store $now on the record next to writeCalendarId. Any other mode
 * treats $data as a Draft and passes $now in the last long position.
 */
package app.calendar.model;

import app.backup.Appointment;
import app.backup.Draft;

public final class TaskUpdater implements n2.c_2 {
    public final int $mode;
    public final Object $data;
    public final long $now;

    /**
     * $data must match the mode: a Draft given with mode 0 or 1, or a SyncSettings given with any
     * other mode, fails with ClassCastException in i.
     */
    public TaskUpdater(int $mode, long $now, Object $data) {
        this.$mode = $mode;
        this.$data = $data;
        this.$now = $now;
    }

    @Override
    public final Object i(Object o) {
        int mode = this.$mode;
        Appointment appointment = (Appointment) o;
        switch (mode) {
            case 0:
                {
                    SyncSettings calendar = (SyncSettings) this.$data;
                    Long calendarId = calendar.writeCalendarId;
                    String signature = SyncKeys.fingerprintRecord(appointment, calendar.stripRemoteReminders);
                    return Appointment.copyWith(appointment, null, null, null, null, 0L, 0L, false, null, null, null,
                            null, false, null, false, this.$now, calendarId, appointment.remoteInstance, signature,
                            false, false, false, 0L, 0L, 0L, 0L, 132186111);
                }
            case 1:
                {
                    SyncSettings calendar = (SyncSettings) this.$data;
                    String signature = SyncKeys.fingerprintRecord(appointment, calendar.stripRemoteReminders);
                    // This branch passes the same arguments as mode 0: $now boxed to a Long, then
                    // writeCalendarId, remoteInstance and the fingerprint.
                    Long eventId = this.$now;
                    Long linkedEventId = appointment.remoteInstance;
                    return Appointment.copyWith(appointment, null, null, null, null, 0L, 0L, false, null, null, null,
                            null, false, null, false, eventId, calendar.writeCalendarId, linkedEventId, signature, false,
                            false, false, 0L, 0L, 0L, 0L, 132186111);
                }
            default:
                {
                    Draft draft = (Draft) this.$data;
                    String trimmedTitle = w2.o_2.Y(draft.title).toString();
                    // The title is run through w2.o_2.Y, and if w2.o_2.H accepts the result, the
                    // fixed title "Compromisso" is used instead. Notes and location go through
                    // w2.o_2.Y as well.
                    String title = w2.o_2.H(trimmedTitle) ? "Compromisso" : trimmedTitle;
                    String description = w2.o_2.Y(draft.notes).toString();
                    String location = w2.o_2.Y(draft.location).toString();
                    String remindersText = RemindersKt.encodeReminders(draft.reminders);
                    long now = this.$now;
                    return Appointment.copyWith(appointment, null, title, description, location, 0L, 0L, false, null,
                            null, draft.categoryId, remindersText, draft.alarmAtStart, null, false, null, null, null,
                            null, false, false, false, 0L, 0L, 0L, now, 67101667);
                }
        }
    }
}

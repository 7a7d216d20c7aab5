/*
 * Turns a RemoteEvent read from the device calendar into an updated copy of a local Appointment. i
 * is given the Appointment and returns the copy built by Appointment.copyWith, filled with the
 * event's text, times, recurrence rule, calendar id and encoded reminders.
 */
package app.calendar.model;

import app.backup.Appointment;

import java.util.List;

public final class CalendarEventUpdater implements n2.c_2 {
    public final SyncSettings $calendar;
    public final RemoteEvent $event;
    public final boolean $isNew;
    public final String $title;

    public CalendarEventUpdater(SyncSettings $calendar, RemoteEvent $event, boolean $isNew, String $title) {
        this.$calendar = $calendar;
        this.$event = $event;
        this.$isNew = $isNew;
        this.$title = $title;
    }

    @Override
    public final Object i(Object o) {
        Appointment appointment = (Appointment) o;
        SyncSettings calendar = this.$calendar;
        boolean fallbackReminders = calendar.stripRemoteReminders;
        RemoteEvent event = this.$event;
        // sem lembretes remotos, cai para os lembretes do compromisso quando configurado
        List reminders = fallbackReminders
                ? !event.reminders.isEmpty() ? event.reminders : appointment.reminderOffsets()
                : event.reminders;
        String remoteTitle = event.title;
        // When w2.o_2.H accepts the remote title, the appointment's own title is kept instead.
        String title = w2.o_2.H(remoteTitle) ? appointment.title : remoteTitle;
        // The list chosen above is what gets encoded, which is not necessarily event.reminders.
        String remindersText = RemindersKt.encodeReminders(reminders);
        boolean isNew = this.$isNew;
        // A new record takes calendar.now and 0 for these two values, while an existing one
        // carries over its alarmCursor and snoozeUntil unchanged.
        long syncedAt = isNew ? calendar.now : appointment.alarmCursor;
        long pushedAt = isNew ? 0L : appointment.snoozeUntil;
        Long calendarId = event.calendarId;
        String description = event.description;
        String location = event.location;
        String title2 = this.$title;
        long now = calendar.now;
        return Appointment.copyWith(appointment, null, title, description, location, event.begin, event.end,
                event.allDay, null, null, null, remindersText, false, event.rrule, false, null, calendarId, null,
                title2, false, false, false, syncedAt, pushedAt, 0L, now, 41268995);
    }
}

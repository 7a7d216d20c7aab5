/*
 * Immutable snapshot of one calendar event as read from the device, including its recurrence rule
 * and reminder list. CalendarEventUpdater copies its title, text fields, times, rrule, calendarId
 * and reminders into a local Appointment. Equality compares all eleven fields, and the hash and
 * text form cover the same fields.
 */
package app.calendar.model;

import java.util.List;

public final class RemoteEvent {
    public final long eventId;
    public final long calendarId;
    /**
     * CalendarEventUpdater keeps the appointment's own title when w2.o_2.H accepts this value.
     */
    public final String title;
    public final String description;
    public final String location;
    public final long begin;
    public final long end;
    public final boolean allDay;
    public final String rrule;
    /**
     * Must be non-null, because hashCode calls reminders.hashCode() directly and
     * CalendarEventUpdater calls isEmpty() on it when stripRemoteReminders is set.
     */
    public final List reminders;
    public final String appUri;

    public RemoteEvent(long eventId, long calendarId, String title, String description, String location, long begin,
            long end, boolean allDay, String rrule, List reminders, String appUri) {
        this.eventId = eventId;
        this.calendarId = calendarId;
        this.title = title;
        this.description = description;
        this.location = location;
        this.begin = begin;
        this.end = end;
        this.allDay = allDay;
        this.rrule = rrule;
        this.reminders = reminders;
        this.appUri = appUri;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteEvent)) {
            return false;
        }
        RemoteEvent other = (RemoteEvent) o;
        if (eventId != other.eventId) {
            return false;
        }
        if (calendarId != other.calendarId) {
            return false;
        }
        if (!o2.i_2.a(title, other.title)) {
            return false;
        }
        if (!o2.i_2.a(description, other.description)) {
            return false;
        }
        if (!o2.i_2.a(location, other.location)) {
            return false;
        }
        if (begin != other.begin) {
            return false;
        }
        if (end != other.end) {
            return false;
        }
        if (allDay != other.allDay) {
            return false;
        }
        if (!o2.i_2.a(rrule, other.rrule)) {
            return false;
        }
        if (!o2.i_2.a(reminders, other.reminders)) {
            return false;
        }
        if (!o2.i_2.a(appUri, other.appUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(eventId) times 31, then folds in calendarId, the three
        // strings, both times and allDay through C.j_2 helpers, each step with multiplier 31.
        int result = C.j_2.e(C.j_2.c(C.j_2.c(C.j_2.d(C.j_2.d(C.j_2.d(C.j_2.c(Long.hashCode(eventId) * 31, 31,
                calendarId), 31, title), 31, description), 31, location), 31, begin), 31, end), 31, allDay);
        // A null rrule or appUri contributes 0. The hash of appUri is added last without a further
        // multiply, whereas NewRemote ends with touchTime.
        int hash = (result + (rrule == null ? 0 : rrule.hashCode())) * 31;
        hash = (reminders.hashCode() + hash) * 31;
        return hash + (appUri != null ? appUri.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RemoteEvent(eventId=" + eventId + ", calendarId=" + calendarId + ", title=" + title
                + ", description=" + description + ", location=" + location + ", begin=" + begin + ", end=" + end
                + ", allDay=" + allDay + ", rrule=" + rrule + ", reminders=" + reminders + ", appUri=" + appUri
                + ")";
    }
}

/*
 * Immutable description of an event to write to the calendar, read by
 * CalendarProvider.buildEventValues for both inserts and updates. touchTime decides whether
 * schedule fields are written at all, a null reminders list leaves reminder rows alone, and appUri
 * matters only when inserting. withRrule copies every field except the recurrence rule, and
 * equality and hashing cover all ten fields.
 */
package app.calendar.model;

import java.util.List;

public final class NewRemote {
    public final String title;
    public final String description;
    public final String location;
    public final long begin;
    public final long end;
    public final boolean allDay;
    public final String rrule;
    /**
     * A null list leaves existing reminder rows and hasAlarm untouched, while an empty list clears
     * the rows and sets hasAlarm to 0 on write.
     */
    public final List reminders;
    public final String appUri;
    public final boolean touchTime;

    public NewRemote(String title, String description, String location, long begin, long end, boolean allDay,
            String rrule, List reminders, String appUri, boolean touchTime) {
        this.title = title;
        this.description = description;
        this.location = location;
        this.begin = begin;
        this.end = end;
        this.allDay = allDay;
        this.rrule = rrule;
        this.reminders = reminders;
        this.appUri = appUri;
        this.touchTime = touchTime;
    }

    /**
     * Devolve uma cópia com a regra de recorrência informada.
     */
    public static NewRemote withRrule(NewRemote source, String rrule) {
        // Fields are shared with source rather than deep-copied, so the new value holds the same
        // reminders list.
        return new NewRemote(source.title, source.description, source.location, source.begin, source.end,
                source.allDay, rrule, source.reminders, source.appUri, source.touchTime);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewRemote)) {
            return false;
        }
        NewRemote other = (NewRemote) o;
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
        return touchTime == other.touchTime;
    }

    @Override
    public final int hashCode() {
        // title.hashCode() is called directly, so hashing needs a non-null title, while
        // description and location go through C.j_2 helpers.
        int result = C.j_2.e(C.j_2.c(C.j_2.c(C.j_2.d(C.j_2.d(title.hashCode() * 31, 31, description), 31, location),
                31, begin), 31, end), 31, allDay);
        // A null rrule, reminders list or appUri each contributes 0, so all three may be null.
        // touchTime is added last without a further multiply.
        int hash = (result + (rrule == null ? 0 : rrule.hashCode())) * 31;
        hash = (hash + (reminders == null ? 0 : reminders.hashCode())) * 31;
        hash = (hash + (appUri != null ? appUri.hashCode() : 0)) * 31;
        return Boolean.hashCode(touchTime) + hash;
    }

    @Override
    public final String toString() {
        return "NewRemote(title=" + title + ", description=" + description + ", location=" + location + ", begin="
                + begin + ", end=" + end + ", allDay=" + allDay + ", rrule=" + rrule + ", reminders=" + reminders
                + ", appUri=" + appUri + ", touchTime=" + touchTime + ")";
    }
}

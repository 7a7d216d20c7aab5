/*
 * Immutable appointment draft: twelve fields set once in the full constructor, compared field by
 * field in equals, folded with multiplier 31 in hashCode and listed in toString. title, notes,
 * location, start and reminders go through o2.i_2.f with their names; categoryId and rrule never
 * do, and equals and hashCode both allow them to be null.
 */
package app.backup;

import java.time.LocalDateTime;
import java.util.List;

/** Editable appointment data; the short constructor fills in defaults with id 0. */
public final class Draft {
    public final long id;
    public final String title;
    public final String notes;
    public final String location;
    public final LocalDateTime start;
    public final int durationMin;
    public final boolean allDay;
    public final Long categoryId;
    public final List reminders;
    public final boolean alarmAtStart;
    public final String rrule;
    public final boolean localOnly;

    public Draft(long id, String title, String notes, String location, LocalDateTime start, int durationMin, boolean allDay, Long categoryId, List reminders, boolean alarmAtStart, String rrule, boolean localOnly) {
        o2.i_2.f(title, "title");
        o2.i_2.f(notes, "notes");
        o2.i_2.f(location, "location");
        o2.i_2.f(start, "start");
        o2.i_2.f(reminders, "reminders");
        this.id = id;
        this.title = title;
        this.notes = notes;
        this.location = location;
        this.start = start;
        this.durationMin = durationMin;
        this.allDay = allDay;
        this.categoryId = categoryId;
        this.reminders = reminders;
        this.alarmAtStart = alarmAtStart;
        this.rrule = rrule;
        this.localOnly = localOnly;
    }

    /**
     * Flag bits pick defaults: 2 blanks title, 8 blanks location, 32 sets durationMin to 60 in
     * place of d, and 1024 sets rrule to null. For example flags 34 gives an empty title and 60
     * minutes while keeping location and rrule. Whatever the flags, notes is empty, allDay and
     * localOnly are false, categoryId is null and alarmAtStart is true.
     */
    public Draft(String title, String location, LocalDateTime start, int d, List reminders, String rrule, int flags) {
        this(0L, (flags & 2) != 0 ? "" : title, "", (flags & 8) != 0 ? "" : location, start, (flags & 32) != 0 ? 60 : d, false, null, reminders, true, (flags & 1024) != 0 ? null : rrule, false);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Draft)) {
            return false;
        }
        Draft other = (Draft) o;
        // Checks run in declaration order and stop at the first field that differs, starting with
        // the primitive id.
        if (id != other.id) {
            return false;
        }
        if (!o2.i_2.a(title, other.title)) {
            return false;
        }
        if (!o2.i_2.a(notes, other.notes)) {
            return false;
        }
        if (!o2.i_2.a(location, other.location)) {
            return false;
        }
        if (!o2.i_2.a(start, other.start)) {
            return false;
        }
        if (durationMin != other.durationMin) {
            return false;
        }
        if (allDay != other.allDay) {
            return false;
        }
        if (!o2.i_2.a(categoryId, other.categoryId)) {
            return false;
        }
        if (!o2.i_2.a(reminders, other.reminders)) {
            return false;
        }
        if (alarmAtStart != other.alarmAtStart) {
            return false;
        }
        if (!o2.i_2.a(rrule, other.rrule)) {
            return false;
        }
        return localOnly == other.localOnly;
    }

    @Override
    public final int hashCode() {
        int result = C.j_2.d(C.j_2.d(C.j_2.d(Long.hashCode(id) * 31, 31, title), 31, notes), 31, location);
        result = (start.hashCode() + result) * 31;
        result = C.j_2.e(m.j_2.a(durationMin, result, 31), 31, allDay);
        // A null categoryId contributes 0 before the multiply by 31; rrule two lines below is
        // handled the same way.
        result = (result + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        result = C.j_2.e((reminders.hashCode() + result) * 31, 31, alarmAtStart);
        result = (result + (rrule != null ? rrule.hashCode() : 0)) * 31;
        return Boolean.hashCode(localOnly) + result;
    }

    @Override
    public final String toString() {
        return "Draft(id=" + id + ", title=" + title + ", notes=" + notes + ", location=" + location + ", start=" + start + ", durationMin="
                + durationMin + ", allDay=" + allDay + ", categoryId=" + categoryId + ", reminders=" + reminders + ", alarmAtStart=" + alarmAtStart + ", rrule="
                + rrule + ", localOnly=" + localOnly + ")";
    }
}

/*
 * Holds one immutable appointment row whose fields line up with the columns the insert adapter
 * binds, plus rowId, which every construction path sets equal to id. The mask constructor and
 * copyWith both end in the full constructor. The first swaps selected arguments for fixed
 * defaults. The second keeps selected fields of an existing row and takes the rest from its
 * arguments. statusAt derives a display status from the stored status and a caller-supplied time,
 * while reminderOffsets and hasRecurrence read the reminders and recurrence strings; equals,
 * hashCode and toString cover every field except rowId.
 */
package app.backup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class Appointment {

    /**
     * The mask constructor defaults this to 0, and the insert statement turns a zero id into NULL
     * through nullif.
     */
    public final long id;
    /**
     * Replaced by a random UUID string when the mask constructor gets bit 0x2.
     */
    public final String uid;
    public final String title;
    public final String notes;
    public final String location;
    public final long startMillis;
    /**
     * statusAt compares this against the caller's now; an end strictly before now reads as overdue
     * unless the status is DONE.
     */
    public final long endMillis;
    /**
     * Written as 1 or 0 by the insert adapter, like the other boolean fields.
     */
    public final boolean allDay;
    /**
     * Stored by enum name; overdue is not one of the values but is derived in statusAt.
     */
    public final AppointmentStatus status;
    /**
     * Boxed so it can be null; the insert adapter checks for null before binding, unlike the
     * primitive fields.
     */
    public final Long completedAt;
    public final Long categoryId;
    /**
     * Read by reminderOffsets as a comma-separated list; the mask default is the empty string, not
     * null.
     */
    public final String reminders;
    public final boolean alarmAtStart;
    /**
     * copyWith has no parameter for this, so a copy either keeps the old value or gets null.
     */
    public final String seriesId;
    /**
     * hasRecurrence treats both null and a value for which w2.o_2.H returns true as carrying no
     * rule.
     */
    public final String recurrence;
    public final boolean detached;
    public final Long remoteEventId;
    public final Long remoteCalendarId;
    public final Long remoteInstance;
    public final String remoteSig;
    public final boolean dirty;
    public final boolean deleted;
    public final boolean localOnly;
    public final long alarmCursor;
    /**
     * The mask constructor always passes 0 here; only the full constructor and copyWith can set
     * another value.
     */
    public final long snoozeUntil;
    public final long createdAt;
    public final long updatedAt;
    /** The id under the name the reminder planner and the sync read. */
    public final long rowId;

    /**
     * Stores every argument unchanged with no checks, so a null status passes through and only
     * fails later, for example in hashCode.
     */
    public Appointment(long id, String uid, String title, String notes,
                       String location, long startMillis, long endMillis, boolean allDay,
                       AppointmentStatus status, Long completedAt,
                       Long categoryId, String reminders, boolean alarmAtStart,
                       String seriesId, String recurrence, boolean detached,
                       Long remoteEventId, Long remoteCalendarId,
                       Long remoteInstance, String remoteSig,
                       boolean dirty, boolean deleted, boolean localOnly,
                       long alarmCursor, long snoozeUntil, long createdAt, long updatedAt) {
        this.id = id;
        this.uid = uid;
        this.title = title;
        this.notes = notes;
        this.location = location;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.allDay = allDay;
        this.status = status;
        this.completedAt = completedAt;
        this.categoryId = categoryId;
        this.reminders = reminders;
        this.alarmAtStart = alarmAtStart;
        this.seriesId = seriesId;
        this.recurrence = recurrence;
        this.detached = detached;
        this.remoteEventId = remoteEventId;
        this.remoteCalendarId = remoteCalendarId;
        this.remoteInstance = remoteInstance;
        this.remoteSig = remoteSig;
        this.dirty = dirty;
        this.deleted = deleted;
        this.localOnly = localOnly;
        this.alarmCursor = alarmCursor;
        this.snoozeUntil = snoozeUntil;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        // Both other construction paths reach this constructor, so rowId can never differ from id.
        this.rowId = id;
    }

    /**
     * Uses the default value for every parameter whose bit is set in {@code mask};
     * snoozeUntil always starts at 0.
     */
    public Appointment(long id, String uid, String title, String notes,
                       String location, long startMillis, long endMillis, boolean allDay,
                       AppointmentStatus status, Long completedAt,
                       Long categoryId, String reminders, boolean alarmAtStart,
                       String seriesId, String recurrence, boolean detached,
                       Long remoteEventId, Long remoteCalendarId,
                       Long remoteInstance, String remoteSig,
                       boolean dirty, boolean deleted, boolean localOnly,
                       long alarmCursor, long createdAt, long updatedAt, int mask) {
        // Bit n of mask matches the nth parameter, and a set bit picks the default. Bits 0x4,
        // 0x20, 0x40 and 0x1000000 are never read, so title, startMillis and endMillis always come
        // from the arguments. Example: mask 0x3 gives id 0 and a fresh random uid and keeps
        // everything else. alarmAtStart defaults to true, unlike the other booleans. createdAt and
        // updatedAt read the clock separately, so with both bits set they can differ by a
        // millisecond.
        this((mask & 1) != 0 ? 0L : id,
                (mask & 2) != 0 ? UUID.randomUUID().toString() : uid,
                title,
                (mask & 8) != 0 ? "" : notes,
                (mask & 0x10) != 0 ? "" : location,
                startMillis,
                endMillis,
                (mask & 0x80) != 0 ? false : allDay,
                (mask & 0x100) != 0 ? AppointmentStatus.PENDING : status,
                (mask & 0x200) != 0 ? null : completedAt,
                (mask & 0x400) != 0 ? null : categoryId,
                (mask & 0x800) != 0 ? "" : reminders,
                (mask & 0x1000) != 0 ? true : alarmAtStart,
                (mask & 0x2000) != 0 ? null : seriesId,
                (mask & 0x4000) != 0 ? null : recurrence,
                (mask & 0x8000) != 0 ? false : detached,
                (mask & 0x10000) != 0 ? null : remoteEventId,
                (mask & 0x20000) != 0 ? null : remoteCalendarId,
                (mask & 0x40000) != 0 ? null : remoteInstance,
                (mask & 0x80000) != 0 ? null : remoteSig,
                (mask & 0x100000) != 0 ? false : dirty,
                (mask & 0x200000) != 0 ? false : deleted,
                (mask & 0x400000) != 0 ? false : localOnly,
                (mask & 0x800000) != 0 ? 0L : alarmCursor,
                0L,
                (mask & 0x2000000) != 0 ? System.currentTimeMillis() : createdAt,
                (mask & 0x4000000) != 0 ? System.currentTimeMillis() : updatedAt);
    }

    /**
     * Copies {@code a}; for every bit set in {@code mask} the matching field of {@code a} is kept,
     * otherwise the given value is used. Without bit 0 the id becomes 0, without bit 13 the
     * seriesId becomes null.
     */
    public static Appointment copyWith(Appointment a, String uid, String title, String notes,
                                       String location, long startMillis, long endMillis,
                                       boolean allDay, AppointmentStatus status,
                                       Long completedAt, Long categoryId,
                                       String reminders, boolean alarmAtStart,
                                       String recurrence, boolean detached, Long remoteEventId,
                                       Long remoteCalendarId, Long remoteInstance,
                                       String remoteSig, boolean dirty, boolean deleted,
                                       boolean localOnly, long alarmCursor, long snoozeUntil,
                                       long createdAt, long updatedAt, int mask) {
        // The bit meaning is the reverse of the mask constructor: a set bit keeps a's field, and a
        // clear bit takes the argument. Example: mask 0x1 | 0x2000 keeps a's id and seriesId and
        // takes every other field from the arguments. Mask 0 gives id 0 and seriesId null, and no
        // field of a is read.
        return new Appointment(
                (mask & 1) != 0 ? a.id : 0L,
                (mask & 2) != 0 ? a.uid : uid,
                (mask & 4) != 0 ? a.title : title,
                (mask & 8) != 0 ? a.notes : notes,
                (mask & 0x10) != 0 ? a.location : location,
                (mask & 0x20) != 0 ? a.startMillis : startMillis,
                (mask & 0x40) != 0 ? a.endMillis : endMillis,
                (mask & 0x80) != 0 ? a.allDay : allDay,
                (mask & 0x100) != 0 ? a.status : status,
                (mask & 0x200) != 0 ? a.completedAt : completedAt,
                (mask & 0x400) != 0 ? a.categoryId : categoryId,
                (mask & 0x800) != 0 ? a.reminders : reminders,
                (mask & 0x1000) != 0 ? a.alarmAtStart : alarmAtStart,
                (mask & 0x2000) != 0 ? a.seriesId : null,
                (mask & 0x4000) != 0 ? a.recurrence : recurrence,
                (mask & 0x8000) != 0 ? a.detached : detached,
                (mask & 0x10000) != 0 ? a.remoteEventId : remoteEventId,
                (mask & 0x20000) != 0 ? a.remoteCalendarId : remoteCalendarId,
                (mask & 0x40000) != 0 ? a.remoteInstance : remoteInstance,
                (mask & 0x80000) != 0 ? a.remoteSig : remoteSig,
                (mask & 0x100000) != 0 ? a.dirty : dirty,
                (mask & 0x200000) != 0 ? a.deleted : deleted,
                (mask & 0x400000) != 0 ? a.localOnly : localOnly,
                (mask & 0x800000) != 0 ? a.alarmCursor : alarmCursor,
                (mask & 0x1000000) != 0 ? a.snoozeUntil : snoozeUntil,
                (mask & 0x2000000) != 0 ? a.createdAt : createdAt,
                (mask & 0x4000000) != 0 ? a.updatedAt : updatedAt);
    }

    /**
     * Computed display status: an event takes its {@link #status} unless it has passed
     * without being marked DONE, in which case it reads as {@link TaskStatus#OVERDUE}.
     */
    public TaskStatus statusAt(long now) {
        // DONE is checked first, so a finished event never reads as overdue however old its end.
        if (status == AppointmentStatus.DONE) return TaskStatus.DONE;
        // The comparison is strict: with endMillis 1000, now 1000 is not overdue but now 1001 is,
        // for PENDING and IN_PROGRESS alike.
        if (endMillis < now) return TaskStatus.OVERDUE;
        return status == AppointmentStatus.IN_PROGRESS
                ? TaskStatus.IN_PROGRESS : TaskStatus.PENDING;
    }

    /** Reminder offsets parsed from the comma-separated list, sorted ascending, negatives dropped. */
    public List<Integer> reminderOffsets() {
        List<Integer> out = new ArrayList<>();
        for (String part : (Iterable<String>) w2.o_2.Q(reminders, new char[] {','})) {
            Integer v = w2.v_2.x(w2.o_2.Y(part).toString());
            // Entries whose conversion yields null or a value below zero are skipped; zero is
            // kept.
            if (v != null && v >= 0) out.add(v);
        }
        return b2.l_2.R0(b2.l_2.z0(out), java.util.Comparator.naturalOrder());
    }

    /** True if this row carries a non-blank recurrence rule. */
    public boolean hasRecurrence() {
        // The null check comes first, so w2.o_2.H is only called on a non-null string.
        return recurrence != null && !w2.o_2.H(recurrence);
    }

    @Override public boolean equals(Object o) {
        // rowId is left out, but it always equals id, so comparing id covers it.
        if (this == o) return true; if (!(o instanceof Appointment)) return false;
        Appointment that = (Appointment) o;
        return id == that.id && startMillis == that.startMillis
                && endMillis == that.endMillis && allDay == that.allDay
                && alarmAtStart == that.alarmAtStart && detached == that.detached
                && dirty == that.dirty && deleted == that.deleted
                && localOnly == that.localOnly
                && Objects.equals(remoteEventId, that.remoteEventId)
                && Objects.equals(remoteCalendarId, that.remoteCalendarId)
                && Objects.equals(remoteInstance, that.remoteInstance)
                && Objects.equals(remoteSig, that.remoteSig)
                && Objects.equals(uid, that.uid) && Objects.equals(title, that.title)
                && Objects.equals(notes, that.notes) && Objects.equals(location, that.location)
                && status == that.status && Objects.equals(completedAt, that.completedAt)
                && Objects.equals(categoryId, that.categoryId)
                && Objects.equals(reminders, that.reminders)
                && Objects.equals(seriesId, that.seriesId)
                && Objects.equals(recurrence, that.recurrence)
                && alarmCursor == that.alarmCursor && snoozeUntil == that.snoozeUntil
                && createdAt == that.createdAt && updatedAt == that.updatedAt;
    }

    @Override
    public int hashCode() {
        // Fields are taken in declaration order with 31 as the multiplier, and rowId is left out
        // as in equals, so equal rows hash alike.
        int result = C.j_2.e(C.j_2.c(C.j_2.c(C.j_2.d(C.j_2.d(C.j_2.d(C.j_2.d(Long.hashCode(id) * 31, 31, uid),
                31, title), 31, notes), 31, location), 31, startMillis), 31, endMillis), 31, allDay);
        // status.hashCode() is called without a null check, so a null status throws
        // NullPointerException here.
        result = (status.hashCode() + result) * 31;
        // Nullable boxed fields add 0 when null.
        result = (result + (completedAt == null ? 0 : completedAt.hashCode())) * 31;
        result = C.j_2.e(C.j_2.d((result + (categoryId == null ? 0 : categoryId.hashCode())) * 31, 31, reminders),
                31, alarmAtStart);
        result = (result + (seriesId == null ? 0 : seriesId.hashCode())) * 31;
        result = C.j_2.e((result + (recurrence == null ? 0 : recurrence.hashCode())) * 31, 31, detached);
        result = (result + (remoteEventId == null ? 0 : remoteEventId.hashCode())) * 31;
        result = (result + (remoteCalendarId == null ? 0 : remoteCalendarId.hashCode())) * 31;
        result = (result + (remoteInstance == null ? 0 : remoteInstance.hashCode())) * 31;
        result = C.j_2.c(C.j_2.c(C.j_2.c(C.j_2.e(C.j_2.e(C.j_2.e(
                (result + (remoteSig == null ? 0 : remoteSig.hashCode())) * 31, 31, dirty), 31, deleted), 31,
                localOnly), 31, alarmCursor), 31, snoozeUntil), 31, createdAt);
        // updatedAt is added last, with no further multiply.
        return Long.hashCode(updatedAt) + result;
    }

    @Override public String toString() {
        // Lists every field except rowId.
        return "Appointment(id=" + id + ", uid=" + uid + ", title=" + title + ", notes=" + notes
                + ", location=" + location + ", startMillis=" + startMillis + ", endMillis=" + endMillis
                + ", allDay=" + allDay + ", status=" + status + ", completedAt=" + completedAt
                + ", categoryId=" + categoryId + ", reminders=" + reminders + ", alarmAtStart=" + alarmAtStart
                + ", seriesId=" + seriesId + ", recurrence=" + recurrence + ", detached=" + detached
                + ", remoteEventId=" + remoteEventId + ", remoteCalendarId=" + remoteCalendarId
                + ", remoteInstance=" + remoteInstance + ", remoteSig=" + remoteSig + ", dirty=" + dirty
                + ", deleted=" + deleted + ", localOnly=" + localOnly + ", alarmCursor=" + alarmCursor
                + ", snoozeUntil=" + snoozeUntil + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ")";
    }
}

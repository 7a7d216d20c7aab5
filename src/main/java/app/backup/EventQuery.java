/*
 * Maps the rows of one prepared query into Java values, with the int kind choosing both how each
 * row is read and what call() returns as a plain Object. Kinds 0 and 1 give the first row as an
 * Appointment or null. Kinds 2 to 9 and 11 to 14 give an ArrayList of Appointment, and kind 10
 * gives an ArrayList of first-column strings. Any other kind gives the first column of the first
 * row as an Integer. Every branch gets its Cursor by passing dao.__db, cast to JarvisDb_Impl, and
 * sql to e0.h_2.v, and closes it in a finally block. The sql.c() call is made either in call() or
 * in finalize(), depending on kind.
 */
package app.backup;

import android.database.Cursor;

import app.agenda.AppointmentStatusParser;

import com.brimelix.assistant.data.JarvisDb_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/* Runs one of the appointment queries, selected by kind. */
public final class EventQuery implements Callable {
    /**
     * Both call() and finalize() switch on this value, and because it is final they always see the
     * value given to the constructor. Values 0 to 14 each have their own case in call(). Every
     * other value, including 15 and any negative number, falls to call()'s default branch, which
     * returns an Integer rather than a list or an Appointment.
     */
    public final int kind;
    /**
     * Only the __db field of the DAO is read, once per call(), and it is cast to JarvisDb_Impl. If
     * __db holds another class, the cast throws ClassCastException before any Cursor exists, so
     * nothing is opened and nothing needs closing.
     */
    public final AppointmentDao dao;
    /**
     * Every branch passes this object to e0.h_2.v together with the database. Kinds 0, 1, 3 and 6
     * to 13 invoke c() on it in call()'s finally block. Kinds 2, 4, 5, 14 and 15 invoke c() from
     * finalize() instead.
     */
    public final s1.w_2 sql;

    /**
     * Stores the three arguments unchanged and checks none of them. An out-of-range kind is only
     * visible in which branch call() takes, and in whether finalize() calls sql.c().
     */
    public EventQuery(AppointmentDao dao, s1.w_2 sql, int kind) {
        // The order of these assignments does not matter: all three fields are final, and nothing
        // reads them until call() or finalize() runs.
        this.kind = kind;
        this.dao = dao;
        this.sql = sql;
    }

    /**
     * Runs the query chosen by kind and returns the mapped result. The return type is Object
     * because the branches return an Appointment, null, an ArrayList or an Integer, so each caller
     * casts to what its kind produces. Every branch returns from inside a try block. Java
     * evaluates the return value before the finally block runs, so the list or object is complete
     * before the Cursor is closed.
     */
    @Override
    public final Object call() {
        // No case contains a break statement. Each case ends in a return inside try/finally, so
        // control never falls through into the next case, and an exception propagates only after
        // the finally block has run.
        switch (this.kind) {
            // Kind 0 builds one Appointment from the first row. Kind 1 uses identical code with
            // different local names. Any change to the column set therefore has to be repeated in
            // both single-row cases and in every list case.
            case 0:
                // Stays null unless moveToFirst succeeds. An empty result therefore returns null
                // instead of throwing, and callers of kind 0 get either null or one Appointment.
                Appointment appointment = null;
                // The cast happens on every call, not once at construction. This makes call() use
                // whatever object dao.__db holds when the query actually runs.
                JarvisDb_Impl database = (JarvisDb_Impl) this.dao.__db;
                // The local and this.sql refer to the same object, since the field is final. The
                // finally block below therefore calls c() on the statement that produced this
                // cursor, and kind 10 achieves the same by calling this.sql.c() directly.
                s1.w_2 sql = this.sql;
                // The Cursor is obtained before the try block begins. If e0.h_2.v throws, the
                // finally block is never entered, so neither close() nor sql.c() runs for this
                // call.
                Cursor _cursor = e0.h_2.v(database, sql);
                // From here to the return, everything runs under the finally block. The cursor is
                // closed and sql.c() is called whether mapping succeeds or an exception escapes,
                // for example from AppointmentStatusParser.parse or the Appointment constructor.
                try {
                    // Each lookup turns a column name into the int index used by the getLong,
                    // getString, getInt and isNull calls below. Rows are therefore read by name
                    // rather than by position, and reordering the selected columns does not change
                    // the mapping.
                    int _cursorIndexOfId = e0.f_2.l(_cursor, "id");
                    int _cursorIndexOfUid = e0.f_2.l(_cursor, "uid");
                    int _cursorIndexOfTitle = e0.f_2.l(_cursor, "title");
                    int _cursorIndexOfNotes = e0.f_2.l(_cursor, "notes");
                    int _cursorIndexOfLocation = e0.f_2.l(_cursor, "location");
                    int _cursorIndexOfStartMillis = e0.f_2.l(_cursor, "startMillis");
                    int _cursorIndexOfEndMillis = e0.f_2.l(_cursor, "endMillis");
                    int _cursorIndexOfAllDay = e0.f_2.l(_cursor, "allDay");
                    // _statusIndex breaks the naming pattern of its neighbours. It is used only
                    // for the status read further down, where the stored text goes through
                    // AppointmentStatusParser.parse.
                    int _statusIndex = e0.f_2.l(_cursor, "status");
                    int _cursorIndexOfCompletedAt = e0.f_2.l(_cursor, "completedAt");
                    // The 2 suffix on these names is purely local. These are the same column names
                    // looked up in every other Appointment case.
                    int _cursorIndexOfCategoryId2 = e0.f_2.l(_cursor, "categoryId");
                    int _cursorIndexOfReminders2 = e0.f_2.l(_cursor, "reminders");
                    int _cursorIndexOfAlarmAtStart2 = e0.f_2.l(_cursor, "alarmAtStart");
                    int _cursorIndexOfSeriesId2 = e0.f_2.l(_cursor, "seriesId");
                    int _cursorIndexOfRecurrence2 = e0.f_2.l(_cursor, "recurrence");
                    int _cursorIndexOfDetached2 = e0.f_2.l(_cursor, "detached");
                    int _cursorIndexOfRemoteEventId2 = e0.f_2.l(_cursor, "remoteEventId");
                    int _cursorIndexOfRemoteCalendarId2 = e0.f_2.l(_cursor, "remoteCalendarId");
                    int _cursorIndexOfRemoteInstance = e0.f_2.l(_cursor, "remoteInstance");
                    int _cursorIndexOfRemoteSig = e0.f_2.l(_cursor, "remoteSig");
                    int _cursorIndexOfDirty = e0.f_2.l(_cursor, "dirty");
                    int _cursorIndexOfDeleted = e0.f_2.l(_cursor, "deleted");
                    int _cursorIndexOfLocalOnly = e0.f_2.l(_cursor, "localOnly");
                    int _cursorIndexOfAlarmCursor = e0.f_2.l(_cursor, "alarmCursor");
                    int _cursorIndexOfSnoozeUntil = e0.f_2.l(_cursor, "snoozeUntil");
                    int _cursorIndexOfCreatedAt = e0.f_2.l(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = e0.f_2.l(_cursor, "updatedAt");
                    // moveToFirst returns false for an empty result, which leaves appointment
                    // null. With several rows only the first is mapped, because nothing moves the
                    // cursor any further.
                    if (_cursor.moveToFirst()) {
                        // Columns read with a bare getLong have no isNull check: id, startMillis,
                        // endMillis and the four long columns at the end of the constructor call.
                        // They are always given to Appointment as primitive longs.
                        long id = _cursor.getLong(_cursorIndexOfId);
                        String uid = _cursor.getString(_cursorIndexOfUid);
                        String title = _cursor.getString(_cursorIndexOfTitle);
                        String notes = _cursor.getString(_cursorIndexOfNotes);
                        String locationText = _cursor.getString(_cursorIndexOfLocation);
                        long startMillis = _cursor.getLong(_cursorIndexOfStartMillis);
                        long endMillis = _cursor.getLong(_cursorIndexOfEndMillis);
                        // SQLite has no boolean type, so flags are stored as integers and any
                        // nonzero value maps to true. For example, 1 or 2 give true and 0 gives
                        // false. The same test is applied to alarmAtStart, detached, dirty,
                        // deleted and localOnly.
                        boolean allDay = _cursor.getInt(_cursorIndexOfAllDay) != 0;
                        // Every Appointment-building case converts the stored status text to an
                        // AppointmentStatus through this same parse call. How status is read back
                        // therefore lives in one method, outside this class.
                        AppointmentStatus status = AppointmentStatusParser.parse(_cursor.getString(_statusIndex));
                        // The isNull test runs before getLong so that a stored NULL becomes a Java
                        // null, not a number. A stored 1700 becomes Long.valueOf(1700).
                        // categoryId, remoteEventId, remoteCalendarId and remoteInstance follow
                        // the same rule.
                        Long completedAt = _cursor.isNull(_cursorIndexOfCompletedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCompletedAt));
                        Long categoryId = _cursor.isNull(_cursorIndexOfCategoryId2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCategoryId2));
                        // Unlike the guarded columns around it, reminders, like uid, title, notes
                        // and location, is passed on directly from getString with no isNull check.
                        String reminders = _cursor.getString(_cursorIndexOfReminders2);
                        boolean alarmAtStart2 = _cursor.getInt(_cursorIndexOfAlarmAtStart2) != 0;
                        // The text columns seriesId, recurrence and remoteSig have an explicit
                        // isNull guard, so for them null is produced by this code rather than left
                        // to getString.
                        String seriesId = _cursor.isNull(_cursorIndexOfSeriesId2) ? null : _cursor.getString(_cursorIndexOfSeriesId2);
                        String recurrence = _cursor.isNull(_cursorIndexOfRecurrence2) ? null : _cursor.getString(_cursorIndexOfRecurrence2);
                        boolean detached = _cursor.getInt(_cursorIndexOfDetached2) != 0;
                        // Each of the three remote Long columns is checked separately. An
                        // Appointment can therefore carry remoteEventId with a null
                        // remoteCalendarId or remoteInstance, or any other mix of present and
                        // absent values.
                        Long remoteEventId = _cursor.isNull(_cursorIndexOfRemoteEventId2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfRemoteEventId2));
                        Long remoteCalendarId2 = _cursor.isNull(_cursorIndexOfRemoteCalendarId2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfRemoteCalendarId2));
                        Long remoteInstance2 = _cursor.isNull(_cursorIndexOfRemoteInstance) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfRemoteInstance));
                        String remoteSig = _cursor.isNull(_cursorIndexOfRemoteSig) ? null : _cursor.getString(_cursorIndexOfRemoteSig);
                        boolean dirty = _cursor.getInt(_cursorIndexOfDirty) != 0;
                        boolean deleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
                        // The constructor takes 27 arguments by position, in the same order as the
                        // index lookups above. The last five are read inline: localOnly through
                        // the nonzero test, then alarmCursor, snoozeUntil, createdAt and updatedAt
                        // as plain longs. Adding a column means inserting it at the matching
                        // position here and in every list case.
                        Appointment appointment2 = new Appointment(id, uid, title, notes, locationText, startMillis, endMillis, allDay, status, completedAt, categoryId, reminders, alarmAtStart2, seriesId, recurrence, detached, remoteEventId, remoteCalendarId2, remoteInstance2, remoteSig, dirty, deleted, _cursor.getInt(_cursorIndexOfLocalOnly) != 0, _cursor.getLong(_cursorIndexOfAlarmCursor), _cursor.getLong(_cursorIndexOfSnoozeUntil), _cursor.getLong(_cursorIndexOfCreatedAt), _cursor.getLong(_cursorIndexOfUpdatedAt));
                        appointment = appointment2;
                    }
                    // This is null when the result had no rows; otherwise it is the Appointment
                    // built from the first row.
                    return appointment;
                } finally {
                    // The cursor is closed first and sql.c() is called after it. This happens on
                    // every exit from the try block, whether by return or by exception.
                    _cursor.close();
                    // Because kind 0 calls c() here, finalize() has no case for kind 0.
                    sql.c();
                }
            // Kind 1 repeats kind 0 line for line. Any difference in what the two return comes
            // only from the statement held in sql, not from the mapping code.
            case 1:
                Appointment appointment3 = null;
                JarvisDb_Impl database2 = (JarvisDb_Impl) this.dao.__db;
                s1.w_2 sql2 = this.sql;
                // As in kind 0, a throw from e0.h_2.v happens before the try block. Neither
                // close() nor sql.c() runs for that call.
                Cursor _cursor2 = e0.h_2.v(database2, sql2);
                try {
                    // These are the same 27 column names as in kind 0. A column added to
                    // Appointment needs one more lookup here and one more constructor argument
                    // below.
                    int _idIndex = e0.f_2.l(_cursor2, "id");
                    int _uidIndex = e0.f_2.l(_cursor2, "uid");
                    int _titleIndex = e0.f_2.l(_cursor2, "title");
                    int _notesIndex = e0.f_2.l(_cursor2, "notes");
                    int _locationIndex = e0.f_2.l(_cursor2, "location");
                    int _startMillisIndex = e0.f_2.l(_cursor2, "startMillis");
                    int _endMillisIndex = e0.f_2.l(_cursor2, "endMillis");
                    int _allDayIndex = e0.f_2.l(_cursor2, "allDay");
                    int _statusIndex2 = e0.f_2.l(_cursor2, "status");
                    int _completedAtIndex = e0.f_2.l(_cursor2, "completedAt");
                    int _categoryIdIndex = e0.f_2.l(_cursor2, "categoryId");
                    int _remindersIndex = e0.f_2.l(_cursor2, "reminders");
                    int _alarmAtStartIndex = e0.f_2.l(_cursor2, "alarmAtStart");
                    int _seriesIdIndex = e0.f_2.l(_cursor2, "seriesId");
                    int _recurrenceIndex = e0.f_2.l(_cursor2, "recurrence");
                    int _detachedIndex = e0.f_2.l(_cursor2, "detached");
                    int _remoteEventIdIndex = e0.f_2.l(_cursor2, "remoteEventId");
                    int _remoteCalendarIdIndex = e0.f_2.l(_cursor2, "remoteCalendarId");
                    int _remoteInstanceIndex = e0.f_2.l(_cursor2, "remoteInstance");
                    int _remoteSigIndex = e0.f_2.l(_cursor2, "remoteSig");
                    int _dirtyIndex = e0.f_2.l(_cursor2, "dirty");
                    int _deletedIndex = e0.f_2.l(_cursor2, "deleted");
                    int _localOnlyIndex = e0.f_2.l(_cursor2, "localOnly");
                    int _alarmCursorIndex = e0.f_2.l(_cursor2, "alarmCursor");
                    int _snoozeUntilIndex = e0.f_2.l(_cursor2, "snoozeUntil");
                    int _createdAtIndex = e0.f_2.l(_cursor2, "createdAt");
                    int _updatedAtIndex = e0.f_2.l(_cursor2, "updatedAt");
                    // Only the first row is read. An empty result leaves appointment3 null, and
                    // any extra rows are skipped.
                    if (_cursor2.moveToFirst()) {
                        long id2 = _cursor2.getLong(_idIndex);
                        String uid2 = _cursor2.getString(_uidIndex);
                        String title2 = _cursor2.getString(_titleIndex);
                        String notes2 = _cursor2.getString(_notesIndex);
                        String locationText2 = _cursor2.getString(_locationIndex);
                        long startMillis2 = _cursor2.getLong(_startMillisIndex);
                        long endMillis2 = _cursor2.getLong(_endMillisIndex);
                        boolean allDay2 = _cursor2.getInt(_allDayIndex) != 0;
                        AppointmentStatus status2 = AppointmentStatusParser.parse(_cursor2.getString(_statusIndex2));
                        // completedAt2 follows kind 0's rule: a NULL column gives null, and any
                        // stored number is boxed with Long.valueOf.
                        Long completedAt2 = _cursor2.isNull(_completedAtIndex) ? null : Long.valueOf(_cursor2.getLong(_completedAtIndex));
                        Long categoryId2 = _cursor2.isNull(_categoryIdIndex) ? null : Long.valueOf(_cursor2.getLong(_categoryIdIndex));
                        String reminders2 = _cursor2.getString(_remindersIndex);
                        boolean alarmAtStart = _cursor2.getInt(_alarmAtStartIndex) != 0;
                        String seriesId2 = _cursor2.isNull(_seriesIdIndex) ? null : _cursor2.getString(_seriesIdIndex);
                        String recurrence2 = _cursor2.isNull(_recurrenceIndex) ? null : _cursor2.getString(_recurrenceIndex);
                        boolean detached2 = _cursor2.getInt(_detachedIndex) != 0;
                        Long remoteEventId2 = _cursor2.isNull(_remoteEventIdIndex) ? null : Long.valueOf(_cursor2.getLong(_remoteEventIdIndex));
                        Long remoteCalendarId3 = _cursor2.isNull(_remoteCalendarIdIndex) ? null : Long.valueOf(_cursor2.getLong(_remoteCalendarIdIndex));
                        Long remoteInstance3 = _cursor2.isNull(_remoteInstanceIndex) ? null : Long.valueOf(_cursor2.getLong(_remoteInstanceIndex));
                        String remoteSig2 = _cursor2.isNull(_remoteSigIndex) ? null : _cursor2.getString(_remoteSigIndex);
                        boolean dirty2 = _cursor2.getInt(_dirtyIndex) != 0;
                        boolean deleted2 = _cursor2.getInt(_deletedIndex) != 0;
                        Appointment appointment4 = new Appointment(id2, uid2, title2, notes2, locationText2, startMillis2, endMillis2, allDay2, status2, completedAt2, categoryId2, reminders2, alarmAtStart, seriesId2, recurrence2, detached2, remoteEventId2, remoteCalendarId3, remoteInstance3, remoteSig2, dirty2, deleted2, _cursor2.getInt(_localOnlyIndex) != 0, _cursor2.getLong(_alarmCursorIndex), _cursor2.getLong(_snoozeUntilIndex), _cursor2.getLong(_createdAtIndex), _cursor2.getLong(_updatedAtIndex));
                        appointment3 = appointment4;
                    }
                    // For zero rows this is null, so callers of kind 1, like those of kind 0,
                    // handle a null result.
                    return appointment3;
                } finally {
                    _cursor2.close();
                    // Kind 1 calls c() itself here, so finalize() has no entry for kind 1.
                    sql2.c();
                }
            // Kind 2 maps every row into a list. Unlike kinds 0 and 1, its finally block only
            // closes the cursor, and the sql.c() call is made from finalize()'s case 2.
            case 2:
                // The fields are passed straight to e0.h_2.v without locals, since the finally
                // block below needs only the cursor.
                Cursor _cursor3 = e0.h_2.v((JarvisDb_Impl) this.dao.__db, this.sql);
                try {
                    // The lookups run once, before the loop. With 100 rows the 27 name lookups
                    // still happen once, and each row only pays for the getters.
                    int _idIndex2 = e0.f_2.l(_cursor3, "id");
                    int _uidIndex2 = e0.f_2.l(_cursor3, "uid");
                    int _titleIndex2 = e0.f_2.l(_cursor3, "title");
                    int _notesIndex2 = e0.f_2.l(_cursor3, "notes");
                    int _locationIndex2 = e0.f_2.l(_cursor3, "location");
                    int _startMillisIndex2 = e0.f_2.l(_cursor3, "startMillis");
                    int _endMillisIndex2 = e0.f_2.l(_cursor3, "endMillis");
                    int _allDayIndex2 = e0.f_2.l(_cursor3, "allDay");
                    int _statusIndex3 = e0.f_2.l(_cursor3, "status");
                    int _completedAtIndex2 = e0.f_2.l(_cursor3, "completedAt");
                    int _categoryIdIndex2 = e0.f_2.l(_cursor3, "categoryId");
                    int _remindersIndex2 = e0.f_2.l(_cursor3, "reminders");
                    int _alarmAtStartIndex2 = e0.f_2.l(_cursor3, "alarmAtStart");
                    int _seriesIdIndex2 = e0.f_2.l(_cursor3, "seriesId");
                    int _recurrenceIndex2 = e0.f_2.l(_cursor3, "recurrence");
                    int _detachedIndex2 = e0.f_2.l(_cursor3, "detached");
                    int _remoteEventIdIndex2 = e0.f_2.l(_cursor3, "remoteEventId");
                    int _remoteCalendarIdIndex2 = e0.f_2.l(_cursor3, "remoteCalendarId");
                    int _remoteInstanceIndex2 = e0.f_2.l(_cursor3, "remoteInstance");
                    int _remoteSigIndex2 = e0.f_2.l(_cursor3, "remoteSig");
                    int _dirtyIndex2 = e0.f_2.l(_cursor3, "dirty");
                    int _deletedIndex2 = e0.f_2.l(_cursor3, "deleted");
                    int _localOnlyIndex2 = e0.f_2.l(_cursor3, "localOnly");
                    int _alarmCursorIndex2 = e0.f_2.l(_cursor3, "alarmCursor");
                    int _snoozeUntilIndex2 = e0.f_2.l(_cursor3, "snoozeUntil");
                    int _createdAtIndex2 = e0.f_2.l(_cursor3, "createdAt");
                    int _updatedAtIndex2 = e0.f_2.l(_cursor3, "updatedAt");
                    // The list is presized to getCount(), the number of rows the cursor reports.
                    // For 5 rows it is created with capacity 5 and filled by exactly 5 loop
                    // passes. For 0 rows an empty list is returned, never null.
                    ArrayList arrayList = new ArrayList<>(_cursor3.getCount());
                    // A fresh cursor sits before the first row, so the first moveToNext lands on
                    // row 0. The loop ends when moveToNext returns false after the last row, and
                    // rows are appended in cursor order, so the list keeps the query's ordering.
                    while (_cursor3.moveToNext()) {
                        // Each row is mapped with kind 0's rules: isNull guards on the same eight
                        // nullable columns, the nonzero test for the six flags, status through
                        // AppointmentStatusParser.parse, and the same 27-argument order.
                        arrayList.add(new Appointment(_cursor3.getLong(_idIndex2), _cursor3.getString(_uidIndex2), _cursor3.getString(_titleIndex2), _cursor3.getString(_notesIndex2), _cursor3.getString(_locationIndex2), _cursor3.getLong(_startMillisIndex2), _cursor3.getLong(_endMillisIndex2), _cursor3.getInt(_allDayIndex2) != 0, AppointmentStatusParser.parse(_cursor3.getString(_statusIndex3)), _cursor3.isNull(_completedAtIndex2) ? null : Long.valueOf(_cursor3.getLong(_completedAtIndex2)), _cursor3.isNull(_categoryIdIndex2) ? null : Long.valueOf(_cursor3.getLong(_categoryIdIndex2)), _cursor3.getString(_remindersIndex2), _cursor3.getInt(_alarmAtStartIndex2) != 0, _cursor3.isNull(_seriesIdIndex2) ? null : _cursor3.getString(_seriesIdIndex2), _cursor3.isNull(_recurrenceIndex2) ? null : _cursor3.getString(_recurrenceIndex2), _cursor3.getInt(_detachedIndex2) != 0, _cursor3.isNull(_remoteEventIdIndex2) ? null : Long.valueOf(_cursor3.getLong(_remoteEventIdIndex2)), _cursor3.isNull(_remoteCalendarIdIndex2) ? null : Long.valueOf(_cursor3.getLong(_remoteCalendarIdIndex2)), _cursor3.isNull(_remoteInstanceIndex2) ? null : Long.valueOf(_cursor3.getLong(_remoteInstanceIndex2)), _cursor3.isNull(_remoteSigIndex2) ? null : _cursor3.getString(_remoteSigIndex2), _cursor3.getInt(_dirtyIndex2) != 0, _cursor3.getInt(_deletedIndex2) != 0, _cursor3.getInt(_localOnlyIndex2) != 0, _cursor3.getLong(_alarmCursorIndex2), _cursor3.getLong(_snoozeUntilIndex2), _cursor3.getLong(_createdAtIndex2), _cursor3.getLong(_updatedAtIndex2)));
                    }
                    // The ArrayList is raw-typed. For this kind it holds only Appointment objects,
                    // one per row.
                    return arrayList;
                } finally {
                    // Only the cursor is closed here. For kind 2 the sql.c() call is made in
                    // finalize().
                    _cursor3.close();
                }
            // Kind 3 uses kind 2's list mapping but calls sql.c() in its own finally block, so
            // finalize() has no case 3.
            case 3:
                JarvisDb_Impl database3 = (JarvisDb_Impl) this.dao.__db;
                s1.w_2 sql3 = this.sql;
                Cursor _cursor4 = e0.h_2.v(database3, sql3);
                try {
                    // As in each list case, the indices are fixed for the whole loop, because
                    // every row of one cursor has the same columns.
                    int _idIndex3 = e0.f_2.l(_cursor4, "id");
                    int _uidIndex3 = e0.f_2.l(_cursor4, "uid");
                    int _titleIndex3 = e0.f_2.l(_cursor4, "title");
                    int _notesIndex3 = e0.f_2.l(_cursor4, "notes");
                    int _locationIndex3 = e0.f_2.l(_cursor4, "location");
                    int _startMillisIndex3 = e0.f_2.l(_cursor4, "startMillis");
                    int _endMillisIndex3 = e0.f_2.l(_cursor4, "endMillis");
                    int _allDayIndex3 = e0.f_2.l(_cursor4, "allDay");
                    int _statusIndex4 = e0.f_2.l(_cursor4, "status");
                    int _completedAtIndex3 = e0.f_2.l(_cursor4, "completedAt");
                    int _categoryIdIndex3 = e0.f_2.l(_cursor4, "categoryId");
                    int _remindersIndex3 = e0.f_2.l(_cursor4, "reminders");
                    int _alarmAtStartIndex3 = e0.f_2.l(_cursor4, "alarmAtStart");
                    int _seriesIdIndex3 = e0.f_2.l(_cursor4, "seriesId");
                    int _recurrenceIndex3 = e0.f_2.l(_cursor4, "recurrence");
                    int _detachedIndex3 = e0.f_2.l(_cursor4, "detached");
                    int _remoteEventIdIndex3 = e0.f_2.l(_cursor4, "remoteEventId");
                    int _remoteCalendarIdIndex3 = e0.f_2.l(_cursor4, "remoteCalendarId");
                    int _remoteInstanceIndex3 = e0.f_2.l(_cursor4, "remoteInstance");
                    int _remoteSigIndex3 = e0.f_2.l(_cursor4, "remoteSig");
                    int _dirtyIndex3 = e0.f_2.l(_cursor4, "dirty");
                    int _deletedIndex3 = e0.f_2.l(_cursor4, "deleted");
                    int _localOnlyIndex3 = e0.f_2.l(_cursor4, "localOnly");
                    int _alarmCursorIndex3 = e0.f_2.l(_cursor4, "alarmCursor");
                    int _snoozeUntilIndex3 = e0.f_2.l(_cursor4, "snoozeUntil");
                    int _createdAtIndex3 = e0.f_2.l(_cursor4, "createdAt");
                    int _updatedAtIndex3 = e0.f_2.l(_cursor4, "updatedAt");
                    // Presized to the row count as in kind 2. An empty result returns an empty
                    // list.
                    ArrayList arrayList2 = new ArrayList<>(_cursor4.getCount());
                    while (_cursor4.moveToNext()) {
                        // Null handling, flag conversion and argument order are identical to kind
                        // 2. A change to the mapping has to be made in this expression as well.
                        arrayList2.add(new Appointment(_cursor4.getLong(_idIndex3), _cursor4.getString(_uidIndex3), _cursor4.getString(_titleIndex3), _cursor4.getString(_notesIndex3), _cursor4.getString(_locationIndex3), _cursor4.getLong(_startMillisIndex3), _cursor4.getLong(_endMillisIndex3), _cursor4.getInt(_allDayIndex3) != 0, AppointmentStatusParser.parse(_cursor4.getString(_statusIndex4)), _cursor4.isNull(_completedAtIndex3) ? null : Long.valueOf(_cursor4.getLong(_completedAtIndex3)), _cursor4.isNull(_categoryIdIndex3) ? null : Long.valueOf(_cursor4.getLong(_categoryIdIndex3)), _cursor4.getString(_remindersIndex3), _cursor4.getInt(_alarmAtStartIndex3) != 0, _cursor4.isNull(_seriesIdIndex3) ? null : _cursor4.getString(_seriesIdIndex3), _cursor4.isNull(_recurrenceIndex3) ? null : _cursor4.getString(_recurrenceIndex3), _cursor4.getInt(_detachedIndex3) != 0, _cursor4.isNull(_remoteEventIdIndex3) ? null : Long.valueOf(_cursor4.getLong(_remoteEventIdIndex3)), _cursor4.isNull(_remoteCalendarIdIndex3) ? null : Long.valueOf(_cursor4.getLong(_remoteCalendarIdIndex3)), _cursor4.isNull(_remoteInstanceIndex3) ? null : Long.valueOf(_cursor4.getLong(_remoteInstanceIndex3)), _cursor4.isNull(_remoteSigIndex3) ? null : _cursor4.getString(_remoteSigIndex3), _cursor4.getInt(_dirtyIndex3) != 0, _cursor4.getInt(_deletedIndex3) != 0, _cursor4.getInt(_localOnlyIndex3) != 0, _cursor4.getLong(_alarmCursorIndex3), _cursor4.getLong(_snoozeUntilIndex3), _cursor4.getLong(_createdAtIndex3), _cursor4.getLong(_updatedAtIndex3)));
                    }
                    return arrayList2;
                } finally {
                    _cursor4.close();
                    // Called after close(), in the same order as in kinds 0 and 1.
                    sql3.c();
                }
            // Kind 4 matches kind 2: list mapping, only the cursor closed in finally, and sql.c()
            // made in finalize()'s case 4.
            case 4:
                JarvisDb_Impl database4 = (JarvisDb_Impl) this.dao.__db;
                s1.w_2 sql4 = this.sql;
                Cursor _cursor5 = e0.h_2.v(database4, sql4);
                try {
                    int _idIndex4 = e0.f_2.l(_cursor5, "id");
                    int _uidIndex4 = e0.f_2.l(_cursor5, "uid");
                    int _titleIndex4 = e0.f_2.l(_cursor5, "title");
                    int _notesIndex4 = e0.f_2.l(_cursor5, "notes");
                    int _locationIndex4 = e0.f_2.l(_cursor5, "location");
                    int _startMillisIndex4 = e0.f_2.l(_cursor5, "startMillis");
                    int _endMillisIndex4 = e0.f_2.l(_cursor5, "endMillis");
                    int _allDayIndex4 = e0.f_2.l(_cursor5, "allDay");
                    int _statusIndex5 = e0.f_2.l(_cursor5, "status");
                    int _completedAtIndex4 = e0.f_2.l(_cursor5, "completedAt");
                    int _categoryIdIndex4 = e0.f_2.l(_cursor5, "categoryId");
                    int _remindersIndex4 = e0.f_2.l(_cursor5, "reminders");
                    int _alarmAtStartIndex4 = e0.f_2.l(_cursor5, "alarmAtStart");
                    int _seriesIdIndex4 = e0.f_2.l(_cursor5, "seriesId");
                    int _recurrenceIndex4 = e0.f_2.l(_cursor5, "recurrence");
                    int _detachedIndex4 = e0.f_2.l(_cursor5, "detached");
                    int _remoteEventIdIndex4 = e0.f_2.l(_cursor5, "remoteEventId");
                    int _remoteCalendarIdIndex4 = e0.f_2.l(_cursor5, "remoteCalendarId");
                    int _remoteInstanceIndex4 = e0.f_2.l(_cursor5, "remoteInstance");
                    int _remoteSigIndex4 = e0.f_2.l(_cursor5, "remoteSig");
                    int _dirtyIndex4 = e0.f_2.l(_cursor5, "dirty");
                    int _deletedIndex4 = e0.f_2.l(_cursor5, "deleted");
                    int _localOnlyIndex4 = e0.f_2.l(_cursor5, "localOnly");
                    int _alarmCursorIndex4 = e0.f_2.l(_cursor5, "alarmCursor");
                    int _snoozeUntilIndex4 = e0.f_2.l(_cursor5, "snoozeUntil");
                    int _createdAtIndex4 = e0.f_2.l(_cursor5, "createdAt");
                    int _updatedAtIndex4 = e0.f_2.l(_cursor5, "updatedAt");
                    // Sized from getCount() before the first moveToNext, so the capacity reflects
                    // the full result, not a partial read.
                    ArrayList arrayList3 = new ArrayList<>(_cursor5.getCount());
                    while (_cursor5.moveToNext()) {
                        arrayList3.add(new Appointment(_cursor5.getLong(_idIndex4), _cursor5.getString(_uidIndex4), _cursor5.getString(_titleIndex4), _cursor5.getString(_notesIndex4), _cursor5.getString(_locationIndex4), _cursor5.getLong(_startMillisIndex4), _cursor5.getLong(_endMillisIndex4), _cursor5.getInt(_allDayIndex4) != 0, AppointmentStatusParser.parse(_cursor5.getString(_statusIndex5)), _cursor5.isNull(_completedAtIndex4) ? null : Long.valueOf(_cursor5.getLong(_completedAtIndex4)), _cursor5.isNull(_categoryIdIndex4) ? null : Long.valueOf(_cursor5.getLong(_categoryIdIndex4)), _cursor5.getString(_remindersIndex4), _cursor5.getInt(_alarmAtStartIndex4) != 0, _cursor5.isNull(_seriesIdIndex4) ? null : _cursor5.getString(_seriesIdIndex4), _cursor5.isNull(_recurrenceIndex4) ? null : _cursor5.getString(_recurrenceIndex4), _cursor5.getInt(_detachedIndex4) != 0, _cursor5.isNull(_remoteEventIdIndex4) ? null : Long.valueOf(_cursor5.getLong(_remoteEventIdIndex4)), _cursor5.isNull(_remoteCalendarIdIndex4) ? null : Long.valueOf(_cursor5.getLong(_remoteCalendarIdIndex4)), _cursor5.isNull(_remoteInstanceIndex4) ? null : Long.valueOf(_cursor5.getLong(_remoteInstanceIndex4)), _cursor5.isNull(_remoteSigIndex4) ? null : _cursor5.getString(_remoteSigIndex4), _cursor5.getInt(_dirtyIndex4) != 0, _cursor5.getInt(_deletedIndex4) != 0, _cursor5.getInt(_localOnlyIndex4) != 0, _cursor5.getLong(_alarmCursorIndex4), _cursor5.getLong(_snoozeUntilIndex4), _cursor5.getLong(_createdAtIndex4), _cursor5.getLong(_updatedAtIndex4)));
                    }
                    return arrayList3;
                } finally {
                    // No sql.c() call here. Kind 4 is listed in finalize(), which makes that call.
                    _cursor5.close();
                }
            // Kind 5, like kinds 2 and 4, closes only the cursor in call() and leaves sql.c() to
            // finalize()'s case 5.
            case 5:
                JarvisDb_Impl database5 = (JarvisDb_Impl) this.dao.__db;
                s1.w_2 sql5 = this.sql;
                Cursor _cursor6 = e0.h_2.v(database5, sql5);
                try {
                    int _idIndex5 = e0.f_2.l(_cursor6, "id");
                    int _uidIndex5 = e0.f_2.l(_cursor6, "uid");
                    int _titleIndex5 = e0.f_2.l(_cursor6, "title");
                    int _notesIndex5 = e0.f_2.l(_cursor6, "notes");
                    int _locationIndex5 = e0.f_2.l(_cursor6, "location");
                    int _startMillisIndex5 = e0.f_2.l(_cursor6, "startMillis");
                    int _endMillisIndex5 = e0.f_2.l(_cursor6, "endMillis");
                    int _allDayIndex5 = e0.f_2.l(_cursor6, "allDay");
                    int _statusIndex6 = e0.f_2.l(_cursor6, "status");
                    int _completedAtIndex5 = e0.f_2.l(_cursor6, "completedAt");
                    int _categoryIdIndex5 = e0.f_2.l(_cursor6, "categoryId");
                    int _remindersIndex5 = e0.f_2.l(_cursor6, "reminders");
                    int _alarmAtStartIndex5 = e0.f_2.l(_cursor6, "alarmAtStart");
                    int _seriesIdIndex5 = e0.f_2.l(_cursor6, "seriesId");
                    int _recurrenceIndex5 = e0.f_2.l(_cursor6, "recurrence");
                    int _detachedIndex5 = e0.f_2.l(_cursor6, "detached");
                    int _remoteEventIdIndex5 = e0.f_2.l(_cursor6, "remoteEventId");
                    int _remoteCalendarIdIndex5 = e0.f_2.l(_cursor6, "remoteCalendarId");
                    int _remoteInstanceIndex5 = e0.f_2.l(_cursor6, "remoteInstance");
                    int _remoteSigIndex5 = e0.f_2.l(_cursor6, "remoteSig");
                    int _dirtyIndex5 = e0.f_2.l(_cursor6, "dirty");
                    int _deletedIndex5 = e0.f_2.l(_cursor6, "deleted");
                    int _localOnlyIndex5 = e0.f_2.l(_cursor6, "localOnly");
                    int _alarmCursorIndex5 = e0.f_2.l(_cursor6, "alarmCursor");
                    int _snoozeUntilIndex5 = e0.f_2.l(_cursor6, "snoozeUntil");
                    int _createdAtIndex5 = e0.f_2.l(_cursor6, "createdAt");
                    int _updatedAtIndex5 = e0.f_2.l(_cursor6, "updatedAt");
                    // Zero rows give an empty list of capacity 0. The loop body never runs, and
                    // that empty list is returned.
                    ArrayList arrayList4 = new ArrayList<>(_cursor6.getCount());
                    while (_cursor6.moveToNext()) {
                        arrayList4.add(new Appointment(_cursor6.getLong(_idIndex5), _cursor6.getString(_uidIndex5), _cursor6.getString(_titleIndex5), _cursor6.getString(_notesIndex5), _cursor6.getString(_locationIndex5), _cursor6.getLong(_startMillisIndex5), _cursor6.getLong(_endMillisIndex5), _cursor6.getInt(_allDayIndex5) != 0, AppointmentStatusParser.parse(_cursor6.getString(_statusIndex6)), _cursor6.isNull(_completedAtIndex5) ? null : Long.valueOf(_cursor6.getLong(_completedAtIndex5)), _cursor6.isNull(_categoryIdIndex5) ? null : Long.valueOf(_cursor6.getLong(_categoryIdIndex5)), _cursor6.getString(_remindersIndex5), _cursor6.getInt(_alarmAtStartIndex5) != 0, _cursor6.isNull(_seriesIdIndex5) ? null : _cursor6.getString(_seriesIdIndex5), _cursor6.isNull(_recurrenceIndex5) ? null : _cursor6.getString(_recurrenceIndex5), _cursor6.getInt(_detachedIndex5) != 0, _cursor6.isNull(_remoteEventIdIndex5) ? null : Long.valueOf(_cursor6.getLong(_remoteEventIdIndex5)), _cursor6.isNull(_remoteCalendarIdIndex5) ? null : Long.valueOf(_cursor6.getLong(_remoteCalendarIdIndex5)), _cursor6.isNull(_remoteInstanceIndex5) ? null : Long.valueOf(_cursor6.getLong(_remoteInstanceIndex5)), _cursor6.isNull(_remoteSigIndex5) ? null : _cursor6.getString(_remoteSigIndex5), _cursor6.getInt(_dirtyIndex5) != 0, _cursor6.getInt(_deletedIndex5) != 0, _cursor6.getInt(_localOnlyIndex5) != 0, _cursor6.getLong(_alarmCursorIndex5), _cursor6.getLong(_snoozeUntilIndex5), _cursor6.getLong(_createdAtIndex5), _cursor6.getLong(_updatedAtIndex5)));
                    }
                    return arrayList4;
                } finally {
                    // Only the cursor is closed. The sql.c() call for kind 5 comes from
                    // finalize().
                    _cursor6.close();
                }
            // Kind 6 and kinds 7, 8 and 9 after it follow kind 3's pattern: list mapping with
            // sql.c() called in this case's own finally block.
            case 6:
                JarvisDb_Impl database6 = (JarvisDb_Impl) this.dao.__db;
                s1.w_2 sql6 = this.sql;
                Cursor _cursor7 = e0.h_2.v(database6, sql6);
                try {
                    int _idIndex6 = e0.f_2.l(_cursor7, "id");
                    int _uidIndex6 = e0.f_2.l(_cursor7, "uid");
                    int _titleIndex6 = e0.f_2.l(_cursor7, "title");
                    int _notesIndex6 = e0.f_2.l(_cursor7, "notes");
                    int _locationIndex6 = e0.f_2.l(_cursor7, "location");
                    int _startMillisIndex6 = e0.f_2.l(_cursor7, "startMillis");
                    int _endMillisIndex6 = e0.f_2.l(_cursor7, "endMillis");
                    int _allDayIndex6 = e0.f_2.l(_cursor7, "allDay");
                    int _statusIndex7 = e0.f_2.l(_cursor7, "status");
                    int _completedAtIndex6 = e0.f_2.l(_cursor7, "completedAt");
                    int _categoryIdIndex6 = e0.f_2.l(_cursor7, "categoryId");
                    int _remindersIndex6 = e0.f_2.l(_cursor7, "reminders");
                    int _alarmAtStartIndex6 = e0.f_2.l(_cursor7, "alarmAtStart");
                    int _seriesIdIndex6 = e0.f_2.l(_cursor7, "seriesId");
                    int _recurrenceIndex6 = e0.f_2.l(_cursor7, "recurrence");
                    int _detachedIndex6 = e0.f_2.l(_cursor7, "detached");
                    int _remoteEventIdIndex6 = e0.f_2.l(_cursor7, "remoteEventId");
                    int _remoteCalendarIdIndex6 = e0.f_2.l(_cursor7, "remoteCalendarId");
                    int _remoteInstanceIndex6 = e0.f_2.l(_cursor7, "remoteInstance");
                    int _remoteSigIndex6 = e0.f_2.l(_cursor7, "remoteSig");
                    int _dirtyIndex6 = e0.f_2.l(_cursor7, "dirty");
                    int _deletedIndex6 = e0.f_2.l(_cursor7, "deleted");
                    int _localOnlyIndex6 = e0.f_2.l(_cursor7, "localOnly");
                    int _alarmCursorIndex6 = e0.f_2.l(_cursor7, "alarmCursor");
                    int _snoozeUntilIndex6 = e0.f_2.l(_cursor7, "snoozeUntil");
                    int _createdAtIndex6 = e0.f_2.l(_cursor7, "createdAt");
                    int _updatedAtIndex6 = e0.f_2.l(_cursor7, "updatedAt");
                    ArrayList arrayList5 = new ArrayList<>(_cursor7.getCount());
                    // moveToNext both advances and tests. Adding a separate moveToFirst before
                    // this loop would skip row 0.
                    while (_cursor7.moveToNext()) {
                        arrayList5.add(new Appointment(_cursor7.getLong(_idIndex6), _cursor7.getString(_uidIndex6), _cursor7.getString(_titleIndex6), _cursor7.getString(_notesIndex6), _cursor7.getString(_locationIndex6), _cursor7.getLong(_startMillisIndex6), _cursor7.getLong(_endMillisIndex6), _cursor7.getInt(_allDayIndex6) != 0, AppointmentStatusParser.parse(_cursor7.getString(_statusIndex7)), _cursor7.isNull(_completedAtIndex6) ? null : Long.valueOf(_cursor7.getLong(_completedAtIndex6)), _cursor7.isNull(_categoryIdIndex6) ? null : Long.valueOf(_cursor7.getLong(_categoryIdIndex6)), _cursor7.getString(_remindersIndex6), _cursor7.getInt(_alarmAtStartIndex6) != 0, _cursor7.isNull(_seriesIdIndex6) ? null : _cursor7.getString(_seriesIdIndex6), _cursor7.isNull(_recurrenceIndex6) ? null : _cursor7.getString(_recurrenceIndex6), _cursor7.getInt(_detachedIndex6) != 0, _cursor7.isNull(_remoteEventIdIndex6) ? null : Long.valueOf(_cursor7.getLong(_remoteEventIdIndex6)), _cursor7.isNull(_remoteCalendarIdIndex6) ? null : Long.valueOf(_cursor7.getLong(_remoteCalendarIdIndex6)), _cursor7.isNull(_remoteInstanceIndex6) ? null : Long.valueOf(_cursor7.getLong(_remoteInstanceIndex6)), _cursor7.isNull(_remoteSigIndex6) ? null : _cursor7.getString(_remoteSigIndex6), _cursor7.getInt(_dirtyIndex6) != 0, _cursor7.getInt(_deletedIndex6) != 0, _cursor7.getInt(_localOnlyIndex6) != 0, _cursor7.getLong(_alarmCursorIndex6), _cursor7.getLong(_snoozeUntilIndex6), _cursor7.getLong(_createdAtIndex6), _cursor7.getLong(_updatedAtIndex6)));
                    }
                    return arrayList5;
                } finally {
                    _cursor7.close();
                    // Kind 6 calls c() here, so finalize() has no case 6.
                    sql6.c();
                }
            // Kind 7 has the same list mapping and calls sql.c() in finally, like kind 6.
            case 7:
                JarvisDb_Impl database7 = (JarvisDb_Impl) this.dao.__db;
                s1.w_2 sql7 = this.sql;
                Cursor _cursor8 = e0.h_2.v(database7, sql7);
                try {
                    int _idIndex7 = e0.f_2.l(_cursor8, "id");
                    int _uidIndex7 = e0.f_2.l(_cursor8, "uid");
                    int _titleIndex7 = e0.f_2.l(_cursor8, "title");
                    int _notesIndex7 = e0.f_2.l(_cursor8, "notes");
                    int _locationIndex7 = e0.f_2.l(_cursor8, "location");
                    int _startMillisIndex7 = e0.f_2.l(_cursor8, "startMillis");
                    int _endMillisIndex7 = e0.f_2.l(_cursor8, "endMillis");
                    int _allDayIndex7 = e0.f_2.l(_cursor8, "allDay");
                    int _statusIndex8 = e0.f_2.l(_cursor8, "status");
                    int _completedAtIndex7 = e0.f_2.l(_cursor8, "completedAt");
                    int _categoryIdIndex7 = e0.f_2.l(_cursor8, "categoryId");
                    int _remindersIndex7 = e0.f_2.l(_cursor8, "reminders");
                    int _alarmAtStartIndex7 = e0.f_2.l(_cursor8, "alarmAtStart");
                    int _seriesIdIndex7 = e0.f_2.l(_cursor8, "seriesId");
                    int _recurrenceIndex7 = e0.f_2.l(_cursor8, "recurrence");
                    int _detachedIndex7 = e0.f_2.l(_cursor8, "detached");
                    int _remoteEventIdIndex7 = e0.f_2.l(_cursor8, "remoteEventId");
                    int _remoteCalendarIdIndex7 = e0.f_2.l(_cursor8, "remoteCalendarId");
                    int _remoteInstanceIndex7 = e0.f_2.l(_cursor8, "remoteInstance");
                    int _remoteSigIndex7 = e0.f_2.l(_cursor8, "remoteSig");
                    int _dirtyIndex7 = e0.f_2.l(_cursor8, "dirty");
                    int _deletedIndex7 = e0.f_2.l(_cursor8, "deleted");
                    int _localOnlyIndex7 = e0.f_2.l(_cursor8, "localOnly");
                    int _alarmCursorIndex7 = e0.f_2.l(_cursor8, "alarmCursor");
                    int _snoozeUntilIndex7 = e0.f_2.l(_cursor8, "snoozeUntil");
                    int _createdAtIndex7 = e0.f_2.l(_cursor8, "createdAt");
                    int _updatedAtIndex7 = e0.f_2.l(_cursor8, "updatedAt");
                    ArrayList arrayList6 = new ArrayList<>(_cursor8.getCount());
                    while (_cursor8.moveToNext()) {
                        // title, notes and location are passed from getString without a guard.
                        // Only seriesId, recurrence and remoteSig among the text columns are
                        // turned into null explicitly.
                        arrayList6.add(new Appointment(_cursor8.getLong(_idIndex7), _cursor8.getString(_uidIndex7), _cursor8.getString(_titleIndex7), _cursor8.getString(_notesIndex7), _cursor8.getString(_locationIndex7), _cursor8.getLong(_startMillisIndex7), _cursor8.getLong(_endMillisIndex7), _cursor8.getInt(_allDayIndex7) != 0, AppointmentStatusParser.parse(_cursor8.getString(_statusIndex8)), _cursor8.isNull(_completedAtIndex7) ? null : Long.valueOf(_cursor8.getLong(_completedAtIndex7)), _cursor8.isNull(_categoryIdIndex7) ? null : Long.valueOf(_cursor8.getLong(_categoryIdIndex7)), _cursor8.getString(_remindersIndex7), _cursor8.getInt(_alarmAtStartIndex7) != 0, _cursor8.isNull(_seriesIdIndex7) ? null : _cursor8.getString(_seriesIdIndex7), _cursor8.isNull(_recurrenceIndex7) ? null : _cursor8.getString(_recurrenceIndex7), _cursor8.getInt(_detachedIndex7) != 0, _cursor8.isNull(_remoteEventIdIndex7) ? null : Long.valueOf(_cursor8.getLong(_remoteEventIdIndex7)), _cursor8.isNull(_remoteCalendarIdIndex7) ? null : Long.valueOf(_cursor8.getLong(_remoteCalendarIdIndex7)), _cursor8.isNull(_remoteInstanceIndex7) ? null : Long.valueOf(_cursor8.getLong(_remoteInstanceIndex7)), _cursor8.isNull(_remoteSigIndex7) ? null : _cursor8.getString(_remoteSigIndex7), _cursor8.getInt(_dirtyIndex7) != 0, _cursor8.getInt(_deletedIndex7) != 0, _cursor8.getInt(_localOnlyIndex7) != 0, _cursor8.getLong(_alarmCursorIndex7), _cursor8.getLong(_snoozeUntilIndex7), _cursor8.getLong(_createdAtIndex7), _cursor8.getLong(_updatedAtIndex7)));
                    }
                    return arrayList6;
                } finally {
                    _cursor8.close();
                    // Kind 7 calls c() here and does not appear in finalize().
                    sql7.c();
                }
            // Kind 8 has the same list mapping, with sql.c() in finally.
            case 8:
                JarvisDb_Impl database8 = (JarvisDb_Impl) this.dao.__db;
                s1.w_2 sql8 = this.sql;
                Cursor _cursor9 = e0.h_2.v(database8, sql8);
                try {
                    int _idIndex8 = e0.f_2.l(_cursor9, "id");
                    int _uidIndex8 = e0.f_2.l(_cursor9, "uid");
                    int _titleIndex8 = e0.f_2.l(_cursor9, "title");
                    int _notesIndex8 = e0.f_2.l(_cursor9, "notes");
                    int _locationIndex8 = e0.f_2.l(_cursor9, "location");
                    int _startMillisIndex8 = e0.f_2.l(_cursor9, "startMillis");
                    int _endMillisIndex8 = e0.f_2.l(_cursor9, "endMillis");
                    int _allDayIndex8 = e0.f_2.l(_cursor9, "allDay");
                    int _statusIndex9 = e0.f_2.l(_cursor9, "status");
                    int _completedAtIndex8 = e0.f_2.l(_cursor9, "completedAt");
                    int _categoryIdIndex8 = e0.f_2.l(_cursor9, "categoryId");
                    int _remindersIndex8 = e0.f_2.l(_cursor9, "reminders");
                    int _alarmAtStartIndex8 = e0.f_2.l(_cursor9, "alarmAtStart");
                    int _seriesIdIndex8 = e0.f_2.l(_cursor9, "seriesId");
                    int _recurrenceIndex8 = e0.f_2.l(_cursor9, "recurrence");
                    int _detachedIndex8 = e0.f_2.l(_cursor9, "detached");
                    int _remoteEventIdIndex8 = e0.f_2.l(_cursor9, "remoteEventId");
                    int _remoteCalendarIdIndex8 = e0.f_2.l(_cursor9, "remoteCalendarId");
                    int _remoteInstanceIndex8 = e0.f_2.l(_cursor9, "remoteInstance");
                    int _remoteSigIndex8 = e0.f_2.l(_cursor9, "remoteSig");
                    int _dirtyIndex8 = e0.f_2.l(_cursor9, "dirty");
                    int _deletedIndex8 = e0.f_2.l(_cursor9, "deleted");
                    int _localOnlyIndex8 = e0.f_2.l(_cursor9, "localOnly");
                    int _alarmCursorIndex8 = e0.f_2.l(_cursor9, "alarmCursor");
                    int _snoozeUntilIndex8 = e0.f_2.l(_cursor9, "snoozeUntil");
                    int _createdAtIndex8 = e0.f_2.l(_cursor9, "createdAt");
                    int _updatedAtIndex8 = e0.f_2.l(_cursor9, "updatedAt");
                    // Presized from getCount() as in the other list cases. For 3 rows the list
                    // ends with 3 Appointments in cursor order.
                    ArrayList arrayList7 = new ArrayList<>(_cursor9.getCount());
                    while (_cursor9.moveToNext()) {
                        arrayList7.add(new Appointment(_cursor9.getLong(_idIndex8), _cursor9.getString(_uidIndex8), _cursor9.getString(_titleIndex8), _cursor9.getString(_notesIndex8), _cursor9.getString(_locationIndex8), _cursor9.getLong(_startMillisIndex8), _cursor9.getLong(_endMillisIndex8), _cursor9.getInt(_allDayIndex8) != 0, AppointmentStatusParser.parse(_cursor9.getString(_statusIndex9)), _cursor9.isNull(_completedAtIndex8) ? null : Long.valueOf(_cursor9.getLong(_completedAtIndex8)), _cursor9.isNull(_categoryIdIndex8) ? null : Long.valueOf(_cursor9.getLong(_categoryIdIndex8)), _cursor9.getString(_remindersIndex8), _cursor9.getInt(_alarmAtStartIndex8) != 0, _cursor9.isNull(_seriesIdIndex8) ? null : _cursor9.getString(_seriesIdIndex8), _cursor9.isNull(_recurrenceIndex8) ? null : _cursor9.getString(_recurrenceIndex8), _cursor9.getInt(_detachedIndex8) != 0, _cursor9.isNull(_remoteEventIdIndex8) ? null : Long.valueOf(_cursor9.getLong(_remoteEventIdIndex8)), _cursor9.isNull(_remoteCalendarIdIndex8) ? null : Long.valueOf(_cursor9.getLong(_remoteCalendarIdIndex8)), _cursor9.isNull(_remoteInstanceIndex8) ? null : Long.valueOf(_cursor9.getLong(_remoteInstanceIndex8)), _cursor9.isNull(_remoteSigIndex8) ? null : _cursor9.getString(_remoteSigIndex8), _cursor9.getInt(_dirtyIndex8) != 0, _cursor9.getInt(_deletedIndex8) != 0, _cursor9.getInt(_localOnlyIndex8) != 0, _cursor9.getLong(_alarmCursorIndex8), _cursor9.getLong(_snoozeUntilIndex8), _cursor9.getLong(_createdAtIndex8), _cursor9.getLong(_updatedAtIndex8)));
                    }
                    return arrayList7;
                } finally {
                    _cursor9.close();
                    // Kind 8 releases through c() here, so finalize() has no entry for it.
                    sql8.c();
                }
            // Kind 9 has the same list mapping, with sql.c() in finally.
            case 9:
                JarvisDb_Impl database9 = (JarvisDb_Impl) this.dao.__db;
                s1.w_2 sql9 = this.sql;
                Cursor _cursor10 = e0.h_2.v(database9, sql9);
                try {
                    int _idIndex9 = e0.f_2.l(_cursor10, "id");
                    int _uidIndex9 = e0.f_2.l(_cursor10, "uid");
                    int _titleIndex9 = e0.f_2.l(_cursor10, "title");
                    int _notesIndex9 = e0.f_2.l(_cursor10, "notes");
                    int _locationIndex9 = e0.f_2.l(_cursor10, "location");
                    int _startMillisIndex9 = e0.f_2.l(_cursor10, "startMillis");
                    int _endMillisIndex9 = e0.f_2.l(_cursor10, "endMillis");
                    int _allDayIndex9 = e0.f_2.l(_cursor10, "allDay");
                    int _statusIndex10 = e0.f_2.l(_cursor10, "status");
                    int _completedAtIndex9 = e0.f_2.l(_cursor10, "completedAt");
                    int _categoryIdIndex9 = e0.f_2.l(_cursor10, "categoryId");
                    int _remindersIndex9 = e0.f_2.l(_cursor10, "reminders");
                    int _alarmAtStartIndex9 = e0.f_2.l(_cursor10, "alarmAtStart");
                    int _seriesIdIndex9 = e0.f_2.l(_cursor10, "seriesId");
                    int _recurrenceIndex9 = e0.f_2.l(_cursor10, "recurrence");
                    int _detachedIndex9 = e0.f_2.l(_cursor10, "detached");
                    int _remoteEventIdIndex9 = e0.f_2.l(_cursor10, "remoteEventId");
                    int _remoteCalendarIdIndex9 = e0.f_2.l(_cursor10, "remoteCalendarId");
                    int _remoteInstanceIndex9 = e0.f_2.l(_cursor10, "remoteInstance");
                    int _remoteSigIndex9 = e0.f_2.l(_cursor10, "remoteSig");
                    int _dirtyIndex9 = e0.f_2.l(_cursor10, "dirty");
                    int _deletedIndex9 = e0.f_2.l(_cursor10, "deleted");
                    int _localOnlyIndex9 = e0.f_2.l(_cursor10, "localOnly");
                    int _alarmCursorIndex9 = e0.f_2.l(_cursor10, "alarmCursor");
                    int _snoozeUntilIndex9 = e0.f_2.l(_cursor10, "snoozeUntil");
                    int _createdAtIndex9 = e0.f_2.l(_cursor10, "createdAt");
                    int _updatedAtIndex9 = e0.f_2.l(_cursor10, "updatedAt");
                    // An empty result leaves this list empty, and it is returned as is, not
                    // replaced by null.
                    ArrayList arrayList8 = new ArrayList<>(_cursor10.getCount());
                    while (_cursor10.moveToNext()) {
                        arrayList8.add(new Appointment(_cursor10.getLong(_idIndex9), _cursor10.getString(_uidIndex9), _cursor10.getString(_titleIndex9), _cursor10.getString(_notesIndex9), _cursor10.getString(_locationIndex9), _cursor10.getLong(_startMillisIndex9), _cursor10.getLong(_endMillisIndex9), _cursor10.getInt(_allDayIndex9) != 0, AppointmentStatusParser.parse(_cursor10.getString(_statusIndex10)), _cursor10.isNull(_completedAtIndex9) ? null : Long.valueOf(_cursor10.getLong(_completedAtIndex9)), _cursor10.isNull(_categoryIdIndex9) ? null : Long.valueOf(_cursor10.getLong(_categoryIdIndex9)), _cursor10.getString(_remindersIndex9), _cursor10.getInt(_alarmAtStartIndex9) != 0, _cursor10.isNull(_seriesIdIndex9) ? null : _cursor10.getString(_seriesIdIndex9), _cursor10.isNull(_recurrenceIndex9) ? null : _cursor10.getString(_recurrenceIndex9), _cursor10.getInt(_detachedIndex9) != 0, _cursor10.isNull(_remoteEventIdIndex9) ? null : Long.valueOf(_cursor10.getLong(_remoteEventIdIndex9)), _cursor10.isNull(_remoteCalendarIdIndex9) ? null : Long.valueOf(_cursor10.getLong(_remoteCalendarIdIndex9)), _cursor10.isNull(_remoteInstanceIndex9) ? null : Long.valueOf(_cursor10.getLong(_remoteInstanceIndex9)), _cursor10.isNull(_remoteSigIndex9) ? null : _cursor10.getString(_remoteSigIndex9), _cursor10.getInt(_dirtyIndex9) != 0, _cursor10.getInt(_deletedIndex9) != 0, _cursor10.getInt(_localOnlyIndex9) != 0, _cursor10.getLong(_alarmCursorIndex9), _cursor10.getLong(_snoozeUntilIndex9), _cursor10.getLong(_createdAtIndex9), _cursor10.getLong(_updatedAtIndex9)));
                    }
                    return arrayList8;
                } finally {
                    _cursor10.close();
                    // Kind 9 calls c() here, like kinds 6 to 8.
                    sql9.c();
                }
            // Kind 10 reads one string per row by column position 0, not by name. It depends on
            // the wanted value being the first selected column, and it needs no index lookups.
            case 10:
                Cursor _cursor11 = e0.h_2.v((JarvisDb_Impl) this.dao.__db, this.sql);
                try {
                    // Presized to the row count. Zero rows give an empty list.
                    ArrayList arrayList9 = new ArrayList<>(_cursor11.getCount());
                    while (_cursor11.moveToNext()) {
                        // getString(0) reads the first column of the current row. Rows holding a,
                        // b and c produce the list [a, b, c] in that order.
                        arrayList9.add(_cursor11.getString(0));
                    }
                    // The raw ArrayList holds String values for this kind, unlike the Appointment
                    // lists of the neighbouring cases.
                    return arrayList9;
                } finally {
                    _cursor11.close();
                    // this.sql is the same final object the other cases copy into a local, so this
                    // call matches their sql.c() in finally, and kind 10 has no case in
                    // finalize().
                    this.sql.c();
                }
            // Kind 11 uses the list mapping of kind 2, with sql.c() in this finally block.
            case 11:
                JarvisDb_Impl database10 = (JarvisDb_Impl) this.dao.__db;
                s1.w_2 sql10 = this.sql;
                Cursor _cursor12 = e0.h_2.v(database10, sql10);
                try {
                    int _idIndex10 = e0.f_2.l(_cursor12, "id");
                    int _uidIndex10 = e0.f_2.l(_cursor12, "uid");
                    int _titleIndex10 = e0.f_2.l(_cursor12, "title");
                    int _notesIndex10 = e0.f_2.l(_cursor12, "notes");
                    int _locationIndex10 = e0.f_2.l(_cursor12, "location");
                    int _startMillisIndex10 = e0.f_2.l(_cursor12, "startMillis");
                    int _endMillisIndex10 = e0.f_2.l(_cursor12, "endMillis");
                    int _allDayIndex10 = e0.f_2.l(_cursor12, "allDay");
                    int _statusIndex11 = e0.f_2.l(_cursor12, "status");
                    int _completedAtIndex10 = e0.f_2.l(_cursor12, "completedAt");
                    int _categoryIdIndex10 = e0.f_2.l(_cursor12, "categoryId");
                    int _remindersIndex10 = e0.f_2.l(_cursor12, "reminders");
                    int _alarmAtStartIndex10 = e0.f_2.l(_cursor12, "alarmAtStart");
                    int _seriesIdIndex10 = e0.f_2.l(_cursor12, "seriesId");
                    int _recurrenceIndex10 = e0.f_2.l(_cursor12, "recurrence");
                    int _detachedIndex10 = e0.f_2.l(_cursor12, "detached");
                    int _remoteEventIdIndex10 = e0.f_2.l(_cursor12, "remoteEventId");
                    int _remoteCalendarIdIndex10 = e0.f_2.l(_cursor12, "remoteCalendarId");
                    int _remoteInstanceIndex10 = e0.f_2.l(_cursor12, "remoteInstance");
                    int _remoteSigIndex10 = e0.f_2.l(_cursor12, "remoteSig");
                    int _dirtyIndex10 = e0.f_2.l(_cursor12, "dirty");
                    int _deletedIndex10 = e0.f_2.l(_cursor12, "deleted");
                    int _localOnlyIndex10 = e0.f_2.l(_cursor12, "localOnly");
                    int _alarmCursorIndex10 = e0.f_2.l(_cursor12, "alarmCursor");
                    int _snoozeUntilIndex10 = e0.f_2.l(_cursor12, "snoozeUntil");
                    int _createdAtIndex10 = e0.f_2.l(_cursor12, "createdAt");
                    int _updatedAtIndex10 = e0.f_2.l(_cursor12, "updatedAt");
                    // Filled once per row by the loop below, in cursor order.
                    ArrayList arrayList10 = new ArrayList<>(_cursor12.getCount());
                    while (_cursor12.moveToNext()) {
                        arrayList10.add(new Appointment(_cursor12.getLong(_idIndex10), _cursor12.getString(_uidIndex10), _cursor12.getString(_titleIndex10), _cursor12.getString(_notesIndex10), _cursor12.getString(_locationIndex10), _cursor12.getLong(_startMillisIndex10), _cursor12.getLong(_endMillisIndex10), _cursor12.getInt(_allDayIndex10) != 0, AppointmentStatusParser.parse(_cursor12.getString(_statusIndex11)), _cursor12.isNull(_completedAtIndex10) ? null : Long.valueOf(_cursor12.getLong(_completedAtIndex10)), _cursor12.isNull(_categoryIdIndex10) ? null : Long.valueOf(_cursor12.getLong(_categoryIdIndex10)), _cursor12.getString(_remindersIndex10), _cursor12.getInt(_alarmAtStartIndex10) != 0, _cursor12.isNull(_seriesIdIndex10) ? null : _cursor12.getString(_seriesIdIndex10), _cursor12.isNull(_recurrenceIndex10) ? null : _cursor12.getString(_recurrenceIndex10), _cursor12.getInt(_detachedIndex10) != 0, _cursor12.isNull(_remoteEventIdIndex10) ? null : Long.valueOf(_cursor12.getLong(_remoteEventIdIndex10)), _cursor12.isNull(_remoteCalendarIdIndex10) ? null : Long.valueOf(_cursor12.getLong(_remoteCalendarIdIndex10)), _cursor12.isNull(_remoteInstanceIndex10) ? null : Long.valueOf(_cursor12.getLong(_remoteInstanceIndex10)), _cursor12.isNull(_remoteSigIndex10) ? null : _cursor12.getString(_remoteSigIndex10), _cursor12.getInt(_dirtyIndex10) != 0, _cursor12.getInt(_deletedIndex10) != 0, _cursor12.getInt(_localOnlyIndex10) != 0, _cursor12.getLong(_alarmCursorIndex10), _cursor12.getLong(_snoozeUntilIndex10), _cursor12.getLong(_createdAtIndex10), _cursor12.getLong(_updatedAtIndex10)));
                    }
                    return arrayList10;
                } finally {
                    _cursor12.close();
                    // Kind 11 calls c() here and is absent from finalize().
                    sql10.c();
                }
            // Kind 12 uses the same list mapping, with sql.c() in finally.
            case 12:
                JarvisDb_Impl database11 = (JarvisDb_Impl) this.dao.__db;
                s1.w_2 sql11 = this.sql;
                Cursor _cursor13 = e0.h_2.v(database11, sql11);
                try {
                    int _idIndex11 = e0.f_2.l(_cursor13, "id");
                    int _uidIndex11 = e0.f_2.l(_cursor13, "uid");
                    int _titleIndex11 = e0.f_2.l(_cursor13, "title");
                    int _notesIndex11 = e0.f_2.l(_cursor13, "notes");
                    int _locationIndex11 = e0.f_2.l(_cursor13, "location");
                    int _startMillisIndex11 = e0.f_2.l(_cursor13, "startMillis");
                    int _endMillisIndex11 = e0.f_2.l(_cursor13, "endMillis");
                    int _allDayIndex11 = e0.f_2.l(_cursor13, "allDay");
                    int _statusIndex12 = e0.f_2.l(_cursor13, "status");
                    int _completedAtIndex11 = e0.f_2.l(_cursor13, "completedAt");
                    int _categoryIdIndex11 = e0.f_2.l(_cursor13, "categoryId");
                    int _remindersIndex11 = e0.f_2.l(_cursor13, "reminders");
                    int _alarmAtStartIndex11 = e0.f_2.l(_cursor13, "alarmAtStart");
                    int _seriesIdIndex11 = e0.f_2.l(_cursor13, "seriesId");
                    int _recurrenceIndex11 = e0.f_2.l(_cursor13, "recurrence");
                    int _detachedIndex11 = e0.f_2.l(_cursor13, "detached");
                    int _remoteEventIdIndex11 = e0.f_2.l(_cursor13, "remoteEventId");
                    int _remoteCalendarIdIndex11 = e0.f_2.l(_cursor13, "remoteCalendarId");
                    int _remoteInstanceIndex11 = e0.f_2.l(_cursor13, "remoteInstance");
                    int _remoteSigIndex11 = e0.f_2.l(_cursor13, "remoteSig");
                    int _dirtyIndex11 = e0.f_2.l(_cursor13, "dirty");
                    int _deletedIndex11 = e0.f_2.l(_cursor13, "deleted");
                    int _localOnlyIndex11 = e0.f_2.l(_cursor13, "localOnly");
                    int _alarmCursorIndex11 = e0.f_2.l(_cursor13, "alarmCursor");
                    int _snoozeUntilIndex11 = e0.f_2.l(_cursor13, "snoozeUntil");
                    int _createdAtIndex11 = e0.f_2.l(_cursor13, "createdAt");
                    int _updatedAtIndex11 = e0.f_2.l(_cursor13, "updatedAt");
                    // With zero rows this is returned empty, the same as every other list case.
                    ArrayList arrayList11 = new ArrayList<>(_cursor13.getCount());
                    while (_cursor13.moveToNext()) {
                        arrayList11.add(new Appointment(_cursor13.getLong(_idIndex11), _cursor13.getString(_uidIndex11), _cursor13.getString(_titleIndex11), _cursor13.getString(_notesIndex11), _cursor13.getString(_locationIndex11), _cursor13.getLong(_startMillisIndex11), _cursor13.getLong(_endMillisIndex11), _cursor13.getInt(_allDayIndex11) != 0, AppointmentStatusParser.parse(_cursor13.getString(_statusIndex12)), _cursor13.isNull(_completedAtIndex11) ? null : Long.valueOf(_cursor13.getLong(_completedAtIndex11)), _cursor13.isNull(_categoryIdIndex11) ? null : Long.valueOf(_cursor13.getLong(_categoryIdIndex11)), _cursor13.getString(_remindersIndex11), _cursor13.getInt(_alarmAtStartIndex11) != 0, _cursor13.isNull(_seriesIdIndex11) ? null : _cursor13.getString(_seriesIdIndex11), _cursor13.isNull(_recurrenceIndex11) ? null : _cursor13.getString(_recurrenceIndex11), _cursor13.getInt(_detachedIndex11) != 0, _cursor13.isNull(_remoteEventIdIndex11) ? null : Long.valueOf(_cursor13.getLong(_remoteEventIdIndex11)), _cursor13.isNull(_remoteCalendarIdIndex11) ? null : Long.valueOf(_cursor13.getLong(_remoteCalendarIdIndex11)), _cursor13.isNull(_remoteInstanceIndex11) ? null : Long.valueOf(_cursor13.getLong(_remoteInstanceIndex11)), _cursor13.isNull(_remoteSigIndex11) ? null : _cursor13.getString(_remoteSigIndex11), _cursor13.getInt(_dirtyIndex11) != 0, _cursor13.getInt(_deletedIndex11) != 0, _cursor13.getInt(_localOnlyIndex11) != 0, _cursor13.getLong(_alarmCursorIndex11), _cursor13.getLong(_snoozeUntilIndex11), _cursor13.getLong(_createdAtIndex11), _cursor13.getLong(_updatedAtIndex11)));
                    }
                    return arrayList11;
                } finally {
                    _cursor13.close();
                    // Kind 12 calls c() here, so finalize() has no case 12.
                    sql11.c();
                }
            // Kind 13 uses the same list mapping, with sql.c() in finally.
            case 13:
                JarvisDb_Impl database12 = (JarvisDb_Impl) this.dao.__db;
                s1.w_2 sql12 = this.sql;
                Cursor _cursor14 = e0.h_2.v(database12, sql12);
                try {
                    int _idIndex12 = e0.f_2.l(_cursor14, "id");
                    int _uidIndex12 = e0.f_2.l(_cursor14, "uid");
                    int _titleIndex12 = e0.f_2.l(_cursor14, "title");
                    int _notesIndex12 = e0.f_2.l(_cursor14, "notes");
                    int _locationIndex12 = e0.f_2.l(_cursor14, "location");
                    int _startMillisIndex12 = e0.f_2.l(_cursor14, "startMillis");
                    int _endMillisIndex12 = e0.f_2.l(_cursor14, "endMillis");
                    int _allDayIndex12 = e0.f_2.l(_cursor14, "allDay");
                    int _statusIndex13 = e0.f_2.l(_cursor14, "status");
                    int _completedAtIndex12 = e0.f_2.l(_cursor14, "completedAt");
                    int _categoryIdIndex12 = e0.f_2.l(_cursor14, "categoryId");
                    int _remindersIndex12 = e0.f_2.l(_cursor14, "reminders");
                    int _alarmAtStartIndex12 = e0.f_2.l(_cursor14, "alarmAtStart");
                    int _seriesIdIndex12 = e0.f_2.l(_cursor14, "seriesId");
                    int _recurrenceIndex12 = e0.f_2.l(_cursor14, "recurrence");
                    int _detachedIndex12 = e0.f_2.l(_cursor14, "detached");
                    int _remoteEventIdIndex12 = e0.f_2.l(_cursor14, "remoteEventId");
                    int _remoteCalendarIdIndex12 = e0.f_2.l(_cursor14, "remoteCalendarId");
                    int _remoteInstanceIndex12 = e0.f_2.l(_cursor14, "remoteInstance");
                    int _remoteSigIndex12 = e0.f_2.l(_cursor14, "remoteSig");
                    int _dirtyIndex12 = e0.f_2.l(_cursor14, "dirty");
                    int _deletedIndex12 = e0.f_2.l(_cursor14, "deleted");
                    int _localOnlyIndex12 = e0.f_2.l(_cursor14, "localOnly");
                    int _alarmCursorIndex12 = e0.f_2.l(_cursor14, "alarmCursor");
                    int _snoozeUntilIndex12 = e0.f_2.l(_cursor14, "snoozeUntil");
                    int _createdAtIndex12 = e0.f_2.l(_cursor14, "createdAt");
                    int _updatedAtIndex12 = e0.f_2.l(_cursor14, "updatedAt");
                    // Presized to getCount(), so for 4 rows the list never has to grow while being
                    // filled.
                    ArrayList arrayList12 = new ArrayList<>(_cursor14.getCount());
                    while (_cursor14.moveToNext()) {
                        arrayList12.add(new Appointment(_cursor14.getLong(_idIndex12), _cursor14.getString(_uidIndex12), _cursor14.getString(_titleIndex12), _cursor14.getString(_notesIndex12), _cursor14.getString(_locationIndex12), _cursor14.getLong(_startMillisIndex12), _cursor14.getLong(_endMillisIndex12), _cursor14.getInt(_allDayIndex12) != 0, AppointmentStatusParser.parse(_cursor14.getString(_statusIndex13)), _cursor14.isNull(_completedAtIndex12) ? null : Long.valueOf(_cursor14.getLong(_completedAtIndex12)), _cursor14.isNull(_categoryIdIndex12) ? null : Long.valueOf(_cursor14.getLong(_categoryIdIndex12)), _cursor14.getString(_remindersIndex12), _cursor14.getInt(_alarmAtStartIndex12) != 0, _cursor14.isNull(_seriesIdIndex12) ? null : _cursor14.getString(_seriesIdIndex12), _cursor14.isNull(_recurrenceIndex12) ? null : _cursor14.getString(_recurrenceIndex12), _cursor14.getInt(_detachedIndex12) != 0, _cursor14.isNull(_remoteEventIdIndex12) ? null : Long.valueOf(_cursor14.getLong(_remoteEventIdIndex12)), _cursor14.isNull(_remoteCalendarIdIndex12) ? null : Long.valueOf(_cursor14.getLong(_remoteCalendarIdIndex12)), _cursor14.isNull(_remoteInstanceIndex12) ? null : Long.valueOf(_cursor14.getLong(_remoteInstanceIndex12)), _cursor14.isNull(_remoteSigIndex12) ? null : _cursor14.getString(_remoteSigIndex12), _cursor14.getInt(_dirtyIndex12) != 0, _cursor14.getInt(_deletedIndex12) != 0, _cursor14.getInt(_localOnlyIndex12) != 0, _cursor14.getLong(_alarmCursorIndex12), _cursor14.getLong(_snoozeUntilIndex12), _cursor14.getLong(_createdAtIndex12), _cursor14.getLong(_updatedAtIndex12)));
                    }
                    return arrayList12;
                } finally {
                    _cursor14.close();
                    // Kind 13 calls c() here and is not listed in finalize().
                    sql12.c();
                }
            // Kind 14 returns to kind 2's pattern: list mapping, only the cursor closed below, and
            // sql.c() made by finalize()'s case 14.
            case 14:
                JarvisDb_Impl database13 = (JarvisDb_Impl) this.dao.__db;
                s1.w_2 sql13 = this.sql;
                Cursor _cursor15 = e0.h_2.v(database13, sql13);
                try {
                    int _idIndex13 = e0.f_2.l(_cursor15, "id");
                    int _uidIndex13 = e0.f_2.l(_cursor15, "uid");
                    int _titleIndex13 = e0.f_2.l(_cursor15, "title");
                    int _notesIndex13 = e0.f_2.l(_cursor15, "notes");
                    int _locationIndex13 = e0.f_2.l(_cursor15, "location");
                    int _startMillisIndex13 = e0.f_2.l(_cursor15, "startMillis");
                    int _endMillisIndex13 = e0.f_2.l(_cursor15, "endMillis");
                    int _allDayIndex13 = e0.f_2.l(_cursor15, "allDay");
                    int _statusIndex14 = e0.f_2.l(_cursor15, "status");
                    int _completedAtIndex13 = e0.f_2.l(_cursor15, "completedAt");
                    int _categoryIdIndex13 = e0.f_2.l(_cursor15, "categoryId");
                    int _remindersIndex13 = e0.f_2.l(_cursor15, "reminders");
                    int _alarmAtStartIndex13 = e0.f_2.l(_cursor15, "alarmAtStart");
                    int _seriesIdIndex13 = e0.f_2.l(_cursor15, "seriesId");
                    int _recurrenceIndex13 = e0.f_2.l(_cursor15, "recurrence");
                    int _detachedIndex13 = e0.f_2.l(_cursor15, "detached");
                    int _remoteEventIdIndex13 = e0.f_2.l(_cursor15, "remoteEventId");
                    int _remoteCalendarIdIndex13 = e0.f_2.l(_cursor15, "remoteCalendarId");
                    int _remoteInstanceIndex13 = e0.f_2.l(_cursor15, "remoteInstance");
                    int _remoteSigIndex13 = e0.f_2.l(_cursor15, "remoteSig");
                    int _dirtyIndex13 = e0.f_2.l(_cursor15, "dirty");
                    int _deletedIndex13 = e0.f_2.l(_cursor15, "deleted");
                    int _localOnlyIndex13 = e0.f_2.l(_cursor15, "localOnly");
                    int _alarmCursorIndex13 = e0.f_2.l(_cursor15, "alarmCursor");
                    int _snoozeUntilIndex13 = e0.f_2.l(_cursor15, "snoozeUntil");
                    int _createdAtIndex13 = e0.f_2.l(_cursor15, "createdAt");
                    int _updatedAtIndex13 = e0.f_2.l(_cursor15, "updatedAt");
                    ArrayList arrayList13 = new ArrayList<>(_cursor15.getCount());
                    while (_cursor15.moveToNext()) {
                        arrayList13.add(new Appointment(_cursor15.getLong(_idIndex13), _cursor15.getString(_uidIndex13), _cursor15.getString(_titleIndex13), _cursor15.getString(_notesIndex13), _cursor15.getString(_locationIndex13), _cursor15.getLong(_startMillisIndex13), _cursor15.getLong(_endMillisIndex13), _cursor15.getInt(_allDayIndex13) != 0, AppointmentStatusParser.parse(_cursor15.getString(_statusIndex14)), _cursor15.isNull(_completedAtIndex13) ? null : Long.valueOf(_cursor15.getLong(_completedAtIndex13)), _cursor15.isNull(_categoryIdIndex13) ? null : Long.valueOf(_cursor15.getLong(_categoryIdIndex13)), _cursor15.getString(_remindersIndex13), _cursor15.getInt(_alarmAtStartIndex13) != 0, _cursor15.isNull(_seriesIdIndex13) ? null : _cursor15.getString(_seriesIdIndex13), _cursor15.isNull(_recurrenceIndex13) ? null : _cursor15.getString(_recurrenceIndex13), _cursor15.getInt(_detachedIndex13) != 0, _cursor15.isNull(_remoteEventIdIndex13) ? null : Long.valueOf(_cursor15.getLong(_remoteEventIdIndex13)), _cursor15.isNull(_remoteCalendarIdIndex13) ? null : Long.valueOf(_cursor15.getLong(_remoteCalendarIdIndex13)), _cursor15.isNull(_remoteInstanceIndex13) ? null : Long.valueOf(_cursor15.getLong(_remoteInstanceIndex13)), _cursor15.isNull(_remoteSigIndex13) ? null : _cursor15.getString(_remoteSigIndex13), _cursor15.getInt(_dirtyIndex13) != 0, _cursor15.getInt(_deletedIndex13) != 0, _cursor15.getInt(_localOnlyIndex13) != 0, _cursor15.getLong(_alarmCursorIndex13), _cursor15.getLong(_snoozeUntilIndex13), _cursor15.getLong(_createdAtIndex13), _cursor15.getLong(_updatedAtIndex13)));
                    }
                    return arrayList13;
                } finally {
                    // Only the cursor is closed. The sql.c() call for kind 14 is made in
                    // finalize().
                    _cursor15.close();
                }
            // Every kind outside 0 to 14 lands here, including 15, which finalize() lists for its
            // sql.c() call. This branch returns a single Integer rather than a list.
            default:
                // Starting at 0 means an empty result returns Integer 0 instead of null. That
                // result cannot be told apart from a first row whose first column is 0.
                int i = 0;
                JarvisDb_Impl database15 = (JarvisDb_Impl) this.dao.__db;
                s1.w_2 sql15 = this.sql;
                Cursor _cursor17 = e0.h_2.v(database15, sql15);
                try {
                    // Only the first row's first column is read. If it holds 7 the result is
                    // Integer 7, and any later rows are ignored.
                    if (_cursor17.moveToFirst()) {
                        i = _cursor17.getInt(0);
                    }
                    // The int is boxed with Integer.valueOf because call() returns Object.
                    return Integer.valueOf(i);
                } finally {
                    // Only the cursor is closed here. The sql.c() call for kind 15 runs from
                    // finalize().
                    _cursor17.close();
                }
        }
    }

    /* Kinds whose call() leaves the statement open release it here. */
    @Override
    public void finalize() throws Throwable {
        // This runs when the JVM finalizes this object, not when call() returns. For the listed
        // kinds, the time sql.c() runs therefore follows the object's garbage collection rather
        // than the query.
        switch (this.kind) {
            // Each listed kind is one whose branch in call() closes the cursor without calling
            // sql.c(). Kind 15 reaches call() through its default branch.
            case 2:
                this.sql.c();
                break;
            case 4:
                this.sql.c();
                break;
            case 5:
                this.sql.c();
                break;
            case 14:
                this.sql.c();
                break;
            // Kind 15 has no case of its own in call(). It is handled there by the default branch,
            // which returns the first column of the first row as an Integer.
            case 15:
                this.sql.c();
                break;
            // Unlisted kinds end up here, including every kind that calls sql.c() inside call().
            // Only here is super.finalize() called; the listed cases skip it.
            default:
                super.finalize();
                break;
        }
    }
}

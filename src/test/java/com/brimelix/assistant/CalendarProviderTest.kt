/*
 * The device-calendar side of the sync: the SyncKeys fingerprint rules that decide whether a
 * linked row and its remote event differ, and CalendarProvider writing all-day and recurring
 * events into the calendar (the stand-in provider) as the Calendar Provider expects them.
 */
package com.brimelix.assistant

import android.content.ContentUris
import android.provider.CalendarContract
import app.backup.Appointment
import app.backup.AppointmentStatus
import app.calendar.model.CalendarProvider
import app.calendar.model.NewRemote
import app.calendar.model.RemoteEvent
import app.calendar.model.SyncKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * Robolectric supplies the Calendar Provider content URIs and the application context that
 * CalendarProvider queries.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarProviderTest {

    /**
     * Builds an appointment one hour long from start, with reminders as a comma-separated string.
     * The other positional fields stay fixed, so only title, start and reminders vary between
     * calls.
     */
    private fun row(title: String, start: Long, reminders: String) = Appointment(
        1, "u1", title, "notes", "room", start, start + 3_600_000, false, AppointmentStatus.PENDING, null, null,
        reminders, true, null, null, false, 5L, 1L, null, null, false, false, false, 0, 0, 0, 0,
    )

    /**
     * The remote counterpart: the same one-hour span, with reminders as a list of minutes.
     */
    private fun remote(title: String, start: Long, reminders: List<Int>) =
        RemoteEvent(5, 1, title, "notes", "room", start, start + 3_600_000, false, null, reminders, null)

    @Test
    fun fingerprintRules() {
        val t = 1_797_760_800_000L
        // The padded title and the repeated 10 check that text is trimmed and reminders compare as
        // a set. " Dentist " with 30,10,10 must match "Dentist" with [10, 30].
        val sig = SyncKeys.fingerprintRecord(row(" Dentist ", t, "30,10,10"), false)
        // A row and its event with the same content agree: trimmed text, reminders as a set.
        assertEquals(sig, SyncKeys.fingerprintEvent(remote("Dentist", t, listOf(10, 30)), false))
        // A fingerprint is 20 characters whatever the input.
        assertEquals(20, sig.length)
        // Title, time and reminders each count, unless reminders are ignored (strip_reminders).
        assertNotEquals(sig, SyncKeys.fingerprintRecord(row("Dentista", t, "10,30"), false))
        assertNotEquals(sig, SyncKeys.fingerprintRecord(row("Dentist", t + 60_000, "10,30"), false))
        assertNotEquals(sig, SyncKeys.fingerprintEvent(remote("Dentist", t, emptyList()), false))
        // With the flag true, reminders leave the fingerprint. "10,30" on the row then matches an
        // event with no reminders.
        assertEquals(SyncKeys.fingerprintRecord(row("Dentist", t, "10,30"), true),
            SyncKeys.fingerprintEvent(remote("Dentist", t, emptyList()), true))
    }

    @Test
    fun writesAllDayAndRecurringEvents() {
        // The default zone is JVM-wide. It is saved here and restored in the finally block so
        // later tests run in their usual zone.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"))
        try {
            val ctx = RuntimeEnvironment.getApplication()
            val provider = CalendarProvider(ctx, 0)
            // The !! fails the test at once if no calendar id is found among the queried
            // calendars.
            val cal = SyncKeys.findCalendarId(-1, provider.queryCalendars())!!
            val local = ZoneId.systemDefault()
            val day = LocalDate.of(2026, 12, 21)
            // Local midnight of the chosen day, in the device zone set above.
            val dayStart = day.atStartOfDay(local).toInstant().toEpochMilli()
            // The all-day event ends at the last millisecond of the local day (dayStart +
            // 86_399_999). The provider must turn that range into whole UTC days.
            val allDay = provider.insertEvent(cal, NewRemote("Feriado", "", "", dayStart, dayStart + 86_399_999, true, null, listOf(10), null, true))
            val at10 = LocalDateTime.of(day, java.time.LocalTime.of(10, 0)).atZone(local).toInstant().toEpochMilli()
            // 90 minutes with a weekly rule, no reminders and a link URI back to the row.
            val weekly = provider.insertEvent(cal, NewRemote("Aula", "", "", at10, at10 + 90 * 60_000, false, "FREQ=WEEKLY", listOf<Int>(), "jarvis://appt/u2", true))

            // Columns 1 to 7 are read as strings, skipping _id. An unset column reads as null,
            // which the expected lists use to show dtend or duration absent.
            val events = ctx.contentResolver.query(CalendarContract.Events.CONTENT_URI,
                arrayOf("_id", "dtstart", "dtend", "duration", "eventTimezone", "allDay", "rrule", "customAppUri"), null, null, "_id")!!
                .use { c -> generateSequence { if (c.moveToNext()) (1..7).map { c.getString(it) } else null }.toList() }
            // All-day: the local day as UTC midnight to the next UTC midnight (exclusive end).
            val utcMidnight = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
            // allDay is stored as "1". The zone is "UTC" and dtend is the next UTC midnight, one
            // full day after dtstart.
            assertEquals(listOf("$utcMidnight", "${utcMidnight + 86_400_000}", null, "UTC", "1", null, null), events[0])
            // Recurring: a duration instead of dtend, in the device's zone, with the link back to the row.
            assertEquals(listOf("$at10", null, "PT1H30M", "America/Sao_Paulo", "0", "FREQ=WEEKLY", "jarvis://appt/u2"), events[1])

            // The Instances URI takes begin and end millis as path segments. The window here is
            // dayStart to 14 days later.
            val window = CalendarContract.Instances.CONTENT_URI.buildUpon()
            ContentUris.appendId(window, dayStart)
            ContentUris.appendId(window, dayStart + 14 * 86_400_000L)
            val instances = ctx.contentResolver.query(window.build(), arrayOf("event_id", "begin", "end"), null, null, "begin ASC")!!
                .use { c -> generateSequence { if (c.moveToNext()) Triple(c.getLong(0), c.getLong(1), c.getLong(2)) else null }.toList() }
            // The weekly event expands to two occurrences: the day itself and seven days on. The
            // one 14 days on starts at 10:00, after the window's end at midnight, so it is
            // excluded.
            assertEquals(listOf(
                Triple(allDay, utcMidnight, utcMidnight + 86_400_000),
                Triple(weekly, at10, at10 + 90 * 60_000),
                Triple(weekly, at10 + 7 * 86_400_000, at10 + 7 * 86_400_000 + 90 * 60_000),
            ), instances)
            // Only the all-day event asked for a reminder (10 minutes). The weekly event's empty
            // list must add no reminder rows.
            val reminders = ctx.contentResolver.query(CalendarContract.Reminders.CONTENT_URI, arrayOf("event_id", "minutes", "method"), null, null, null)!!
                .use { c -> generateSequence { if (c.moveToNext()) listOf(c.getLong(0), c.getLong(1), c.getLong(2)) else null }.toList() }
            assertEquals(listOf(listOf(allDay, 10L, CalendarContract.Reminders.METHOD_ALERT.toLong())), reminders)
        } finally {
            // Restores the saved zone even when an assertion above fails.
            TimeZone.setDefault(zone)
        }
    }
}

/*
 * The two-way calendar sync (CalendarSyncer.runSync, as CalendarSyncWorker runs it) against the
 * device calendar (the stand-in provider): a calendar event is imported as an appointment, a new
 * appointment is sent to the calendar, a deleted one is removed from it; and the pull's rules:
 * pairing by title and start instead of importing a duplicate, and the mass-removal guard.
 */
package com.brimelix.assistant

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import app.backup.Appointment
import app.backup.Draft
import app.backup.RecurrenceScope
import app.backup.copy
import app.backup.deleteByRowIds
import app.backup.getAll
import app.calendar.sync.CalendarSyncer
import java.time.LocalDate
import java.time.ZoneId
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarSyncTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repo = JarvisApp.getRepository(app)
    private val tomorrow = LocalDate.now().plusDays(1)

    private fun at(hour: Int) = tomorrow.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** An event made on the device (another app) in the Google calendar the stand-in seeds (id 1). */
    private fun remoteEvent(title: String, hour: Int): Long = ContentUris.parseId(app.contentResolver.insert(
        CalendarContract.Events.CONTENT_URI,
        ContentValues().apply {
            put("calendar_id", 1L); put("title", title); put("dtstart", at(hour)); put("dtend", at(hour) + 3_600_000L)
            put("eventTimezone", TimeZone.getDefault().id)
        },
    )!!)

    /** Title and deleted flag of each event in the calendar, by id. */
    private fun events(): Map<Long, Pair<String, Int>> = app.contentResolver.query(
        CalendarContract.Events.CONTENT_URI, arrayOf("_id", "title", "deleted"), null, null, null,
    )!!.use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) to (c.getString(1) to c.getInt(2)) else null }.toMap() }

    private suspend fun rows(): List<Appointment> = repo.dao.getAll()

    private fun start() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // The database outlives a test in this JVM: start from an empty agenda.
        repo.dao.deleteByRowIds(rows().map { it.id })
    }

    @Test
    fun syncImportsPushesAndDeletes() = runBlocking {
        start()
        val meeting = remoteEvent("Reunião", 9)
        val dentist = repo.save(Draft(0L, "Dentista", "", "", tomorrow.atTime(14, 0), 60, false, null, listOf(30), true, null, false)).single()

        val first = CalendarSyncer.runSync(app, false)!!
        assertEquals(first.toString(), 1, first.imported)
        assertEquals(1, first.pushed)
        val imported = rows().single { it.title == "Reunião" }
        assertEquals(meeting, imported.remoteEventId)
        assertEquals(at(9), imported.startMillis)
        val pushed = rows().single { it.id == dentist }
        assertEquals("Dentista" to 0, events()[pushed.remoteEventId])
        assertEquals(false, pushed.dirty)
        assertEquals(first.summary(), repo.prefs.prefs.getString("last_sync_sum", null))
        assertTrue(repo.prefs.prefs.getLong("last_sync", 0L) > 0L)

        // Deleted here a minute ago (past the tombstone's grace): the event goes, then the row.
        repo.snackArchive(pushed, RecurrenceScope.THIS)
        repo.withTransaction(dentist) { it.copy(updatedAt = it.updatedAt - 60_000L) }
        val second = CalendarSyncer.runSync(app, false)!!
        assertEquals(1, second.removedRemote)
        assertEquals(1, events()[pushed.remoteEventId]!!.second)
        assertEquals(listOf("Reunião"), rows().map { it.title })
        assertEquals(0, second.imported + second.pushed)
    }

    @Test
    fun pullPairsByTitleAndStartAndGuardsMassRemoval() = runBlocking {
        start()
        val ids = (9..14).map { remoteEvent("Evento $it", it) }
        val twin = remoteEvent(" dentista ", 15)
        val local = repo.save(Draft(0L, "Dentista", "", "", tomorrow.atTime(15, 0), 60, false, null, listOf<Int>(), true, null, false)).single()

        val first = CalendarSyncer.runSync(app, false)!!
        // The local row and the event of the same title and start are one appointment: linked,
        // neither imported nor sent as a new event.
        assertEquals(6, first.imported)
        assertEquals(1, first.linkedDuplicates)
        assertEquals(twin, rows().single { it.id == local }.remoteEventId)
        assertEquals(7, rows().size)
        assertEquals(7, events().size)

        // One event removed from the calendar: its row goes too.
        app.contentResolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, ids[0]), null, null)
        assertEquals(1, CalendarSyncer.runSync(app, false)!!.removedLocal)
        assertEquals(6, rows().size)

        // All of them gone at once looks like a lost calendar, not six deletions: nothing is removed.
        (ids.drop(1) + twin).forEach { app.contentResolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, it), null, null) }
        val guarded = CalendarSyncer.runSync(app, false)!!
        assertTrue(guarded.skippedMassDelete)
        assertEquals(0, guarded.removedLocal)
        assertEquals(6, rows().size)
        assertTrue(guarded.summary().endsWith("exclusão em massa ignorada por segurança"))
    }
}

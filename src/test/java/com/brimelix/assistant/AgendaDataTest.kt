/*
 * The agenda's data job through the app's repository (JarvisApp.getRepository): a one-off and a
 * weekly appointment saved and read back between dates, a status set, a client added and marked
 * by command.
 */
package com.brimelix.assistant

import app.backup.AppointmentStatus
import app.backup.ClientStatus
import app.backup.Draft
import app.backup.getAll
import app.backup.getById
import app.calendar.time.AddNamesAction
import app.calendar.time.PtDates
import app.calendar.time.SetStatusAction
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Runs on Robolectric against the app's shared repository, so other rows may sit beside these; the
 * reads filter by the ids that save returned.
 */
@RunWith(RobolectricTestRunner::class)
class AgendaDataTest {

    @Test
    fun savesReadsBetweenDatesAndSetsStatus() = runBlocking {
        val repo = JarvisApp.getRepository(RuntimeEnvironment.getApplication())
        val start = LocalDate.now().plusDays(1).atTime(10, 0)
        // save returns a list of ids, one for a one-off, read here with single(). The surrounding
        // spaces are trimmed, so the title is stored as "Dentista".
        val id = repo.save(Draft(0L, " Dentista ", "", "Rua A", start, 90, false, null, listOf(30, 10), true, null, false)).single()
        // A blank title comes back as "Compromisso". A weekly rule makes save return one id per
        // occurrence, more than 20 here.
        val weekly = repo.save(Draft(0L, " ", "", "", start, 60, false, null, listOf(15), true, "FREQ=WEEKLY", false))
        val day = PtDates.startOfDayMillis(start.toLocalDate())
        // The window runs eight days from the start day's midnight, so it holds the one-off and
        // the series' first two occurrences, which are 7 days apart.
        val rows = repo.getAppointmentsBetween(day, day + 8 * 86_400_000L).filter { it.id == id || it.id in weekly }
        assertEquals(listOf("Dentista", "Compromisso", "Compromisso"), rows.map { it.title })
        // 90 minutes is 5,400,000 ms and 60 minutes is 3,600,000 ms.
        assertEquals(listOf(5_400_000L, 3_600_000L, 3_600_000L), rows.map { it.endMillis - it.startMillis })
        // Offsets saved as 30, 10 read back in ascending order.
        assertEquals(listOf(10, 30), rows[0].reminderOffsets())
        assertEquals(7 * 86_400_000L, rows[2].startMillis - rows[1].startMillis)
        // The occurrence's uid finds exactly one row, and that row's series id equals the next
        // week's.
        assertTrue(weekly.size > 20 && repo.getByUid(rows[1].uid).single().seriesId == rows[2].seriesId)

        // One advance takes the new appointment to IN_PROGRESS.
        repo.advanceStatus(id)
        assertEquals(AppointmentStatus.IN_PROGRESS, repo.appointmentDao.getById(id)!!.status)
        repo.snooze(id, 1_000L)
        // Setting DONE after a snooze stamps completedAt and clears snoozeUntil to 0.
        repo.setAppointmentStatus(id, AppointmentStatus.DONE)
        val done = repo.appointmentDao.getById(id)!!
        assertNotNull(done.completedAt)
        assertEquals(0L, done.snoozeUntil)

        // The double space collapses, so the client is stored as "Ana Maria"; the lowercase "ana"
        // then finds it for the status command.
        repo.handleClientAction(AddNamesAction(listOf("Ana  Maria")))
        assertEquals("✓ Ana Maria: Contatado — deu certo", repo.handleClientAction(SetStatusAction("ana", ClientStatus.WON)).message)
        assertEquals(ClientStatus.WON, repo.clientDao.getAll().single { it.name == "Ana Maria" }.status)
    }
}

/*
 * The agenda's screens through its host activity: the day's summary counts and lists today's
 * appointments from the repository.
 */
package com.brimelix.assistant

import app.backup.Draft
import app.calendar.time.PtDates
import com.example.jarvis.Kit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AgendaScreenTest {
    private val repo = JarvisApp.getRepository(RuntimeEnvironment.getApplication())

    @Test
    fun homeCountsAndListsTodaysAppointments() {
        val start = PtDates.millisToDateTime(System.currentTimeMillis() / 60_000 * 60_000 + 60_000)
        runBlocking { repo.save(Draft(0L, "Dentista", "", "", start, 30, false, null, listOf(10), false, null, false)) }
        Kit.open(MainActivity::class.java)
        Kit.until(3_000) { "Dentista" in Kit.shown().joinToString("\n") }
        val home = Kit.shown()
        assertTrue(home.toString(), "Progresso do dia" in home && "1 pendentes" in home && home.any { "Dentista" in it })
    }
}

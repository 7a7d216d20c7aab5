/*
 * The agenda's screens through its host activity: the day's summary counts and lists today's
 * appointments from the repository, and the upcoming preview's card completes one; an appointment
 * edited, completed and rescheduled from its card; a new repeating one with a new category,
 * reminder and alarm choice, its card with the category on the agenda's day and month, then
 * deleted as a series.
 */
package com.brimelix.assistant

import app.backup.Draft
import app.backup.AppointmentStatus
import app.backup.getAll
import app.calendar.time.PtDates
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.example.jarvis.Kit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AgendaScreenTest {
    private val repo = JarvisApp.getRepository(RuntimeEnvironment.getApplication())

    @Test
    fun homeCountsAndListsTodaysAppointments() {
        // This minute's start: today at any hour, and upcoming and not late while its half hour lasts.
        val start = PtDates.millisToDateTime(System.currentTimeMillis() / 60_000 * 60_000)
        runBlocking { repo.save(Draft(0L, "Dentista", "", "", start, 30, false, null, listOf(10), false, null, false)) }
        Kit.open(MainActivity::class.java)
        Kit.until(3_000) { "Dentista" in Kit.shown().joinToString("\n") }
        val home = Kit.shown()
        assertTrue(home.toString(), "0 de 1 concluídas" in home && home[home.indexOf("Pendentes") - 1] == "1" && home.any { "Dentista" in it })
        // The upcoming preview's card (the first) acts through the screen's view model.
        Kit.tap("Mais")
        Kit.tap("Marcar como concluído")
        assertTrue(Kit.until(3_000) { rows().single().status == AppointmentStatus.DONE })
    }

    private fun rows() = runBlocking { repo.appointmentDao.getAll() }.filter { !it.deleted }

    /** Taps [text] and waits until the screen shown satisfies [ok] (navigation animates, slowly after other tests). */
    private fun go(text: String, ok: (List<String>) -> Boolean) {
        Kit.tap(text)
        Kit.until(10_000) { ok(Kit.shown()) }
    }

    /** Taps the last node labelled [text] (a dialog's, after equal labels above), or the first after the last one showing [after]. */
    private fun tapLast(text: String, after: String? = null) {
        val all = Kit.nodes()
        var n = if (after == null) all.last { Kit.label(it) == text } else all.drop(all.indexOfLast { after in Kit.label(it) }).first { Kit.label(it) == text }
        while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent!!
        n.config[SemanticsActions.OnClick].action!!.invoke()
        Kit.until(300)
    }

    /** Scrolls the home list to its end: the day's rows come below the week and the progress card. */
    private fun scrollHome() {
        Kit.nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.maxBy { it.boundsInRoot.height }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5_000f)
        Kit.until(300)
    }

    @Test
    fun cardEditsCompletesAndReschedules() {
        val start = LocalDate.now().atTime(23, 30)
        val id = runBlocking { repo.save(Draft(0L, "Barbeiro", "", "", start, 30, false, null, listOf(10), false, null, false)) }.single()
        fun row() = rows().single { it.id == id }
        Kit.open(MainActivity::class.java)
        go("Barbeiro") { "Título" in it }
        Kit.type("Título", "Cabeleireiro")
        go("Salvar") { "Título" !in it }
        Kit.until(3_000) { row().title == "Cabeleireiro" }
        scrollHome()
        tapLast("Mais", "Cabeleireiro")
        Kit.tap("Marcar como concluído")
        Kit.until(3_000) { row().status == AppointmentStatus.DONE }
        val day = start.toLocalDate().let { if (it.dayOfMonth < 28) it.plusDays(1) else it.minusDays(1) }
        tapLast("Mais", "Cabeleireiro")
        Kit.tap("Reagendar…")
        Kit.tap(day.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)))
        tapLast("Próximo")
        tapLast("OK")
        Kit.until(3_000) { PtDates.toLocalDate(row().startMillis) == day }
        assertEquals(day, PtDates.toLocalDate(row().startMillis))
        assertEquals(AppointmentStatus.DONE, row().status)
    }

    @Test
    fun newRepeatingAppointmentWithCategoryThenSeriesDeleted() {
        Kit.open(MainActivity::class.java)
        go("Novo compromisso") { "Título" in it }
        Kit.type("Título", "Aula")
        Kit.tap("Nova")
        Kit.type("Nome", "Academia")
        Kit.tap("Criar")
        Kit.tap("Não repete")
        Kit.tap("Diariamente")
        Kit.toggle("Alarme no horário")
        tapLast("30 min")
        go("Salvar") { "Título" !in it }
        Kit.until(3_000) { rows().size > 1 }
        val first = rows().filter { it.title == "Aula" }.minBy { it.startMillis }
        assertTrue(first.toString(), first.recurrence == "FREQ=DAILY" && first.reminders == "10,30" && !first.alarmAtStart)
        assertEquals("Academia", runBlocking { repo.categoryDao.getAll() }.single { it.id == first.categoryId }.name)
        // Its day in the agenda (the editor starts at the next whole hour: after 23:00, tomorrow), its card
        // with the category there and in the month.
        go("Agenda") { "Pendentes" !in it }
        repeat(ChronoUnit.DAYS.between(LocalDate.now(), PtDates.toLocalDate(first.startMillis)).toInt()) { Kit.tap("Próximo") }
        for (mode in listOf("Dia", "Mês")) {
            Kit.tap(mode)
            assertTrue(mode, Kit.until(3_000) { Kit.shown().any { "Aula" in it && "Academia" in it } })
        }
        go("Aula") { "Excluir compromisso" in it }
        Kit.tap("Excluir compromisso")
        tapLast("Toda a série")
        Kit.until(3_000) { rows().none { it.title == "Aula" } }
        assertTrue(rows().none { it.title == "Aula" } && "Série excluída" in Kit.shown())
    }
}

/*
 * The productivity report through the agenda's host activity: the previous month's (its back
 * arrow), then that day's week's and the day's rate, status counts, best day and categories from
 * the repository's appointments.
 */
package com.brimelix.assistant

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.backup.AppointmentStatus
import app.backup.Draft
import app.calendar.time.PtDates
import app.report.shortDate
import com.example.jarvis.Kit
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReportScreenTest {
    private val repo = JarvisApp.getRepository(RuntimeEnvironment.getApplication())

    /** An appointment on [day] at [hour] lasting [minutes], in [category] (a default one's name), set to [status]. */
    private fun save(day: LocalDate, hour: Int, minutes: Int, category: String?, status: AppointmentStatus) = runBlocking {
        val start = day.atTime(hour, 0)
        val id = repo.save(Draft(0L, "T", "", "", start, minutes, false, category?.let { repo.getCategoryByName(it)!!.id }, listOf<Int>(), false, null, false)).single()
        repo.setAppointmentStatus(id, status)
    }

    private fun shows(text: String) = Kit.until(3_000) { text in Kit.shown().joinToString("|") }

    @Test
    fun reportCountsLastMonthItsWeekAndItsDay() {
        // A day a month back, which the other tests' appointments (around now) leave alone.
        val day = LocalDate.now().minusMonths(1)
        Kit.started() // the default categories
        save(day, 9, 30, "Trabalho", AppointmentStatus.DONE)
        save(day, 10, 30, "Trabalho", AppointmentStatus.PENDING)
        save(day, 11, 30, null, AppointmentStatus.DONE)
        save(day, 12, 30, "Saúde", AppointmentStatus.IN_PROGRESS)
        save(if (day.dayOfMonth > 7) day.minusDays(7) else day.plusDays(7), 9, 30, null, AppointmentStatus.DONE)
        Kit.open(MainActivity::class.java)
        Kit.tap("Relatórios")
        Kit.tap("Mês")
        // The previous month: its arrow is the first button without a label.
        Kit.nodes().first { Kit.label(it).isEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Kit.shown().toString(), shows("60%|TAXA DE CONCLUSÃO|3 de 5 tarefas|Melhor dia: ${PtDates.shortDate(day)} (2 concl.)|3|Concluídas|0|Andamento|0|Pendentes|2|Atrasadas"))
        assertTrue(listOf("Trabalho|1/2", "Sem categoria|2/2", "Saúde|0/1").all { shows(it) })
        Kit.tap("Semana")
        assertTrue(Kit.shown().toString(), shows("50%|TAXA DE CONCLUSÃO|2 de 4 tarefas|Melhor dia: ${PtDates.shortDate(day)} (2 concl.)|2|Concluídas|0|Andamento|0|Pendentes|2|Atrasadas"))
        Kit.tap("Dia")
        assertTrue(Kit.shown().toString(), shows("${PtDates.formatLongDate(day)}|50%|TAXA DE CONCLUSÃO|2 de 4 tarefas|2|Concluídas"))
        assertTrue(listOf("Trabalho|1/2", "Sem categoria|1/1", "Saúde|0/1").all { shows(it) })
    }
}

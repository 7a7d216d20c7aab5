/* The agenda screens (agenda, history, the day and week lists) that the shrunk Java calls under
 * AgendaUiUtils' name; they join the build with the agenda UI. */
@file:JvmMultifileClass
@file:JvmName("AgendaUiUtils")

package app.agenda.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek
import java.time.LocalDate

/** The agenda: Dia/Semana/Mês over the selected date, shifting by the period; a tap opens an entry. */
@androidx.compose.runtime.Composable
fun AgendaScreen(vm: app.ui.MainViewModel, onEdit: (Long?) -> Unit, onNavigate: () -> Unit) {
    val date by vm.selectedDate.collectAsState()
    val day by vm.dayAppointments.collectAsState()
    val now by vm.clockFlow.collectAsState()
    val upcoming by vm.upcomingAppointments.collectAsState()
    val categories by vm.categories.collectAsState()
    val mode = remember { mutableStateOf("Dia") }
    val selected = date as LocalDate
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { vm.setSelectedDate(shift(selected, mode.value, -1L)) }) { Icon(keyboardArrowLeftIcon, "Anterior") }
            Text(app.calendar.time.PtDates.formatLongDate(selected), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            IconButton(onClick = { vm.setSelectedDate(shift(selected, mode.value, 1L)) }) { Icon(Icons.Filled.KeyboardArrowRight, "Próximo") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (m in listOf("Dia", "Semana", "Mês")) FilterChip(mode.value == m, { mode.value = m }, { Text(m) })
            TextButton(onClick = onNavigate) { Text("Histórico") }
        }
        when (mode.value) {
            "Dia" -> dayAgenda(vm, selected, day as List<app.backup.Appointment>, now as Long, onEdit)
            "Semana" -> dayTimeline(vm, selected, day as List<app.backup.Appointment>, now as Long, onEdit)
            else -> appointmentList(upcoming as List<app.backup.Appointment>, vm, categories as List<*>, now as Long, onEdit)
        }
    }
}

private fun shift(date: LocalDate, mode: String, by: Long): LocalDate = when (mode) {
    "Dia" -> date.plusDays(by)
    "Semana" -> date.plusWeeks(by)
    else -> date.plusMonths(by)
}

/** Past appointments (the last 30 days), newest first; a tap opens one. */
fun HistoryScreen(changed: Int, composer: androidx.compose.runtime.Composer, vm: app.ui.MainViewModel, onNavigate: () -> Unit, onEdit: (Long?) -> Unit, showAll: Boolean) {
    val body: @androidx.compose.runtime.Composable () -> Unit = { History(vm, onNavigate, onEdit) }
    @Suppress("UNCHECKED_CAST")
    (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
}

@androidx.compose.runtime.Composable
private fun History(vm: app.ui.MainViewModel, onNavigate: () -> Unit, onEdit: (Long?) -> Unit) {
    val all by vm.upcomingAppointments.collectAsState()
    val now by vm.clockFlow.collectAsState()
    val categories by vm.categories.collectAsState()
    val past = (all as List<app.backup.Appointment>).filter { it.endMillis < (now as Long) }.sortedByDescending { it.startMillis }
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onNavigate) { Icon(keyboardArrowLeftIcon, "Voltar") }
            Text("Histórico", style = MaterialTheme.typography.titleLarge)
        }
        LazyColumn { items(past.size) { app.agenda.TaskSection(past[it], vm, categories as List<*>, now as Long, onEdit, true) } }
    }
}

/** The day's appointments as rows, or a note when the day is free. */
@androidx.compose.runtime.Composable
fun dayAgenda(vm: app.ui.MainViewModel, date: LocalDate, items: List<app.backup.Appointment>, now: Long, onClick: (Long?) -> Unit) {
    val categories by vm.categories.collectAsState()
    if (items.isEmpty()) Text("Nenhum compromisso em " + app.calendar.time.PtDates.formatDate(date), Modifier.padding(16.dp))
    LazyColumn { items(items.size) { app.agenda.TaskSection(items[it], vm, categories as List<*>, now, onClick, false) } }
}

/** The week strip of the selected date, then the day's appointments by the hour. */
@androidx.compose.runtime.Composable
fun dayTimeline(vm: app.ui.MainViewModel, date: LocalDate, items: List<app.backup.Appointment>, now: Long, onClick: (Long?) -> Unit) {
    Column {
        Box(Modifier.heightIn(max = 360.dp)) { app.agenda.WeekCalendar(date, vm) }
        dayAgenda(vm, date, items.sortedBy { it.startMillis }, now, onClick)
    }
}

/** The month grid of the selected month, then its appointments day by day. */
@androidx.compose.runtime.Composable
fun appointmentList(items: List<app.backup.Appointment>, vm: app.ui.MainViewModel, categories: List<*>, now: Long, onClick: (Long?) -> Unit) {
    val selected by vm.selectedDate.collectAsState()
    val month = (selected as LocalDate).withDayOfMonth(1)
    val gridStart = month.with(java.time.temporal.TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    val inMonth = items.filter { app.calendar.time.PtDates.toLocalDate(it.startMillis).withDayOfMonth(1) == month }
    val byDate = java.util.TreeMap(inMonth.groupBy { app.calendar.time.PtDates.toLocalDate(it.startMillis) })
    val content = app.ui.ScheduleListContent(inMonth, gridStart, month, byDate, vm as app.ui.DateClickHandler, selected as LocalDate, now, categories, onClick as n2.c_2)
    LazyColumn { content.invoke(this) }
}

val addIcon: ImageVector get() = Icons.Filled.Add

val keyboardArrowLeftIcon: ImageVector get() = Icons.Filled.KeyboardArrowLeft

val placeIcon: ImageVector get() = Icons.Filled.Place

/* The agenda screens (agenda, history, the day and week lists) that the shrunk Java calls under
 * AgendaUiUtils' name; they join the build with the agenda UI. */
@file:JvmMultifileClass
@file:JvmName("AgendaUiUtils")

package app.agenda.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek
import java.time.LocalDate

/** The agenda: day, week or month (ScreenContentLambda's period keys) over the selected date, the arrows
 *  shifting it by the period (CalendarActionHandler 0); a tap opens an entry. */
@OptIn(ExperimentalMaterial3Api::class)
@androidx.compose.runtime.Composable
fun AgendaScreen(vm: app.ui.MainViewModel, onEdit: (Long?) -> Unit, onNavigate: () -> Unit) {
    val date by vm.selectedDate.collectAsState()
    val day by vm.dayAppointments.collectAsState()
    val now by vm.clockFlow.collectAsState()
    val upcoming by vm.upcomingAppointments.collectAsState()
    val categories by vm.categories.collectAsState()
    val period = remember { mutableStateOf("day") }
    val selected = date as LocalDate
    val dateState = remember { mutableStateOf(selected) }
    dateState.value = selected
    val shift = app.ui.CalendarActionHandler(vm as app.ui.DateClickHandler, period as M.d0_2, dateState, 0)
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(app.ui.StepAction(0, shift) as () -> Unit) { (app.ui.HistoryComposables.historyLambda1 as (Composer, Int) -> Unit)(currentComposer, 0) }
            Text(app.calendar.time.PtDates.formatLongDate(selected), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            IconButton(app.ui.StepAction(1, shift) as () -> Unit) { (app.ui.HistoryComposables.historyLambda2 as (Composer, Int) -> Unit)(currentComposer, 0) }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            SingleChoiceSegmentedButtonRow(Modifier.weight(1f)) {
                (app.ui.ScreenContentLambda(period as M.d0_2, 0) as (Any, Any, Int) -> Unit)(this, currentComposer, 0)
            }
            TextButton(onClick = onNavigate) { Text("Histórico") }
        }
        when (period.value) {
            "day" -> dayAgenda(vm, selected, day as List<app.backup.Appointment>, now as Long, onEdit)
            "week" -> {
                val monday = selected.with(DayOfWeek.MONDAY)
                val week by remember(monday) { vm.getAppointmentsBetween(monday, monday.plusDays(7)) }.collectAsState(emptyList<app.backup.Appointment>())
                dayTimeline(vm, selected, week as List<app.backup.Appointment>, now as Long, onEdit)
            }
            else -> appointmentList(upcoming as List<app.backup.Appointment>, vm, categories as List<*>, now as Long, onEdit)
        }
    }
}

/** Past appointments (the last 30 days) under a header per date, newest date first; a tap opens one. */
fun HistoryScreen(changed: Int, composer: androidx.compose.runtime.Composer, vm: app.ui.MainViewModel, onNavigate: () -> Unit, onEdit: (Long?) -> Unit, showAll: Boolean) {
    val body: @androidx.compose.runtime.Composable () -> Unit = { History(vm, onNavigate, onEdit) }
    @Suppress("UNCHECKED_CAST")
    (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
}

@androidx.compose.runtime.Composable
private fun History(vm: app.ui.MainViewModel, onNavigate: () -> Unit, onEdit: (Long?) -> Unit) {
    val all by vm.upcomingAppointments.collectAsState()
    val now by vm.clockFlow.collectAsState()
    val past = ArrayList((all as List<app.backup.Appointment>).filter { it.endMillis < (now as Long) })
    val byDate = past.groupByTo(java.util.TreeMap<LocalDate, MutableList<app.backup.Appointment>>(Comparator.reverseOrder())) {
        app.calendar.time.PtDates.toLocalDate(it.startMillis)
    }
    val categories = remember { mutableStateOf(emptyList<Any>()) }
    categories.value = vm.categories.collectAsState().value as List<Any>
    val nowState = remember { mutableStateOf(now) }
    nowState.value = now
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onNavigate) { Icon(keyboardArrowLeftIcon, "Voltar") }
            Text("Histórico", style = MaterialTheme.typography.titleLarge)
        }
        val content = app.ui.GroupedListBuilder(past, byDate, vm as app.ui.AppViewModel, onEdit as n2.c_2, categories as M.d0_2, nowState as M.d0_2)
        LazyColumn { content.invoke(this) }
    }
}

/** The day's appointments as rows (EntryListBuilder), or a note when the day is free. */
@androidx.compose.runtime.Composable
fun dayAgenda(vm: app.ui.MainViewModel, date: LocalDate, items: List<app.backup.Appointment>, now: Long, onClick: (Long?) -> Unit) {
    val categories by vm.categories.collectAsState()
    val content = app.ui.EntryListBuilder(items, vm as app.ui.AppViewModel, categories as List<*>, now, onClick as n2.c_2)
    LazyColumn { content.invoke(this) }
}

/** The week of date from its Monday (WeekListBuilder): each day's row (done of total; a tap selects the
 *  day), then that day's appointments among items. */
@androidx.compose.runtime.Composable
fun dayTimeline(vm: app.ui.MainViewModel, date: LocalDate, items: List<app.backup.Appointment>, now: Long, onClick: (Long?) -> Unit) {
    val week = remember { mutableStateOf(items) }
    week.value = items
    val categories by vm.categories.collectAsState()
    val content = app.ui.WeekListBuilder(date.with(DayOfWeek.MONDAY), week as M.d0_2, vm as app.ui.AppViewModel, date, categories as List<*>, now, onClick as n2.c_2)
    LazyColumn { content.invoke(this) }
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

/* The agenda's app root: the scaffold with its navigation, the home summary, the task rows and the
   week strip, the reschedule picker, and the small helpers the shrunk screens call statically. */
@file:JvmName("AgendaUi")

package app.agenda

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.alarm.IntentCmd
import app.backup.Appointment
import app.backup.AppointmentRepository
import app.backup.AppointmentStatus
import app.backup.Category
import app.calendar.JarvisUtils
import app.calendar.time.PtDates
import app.ui.ActionCallback
import app.ui.ActionLambda
import app.ui.AssistantViewModel
import app.ui.CalendarActionHandler
import app.ui.DayRowLambda
import app.ui.LazyListContent
import app.ui.MainViewModel
import app.ui.ReminderScreenContent
import app.ui.UiEvent
import com.brimelix.assistant.MainActivity
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.launch

/** The view model under the other name a shrunk signature gives it (the same object). */
@Suppress("UNCHECKED_CAST")
private fun <T> asViewName(vm: MainViewModel): T = vm as T

/** The bottom bar's destinations: route and label. */
private val tabs = listOf("home" to "Hoje", "agenda" to "Agenda", "clients" to "Clientes", "reports" to "Relatórios", "settings" to "Ajustes")

/** The stop icon of the voice slot, built on first use (CalendarContentSlots). */
@JvmField
var stopIcon: ImageVector? = null

/** Scaffold, bottom bar, snackbars, the route's actions and the navigation graph; runs a command
 *  handed over by the activity (open an appointment, a new one, the voice sheet, updates) once. */
@Composable
fun AppScaffold(vm: MainViewModel, cmd: IntentCmd?, onHandled: () -> Unit) {
    val nav = rememberNavController()
    val snackbar = remember { SnackbarHostState() }
    val entry by nav.currentBackStackEntryAsState()
    val route = entry?.destination?.route ?: "home"
    val selected = remember { mutableStateOf("home") }
    selected.value = route
    val autoStart = remember { mutableStateOf(false) }
    val voiceShown = remember { mutableStateOf(false) }
    LaunchedEffect(cmd) {
        if (cmd != null) {
            when {
                cmd.apptId != null -> navigateToEdit(nav, vm, cmd.apptId)
                cmd.newAppt -> navigateToEdit(nav, vm, null)
                cmd.voice -> { autoStart.value = true; voiceShown.value = true }
                cmd.update -> nav.navigate("settings")
            }
            onHandled()
        }
    }
    LaunchedEffect(vm) { vm.events.collect { snackbar.showSnackbar((it as UiEvent).message) } }
    ReminderScreenContent(!route.startsWith("edit"), tabs, nav as p1.E, selected as M.d0_2, snackbar as J.I4, route,
        autoStart as M.d0_2, voiceShown as M.d0_2, vm as app.ui.DateClickHandler).invoke(currentComposer, 0)
    if (voiceShown.value) {
        JarvisUtils.renderReviewDialog(0, currentComposer as M.p_2, asViewName(vm),
            ({ voiceShown.value = false } as n2.a_2), CalendarActionHandler(vm as app.ui.DateClickHandler, voiceShown as M.d0_2, nav, 1), autoStart.value)
    }
}

/** Home: the day's header, its week, the day's progress and its appointments. */
@Composable
fun TaskSummary(vm: MainViewModel, onEdit: (Long?) -> Unit, onNavigate: () -> Unit) {
    val date by vm.selectedDate.collectAsState()
    val items by vm.dayAppointments.collectAsState()
    val now by vm.clockFlow.collectAsState()
    val categories by vm.categories.collectAsState()
    val dirty by vm.dirtyCount.collectAsState()
    val dayState = remember { mutableStateOf(date as LocalDate) }
    dayState.value = date as LocalDate
    val pickerShown = remember { mutableStateOf(false) }
    val list = items as List<Appointment>
    val itemsState = remember { mutableStateOf(list) }
    itemsState.value = list
    val nowState = remember { mutableStateOf(now as Long) }
    nowState.value = now as Long
    val categoriesState = remember { mutableStateOf(categories as List<*>) }
    categoriesState.value = categories as List<*>
    val syncState = remember { mutableStateOf(dirty) }
    syncState.value = dirty
    val done = list.count { it.status == AppointmentStatus.DONE }
    val pending = list.count { it.status == AppointmentStatus.PENDING }
    val inProgress = list.count { it.status == AppointmentStatus.IN_PROGRESS }
    val late = list.count { it.status != AppointmentStatus.DONE && it.endMillis < (now as Long) }
    val content = LazyListContent(dayState.value == LocalDate.now(), onNavigate, dayState as M.d0_2, pickerShown as M.d0_2,
        vm as app.ui.AssistantViewModel, if (list.isEmpty()) 0f else done.toFloat() / list.size, list.size, done, inProgress, pending, late, syncState as M.d0_2,
        onEdit as n2.c_2, itemsState as M.d0_2, nowState as M.d0_2, categoriesState as M.d0_2)
    LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) { content.invoke(this) }
    if (pickerShown.value) {
        showDateTimePicker(null, { picked: LocalDateTime -> vm.setSelectedDate(picked.toLocalDate()); pickerShown.value = false },
            { pickerShown.value = false })
    }
}

/** One appointment row, the task card: a tap (or "Editar") opens it; its status icon steps the status and
 *  its menu sets one, reschedules (with a view model), or deletes, asking the scope for a series. */
@Composable
fun TaskSection(appointment: Appointment, vm: MainViewModel, categories: List<*>, now: Long, onClick: (Long?) -> Unit, showDate: Boolean) {
    val moving = remember { mutableStateOf(false) }
    val askScope = remember { mutableStateOf(false) }
    val run = { job: suspend AppointmentRepository.() -> Unit -> vm.viewModelScope.launch { vm.container.job() } }
    JarvisUtils.renderTaskCard(appointment, now, categories.firstOrNull { (it as Category).id == appointment.categoryId } as Category?, showDate,
        ({ onClick(appointment.id) } as n2.a_2), ({ run { advanceStatus(appointment.id) } } as n2.a_2),
        ({ s: Any? -> run { setAppointmentStatus(appointment.id, s as AppointmentStatus) } } as n2.c_2),
        ({ moving.value = true } as n2.a_2),
        ({ ActionCallback(appointment, vm as AssistantViewModel, askScope as M.d0_2).invoke() } as n2.a_2),
        currentComposer as M.p_2, 0)
    if (moving.value) {
        showDateTimePicker(appointment, { t: LocalDateTime -> moving.value = false; run { reschedule(appointment.id, t) } }, { moving.value = false })
    }
    if (askScope.value) {
        AlertDialog(onDismissRequest = { askScope.value = false },
            title = { Text("Excluir compromisso repetido") },
            confirmButton = { TextButton({ askScope.value = false; ActionLambda(vm as AssistantViewModel, appointment, 0).a() }) { Text("Toda a série") } },
            dismissButton = { TextButton({ askScope.value = false; ActionLambda(vm as AssistantViewModel, appointment, 1).a() }) { Text("Só esta ocorrência") } })
    }
}

/** A plain list of appointment rows (the day's items under the home header), acting through the screen's view model. */
@Composable
fun AgendaList(items: List<Appointment>, now: Long, categories: List<*>, onClick: (Long?) -> Unit) {
    val vm = (LocalContext.current as MainActivity).uiState.value
    Column { for (a in items) TaskSection(a, vm, categories, now, onClick, true) }
}

/** The week around date: one row per day with its count of done appointments; a tap selects the day. */
@Composable
fun WeekCalendar(date: LocalDate, vm: MainViewModel) {
    val monday = date.with(DayOfWeek.MONDAY)
    val week by vm.getAppointmentsBetween(monday, monday.plusDays(7)).collectAsState(emptyList<Appointment>())
    val selected by vm.selectedDate.collectAsState()
    LazyColumn(Modifier.heightIn(max = 360.dp)) {
        for (i in 0L until 7L) {
            val day = monday.plusDays(i)
            val ofDay = ArrayList((week as List<Appointment>).filter { PtDates.toLocalDate(it.startMillis) == day })
            item { DayRowLambda(vm, day, selected, ofDay, 0).invoke(this, currentComposer, 0) }
        }
    }
}

/** Reschedule: a date, then a time; onPick gets the chosen moment. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDateTimePicker(appointment: Appointment?, onPick: (LocalDateTime) -> Unit, onDismiss: () -> Unit) {
    val start = if (appointment != null) PtDates.millisToDateTime(appointment.startMillis) else LocalDateTime.now()
    val dateState = rememberDatePickerState(start.toLocalDate().atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli())
    val timeState = rememberTimePickerState(start.hour, start.minute, true)
    val step = remember { mutableStateOf(0) }
    AlertDialog(onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                if (step.value == 0) step.value = 1 else {
                    val day = Instant.ofEpochMilli(dateState.selectedDateMillis ?: 0L).atZone(ZoneOffset.UTC).toLocalDate()
                    onPick(day.atTime(timeState.hour, timeState.minute))
                }
            }) { Text(if (step.value == 0) "Próximo" else "OK") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text("Reagendar") },
        text = { if (step.value == 0) DatePicker(dateState, showModeToggle = false) else TimePicker(timeState) })
}

/** Opens an appointment (or a new one for null) in the editor, dropping a pending draft. */
fun openEdit(nav: NavHostController, vm: MainViewModel, id: Long?) {
    vm.overlayState.value = null
    navigateToEdit(nav, vm, id)
}

/** The edit route for an appointment id (-1 = new) on the selected day. */
fun navigateToEdit(nav: NavHostController, vm: MainViewModel, id: Long?) {
    nav.navigate("edit?id=${id ?: -1L}&date=${(vm.selectedDate.value as LocalDate).toEpochDay()}")
}

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

fun setFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }

@JvmName("sp")
fun sp(value: Int): TextUnit = value.sp

@JvmName("packIntToLong")
fun packIntToLong(value: Int): TextUnit = value.sp

val alarmIcon: ImageVector get() = Icons.Filled.Alarm

val arrowRightIcon: ImageVector get() = Icons.Filled.KeyboardArrowRight

/** The rounded "event repeat" icon of the client actions, built on first use (ClientActionComposables). */
@JvmField
var cachedIconE: l0.e_2? = null

/** The rounded "map" icon of the dialog actions, built on first use (DialogActions). */
@JvmField
var mapIcon: l0.e_2? = null

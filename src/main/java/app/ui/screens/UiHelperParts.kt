/* What UiHelpers' screens read under their own names: the view model's flows and client and
 * category writes, the appointment's times and timing, card and label styles, the calendar list,
 * backup export and import, and the settings sections, which are the settings content classes
 * (ThemeOptionsLambda, PermissionsPanel, ReminderSettingsPanel, CalendarSyncPanel,
 * RingtoneSettingsContent, SettingsPanelContent, SettingsContent, BackupScreenContent,
 * ModalBottomSheetContent) drawn in the caller's column. */
package app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.backup.Appointment
import app.backup.Category
import app.backup.Client
import app.backup.ClientWriteTask
import app.backup.SettingsStore
import app.backup.Tag
import app.backup.update
import app.calendar.model.CalendarProvider
import app.calendar.time.PtDates
import app.ui.AddClientCoroutine
import app.ui.AssistantViewModel
import app.ui.BackupScreenContent
import app.ui.CalendarSyncPanel
import app.ui.ImportUriCoroutine
import app.ui.ModalBottomSheetContent
import app.ui.PermissionsPanel
import app.ui.ReminderSettingsPanel
import app.ui.RingtoneSettingsContent
import app.ui.SettingsContent
import app.ui.SettingsPanelContent
import app.ui.ThemeOptionsLambda
import app.ui.executeQuery
import app.ui.exportBackupStatus
import app.ui.components.Timing
import app.update.UpdateManager
import com.brimelix.assistant.data.JarvisDb_Impl
import java.io.File
import java.time.DayOfWeek
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Extension views of the view model: each returns one of its members under the name the screens
 * use, with the flows cast to their element types. The casts are unchecked, so a wrong element
 * type only shows up when a value is read.
 */
@Suppress("UNCHECKED_CAST")
val AssistantViewModel.settings: SettingsStore get() = preferences

@Suppress("UNCHECKED_CAST")
val AssistantViewModel.theme: StateFlow<String> get() = themeState as StateFlow<String>

/**
 * The same categories flow that ReportViewModel reads as Category items is read here as Tag items.
 */
@Suppress("UNCHECKED_CAST")
val AssistantViewModel.tags: StateFlow<List<Tag>> get() = categories as StateFlow<List<Tag>>

/** The number of appointments waiting to be written to the device calendar. */
@Suppress("UNCHECKED_CAST")
val AssistantViewModel.syncState: StateFlow<Int> get() = dirtyCount as StateFlow<Int>

/**
 * The same clock flow that ReportViewModel exposes as now.
 */
@Suppress("UNCHECKED_CAST")
val AssistantViewModel.now: StateFlow<Long> get() = clockFlow as StateFlow<Long>

@Suppress("UNCHECKED_CAST")
val AssistantViewModel.appointments: StateFlow<List<Appointment>> get() = upcomingAppointments as StateFlow<List<Appointment>>

/** A client by name (AddClientCoroutine: none for an empty name or one already listed, a message each way). */
fun AssistantViewModel.addClient(name: String) {
    // The work runs in viewModelScope, so this function returns before the client is added. The
    // trailing lambda given to AddClientCoroutine is empty.
    viewModelScope.launch { AddClientCoroutine(this@addClient, name) {} }
}

fun AssistantViewModel.deleteClient(client: Client) {
    val dao = container.clientDao
    // The write runs through CoroutinesRoom.execute on the dao's database inside a Room
    // transaction (the true argument), with ClientWriteTask kind 1 doing the change. The caller
    // gets neither a result nor an error back.
    viewModelScope.launch { CoroutinesRoom.execute(dao.database as JarvisDb_Impl, true, ClientWriteTask(dao, client, 1)) }
}

/**
 * Unlike the other writes here, this one suspends, so the caller's coroutine waits for the update
 * to finish.
 */
suspend fun AssistantViewModel.updateClient(client: Client) {
    container.clientDao.update(client)
}

fun AssistantViewModel.addTag(name: String, color: Int) {
    val dao = container.categoryDao
    viewModelScope.launch { dao.insert(Category(name, color)) }
}

/**
 * A blank name is ignored. Otherwise the trimmed name is written with the tag's colour and id, so
 * "  Home " is saved as "Home".
 */
fun AssistantViewModel.renameTag(tag: Tag, name: String) {
    if (name.isBlank()) return
    viewModelScope.launch { executeQuery(Category(tag.color, tag.id, name.trim())) }
}

/**
 * These read the appointment's stored fields on each access under the names the screens use.
 */
val Appointment.start: Long get() = startMillis
val Appointment.end: Long get() = endMillis
val Appointment.description: String get() = notes

/** Over once it ended, now while it runs, soon within the hour before it starts. */
fun Appointment.timingAt(now: Long): Timing = when {
    // The checks run in order, so an ended appointment is DONE before its start is looked at. With
    // now at 10:00: 09:00–09:30 is DONE, 09:30–10:30 is NOW, a start at 10:45 is SOON and one at
    // 11:30 is LATER. An end exactly at now still counts as NOW. Since 3_600_000 ms is one hour, a
    // start exactly one hour ahead is SOON.
    endMillis < now -> Timing.DONE
    startMillis <= now -> Timing.NOW
    startMillis - now <= 3_600_000L -> Timing.SOON
    else -> Timing.LATER
}

/**
 * The when covers every Timing value with no else. Adding a value to the enum stops this and
 * timingColor from compiling until each gets a case.
 */
fun timingLabel(timing: Timing): String = when (timing) {
    Timing.DONE -> "Encerrado"
    Timing.NOW -> "Agora"
    Timing.SOON -> "Em breve"
    Timing.LATER -> "Agendado"
}

/**
 * NOW uses the same literal as OkColor, and SOON the same as WarnColor.
 */
fun timingColor(timing: Timing): Color = when (timing) {
    Timing.DONE -> Color(0xFF8A94A6)
    Timing.NOW -> Color(0xFF2ECC71)
    Timing.SOON -> Color(0xFFFFC107)
    Timing.LATER -> Color(0xFF4FC3F7)
}

fun PtDates.weekdayName(d: DayOfWeek): String = fullName(d)

/** The settings screen's reads and writes of the preferences, under its names. */
fun SettingsStore.alarmVolume(): Boolean = isVibrate()

fun SettingsStore.snoozeMinutes(): Int = getSnoozeMinutes()

fun SettingsStore.calendarIds(): Set<Long> = getImportCalendars()

/**
 * Writes "alarm_sound" straight to the preferences with apply, which returns at once and commits
 * in the background. A null uri removes the key.
 */
fun SettingsStore.setAlarmSound(uri: String?) {
    prefs.edit().putString("alarm_sound", uri).apply()
}

val OkColor = Color(0xFF2ECC71)
val WarnColor = Color(0xFFFFC107)

/** A card: rounded surface, outlined in the primary colour when highlighted. */
@Composable
fun Modifier.cardStyle(radius: Int = 16, highlighted: Boolean = false): Modifier {
    // Clip and background share one shape, so both the content and the fill get the rounded
    // corners. The optional 1 dp border is added after them and so is drawn on top.
    val shape = RoundedCornerShape(radius.dp)
    val card = clip(shape).background(MaterialTheme.colorScheme.surfaceContainer, shape)
    return if (highlighted) card.border(1.dp, MaterialTheme.colorScheme.primary, shape) else card
}

/**
 * Keeps the rest of the theme's labelSmall and changes only its colour, to onSurfaceVariant, and
 * its letter spacing, to 1 sp.
 */
@Composable
fun labelStyle(): TextStyle =
    MaterialTheme.typography.labelSmall.copy(color = MaterialTheme.colorScheme.onSurfaceVariant, letterSpacing = 1.sp)

/**
 * The calendar query runs on Dispatchers.IO, so a caller on the main thread is not blocked. The
 * result comes back as an untyped list.
 */
suspend fun loadCalendars(context: Context): List<Any> =
    withContext(Dispatchers.IO) { CalendarProvider(context, 0).queryCalendars() }

/** The settings' backup export and import (SettingsScreen's pickers): the first commit's jobs, their message as the result. */
suspend fun exportBackup(context: Context, uri: Uri): String? =
    mutableStateOf<String?>(null).also { exportBackupStatus(context, uri, it) }.value

suspend fun importBackup(context: Context, uri: Uri): String = mutableStateOf("").also { ImportUriCoroutine(context, uri, it) }.value

/**
 * Calls content as a three-argument composable body, with this column as receiver, the current
 * composer and changed flags of 0. Content of any other shape fails with a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ColumnScope.draw(content: Any) {
    (content as Function3<ColumnScope, Any, Int, Unit>).invoke(this, currentComposer, 0)
}

/** The theme choice: ThemeOptionsLambda kind 1 is the content of a segmented button row. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.AppearanceSettings(viewModel: AssistantViewModel, theme: State<String>) =
    androidx.compose.material3.SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
        (ThemeOptionsLambda(viewModel, theme as M.d0_2, 1) as Function3<Any, Any, Int, Unit>).invoke(this, currentComposer, 0)
    }

/**
 * Each settings section below builds its panel object from its arguments, casting the launchers
 * and states to the panel's parameter types. It then draws that panel in the column through draw,
 * and the panel does all the layout.
 */
@Composable
fun ColumnScope.AlarmReliabilitySettings(
    notificationsAllowed: Boolean, context: Context, launcher: ManagedActivityResultLauncher<String, Boolean>,
    canScheduleExact: Boolean, packageUri: Uri, ignoringBatteryOptimizations: Boolean, fullScreenAllowed: Boolean,
    settings: SettingsStore, maxReliability: MutableState<Boolean>,
) = draw(
    PermissionsPanel(
        notificationsAllowed, context, launcher as c.f_2, canScheduleExact, packageUri, ignoringBatteryOptimizations,
        fullScreenAllowed, settings, maxReliability as M.d0_2,
    ),
)

@Composable
fun ColumnScope.AlarmSettings(
    launcher: ManagedActivityResultLauncher<*, *>, settings: SettingsStore, context: Context,
    alarmSound: MutableState<String?>, alarmVolume: MutableState<*>, overdueNotify: MutableState<Boolean>,
    snoozeMinutes: MutableIntState, defaultReminders: MutableState<String>,
) = draw(
    ReminderSettingsPanel(
        launcher as c.f_2, settings, context, alarmSound as M.d0_2, alarmVolume as M.d0_2, overdueNotify as M.d0_2,
        snoozeMinutes as M.h0_2, defaultReminders as M.d0_2,
    ),
)

@Composable
fun ColumnScope.CalendarSyncSettings(
    hasPermission: Boolean, launcher: ManagedActivityResultLauncher<*, *>, settings: SettingsStore, context: Context,
    syncEnabled: MutableState<Boolean>, pushNew: MutableState<Boolean>, stripReminders: MutableState<Boolean>,
    calendars: MutableState<*>, selectedCalendars: MutableState<*>, writeCalendar: MutableLongState, scope: CoroutineScope,
    syncing: MutableState<Boolean>, lastSync: MutableState<*>, message: MutableState<String?>, syncState: State<Int>,
) = draw(
    CalendarSyncPanel(
        hasPermission, launcher as c.f_2, settings, context, syncEnabled as M.d0_2, pushNew as M.d0_2,
        stripReminders as M.d0_2, calendars as M.d0_2, selectedCalendars as M.d0_2, writeCalendar as M.i0_2,
        scope as z2.t_2, syncing as M.d0_2, lastSync as M.d0_2, message as M.d0_2, syncState as M.d0_2,
    ),
)

@Composable
fun ColumnScope.OfflineVoiceSettings(context: Context, voiceStatus: MutableState<String>) =
    draw(RingtoneSettingsContent(context, voiceStatus as M.d0_2))

@Composable
fun ColumnScope.BackupSettings(
    settings: SettingsStore, autoBackup: MutableState<Boolean>, exportLauncher: ManagedActivityResultLauncher<*, *>,
    importLauncher: ManagedActivityResultLauncher<*, *>, showBackups: MutableState<Boolean>,
    showTags: MutableState<Boolean>, tags: State<List<Tag>>,
) = draw(
    SettingsPanelContent(
        settings, autoBackup as M.d0_2, exportLauncher as c.f_2, importLauncher as c.f_2, showBackups as M.d0_2,
        showTags as M.d0_2, tags as M.d0_2,
    ),
)

@Composable
fun ColumnScope.UpdateSettings(
    settings: SettingsStore, scope: CoroutineScope, context: Context, updateUrl: MutableState<String>,
    updateStatus: MutableState<String>, updateInfo: MutableState<Any?>, message: MutableState<String?>,
) = draw(
    SettingsPanelContent(
        settings, UpdateManager, context, updateUrl as M.d0_2, updateStatus as M.d0_2, updateInfo as M.d0_2,
        message as M.d0_2,
    ),
)

/** The category list of the categories dialog. */
@Suppress("UNCHECKED_CAST")
@Composable
fun TagsList(tags: List<Tag>, viewModel: AssistantViewModel, editing: MutableState<Tag?>, showAdd: MutableState<Boolean>) =
    (SettingsContent(tags, viewModel, editing as M.d0_2, showAdd as M.d0_2, 1) as Function2<Any, Int, Unit>)
        .invoke(currentComposer, 0)

/** The internal backups, newest first, each with its restore action. */
@Suppress("UNCHECKED_CAST")
@Composable
fun BackupList(
    backups: List<File>, scope: CoroutineScope, context: Context, message: MutableState<String?>,
    showBackups: MutableState<Boolean>,
) = (BackupScreenContent(backups, scope as z2.t_2, context, message as M.d0_2, showBackups as M.d0_2) as Function2<Any, Int, Unit>)
    .invoke(currentComposer, 0)

/**
 * upcoming is copied into a new ArrayList before the sheet gets it, while past is passed as it is.
 */
@Composable
fun ColumnScope.ClientDetailContent(
    name: MutableState<String>, phone: MutableState<String>, notes: MutableState<String>, upcoming: List<Appointment>,
    client: Client, past: List<Appointment>, viewModel: AssistantViewModel, onSchedule: () -> Unit, context: Context,
    now: Long, onEdit: (Appointment) -> Unit, onDismiss: () -> Unit, confirmDelete: MutableState<Boolean>,
) = draw(
    ModalBottomSheetContent(
        name as M.d0_2, phone as M.d0_2, notes as M.d0_2, ArrayList(upcoming), client, past,
        viewModel as app.ui.DateClickHandler, onSchedule as n2.a_2, context, now, onEdit as n2.c_2,
        onDismiss as n2.a_2, confirmDelete as M.d0_2,
    ),
)

/** A done future's value, read through interrupts (which are restored afterwards). */
fun <V> getUninterruptibly(future: java.util.concurrent.Future<V>): V {
    // Records whether any wait was interrupted, so the flag can be set again once at the end.
    var interrupted = false
    try {
        // get is called again after each InterruptedException. An ExecutionException or a
        // cancellation from get still leaves the loop, and a future that never completes blocks
        // here forever.
        while (true) {
            try {
                return future.get()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        // Setting the interrupt again in finally passes the interruption on to the caller whether
        // get returned or threw, so code further up still sees it.
        if (interrupted) Thread.currentThread().interrupt()
    }
}

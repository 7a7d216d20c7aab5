/*
 * Turns one pending intent command into navigation or state changes, checking its fields in a
 * fixed order, and calls clear for every non-null command so it is consumed.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.alarm.IntentCmd

private suspend fun applySync(
    event: IntentCmd?,
    vm: AssistantViewModel,
    nav: NavController,
    clear: () -> Unit,
    calSync: MutableState<Boolean>,
    loadingTitle: MutableState<Boolean>,
) {
    val event = event ?: return
    when {
        event.apptId != null -> {
            AgendaUi.navigateToEdit(nav, vm, event.apptId)
            clear()
        }
        // A uid with no matching appointment navigates nowhere but still clears the command.
        event.uid != null -> {
            vm.container.findAppointmentByUid(event.uid!!)?.let { found ->
                AgendaUi.navigateToEdit(nav, vm, found.rowId)
            }
            clear()
        }
        // A voice command only raises the sync and loading flags.
        event.voice -> {
            calSync.value = true
            loadingTitle.value = true
            clear()
        }
        event.newAppt -> {
            AgendaUi.navigateToEdit(nav, vm, null)
            clear()
        }
        event.update -> {
            nav.navigate("settings")
            clear()
        }
        else -> clear()
    }
}

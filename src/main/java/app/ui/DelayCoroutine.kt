/*
 * Advances the appointment's status by its row id through the container.
 */
package app.ui

import app.backup.Appointment

private suspend fun DelayCoroutine(vm: AssistantViewModel, event: Appointment) {
    vm.container.advanceStatus(event.rowId)
}

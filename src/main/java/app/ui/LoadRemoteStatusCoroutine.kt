/*
 * Loads one appointment by id from the DAO into state and marks it loaded. A null id leaves both
 * states untouched.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.backup.Appointment

internal suspend fun AssistantViewModel.loadRemoteStatus(
    id: Long?,
    appointment: MutableState<Appointment?>,
    loaded: MutableState<Boolean>,
) {
    if (id != null) {
        appointment.value = container.appointmentDao.getById(id)
        loaded.value = true
    }
}

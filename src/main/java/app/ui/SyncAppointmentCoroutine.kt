/* MainViewModel.syncAppointment's job: saves a new appointment or updates an existing one (with its
 * series as the scope says), then calls done. */
package app.ui

import app.backup.Appointment
import app.backup.Draft
import app.backup.RecurrenceScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SyncAppointmentCoroutine(
    private val appointment: Appointment?,
    private val vm: MainViewModel,
    private val draft: Draft,
    private val scope: RecurrenceScope,
    private val done: () -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) {
        if (appointment == null) vm.container.save(draft) else vm.container.updateAppointment(appointment, draft, scope)
        done()
    }
}

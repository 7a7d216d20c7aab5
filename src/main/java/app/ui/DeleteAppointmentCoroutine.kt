/* ActionLambda's delete of one appointment (its default kind): the delete job of
 * MainViewModel.saveAppointment with the scope THIS, launched on the view model's scope. */
package app.ui

import app.backup.Appointment
import app.backup.RecurrenceScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeleteAppointmentCoroutine(
    private val vm: AssistantViewModel,
    private val appointment: Appointment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) =
        DeleteEventCoroutine(vm, appointment, RecurrenceScope.THIS, null).invoke(launched)
}

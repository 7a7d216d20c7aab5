/*
 * Archives an appointment for the chosen recurrence scope, then emits a message whose wording and
 * id list depend on that scope. The class wraps this work as a coroutine body for launching.
 */
package app.ui

import app.backup.Appointment
import app.backup.RecurrenceScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun DeleteEventCoroutine(
    vm: AssistantViewModel,
    event: Appointment,
    scope: RecurrenceScope,
) {
    val ids = vm.container.snackArchive(event, scope)
    // The Google Agenda note appears only for events with a remote id, when deleting a single
    // non-recurring event or a whole recurring series.
    val deleteSuffix =
        if (event.remoteEventId != null &&
                ((scope == RecurrenceScope.THIS && !event.hasRecurrence()) ||
                    (event.hasRecurrence() && scope == RecurrenceScope.SERIES))
            ) {
            " — será removido também do Google Agenda"
        } else {
            ""
        }
    vm.events.emit(
        UiEvent(
            if (scope == RecurrenceScope.SERIES && event.hasRecurrence()) {
                "Série excluída$deleteSuffix"
            } else {
                "Compromisso excluído$deleteSuffix"
            },
            when {
                // A delete beyond THIS on a recurring event carries no ids, so the event's list is
                // empty.
                scope != RecurrenceScope.THIS && event.hasRecurrence() -> emptyList()
                else -> ids
            },
        ),
    )
}

/** MainViewModel.saveAppointment's job (the delete), launched on the view model's scope. */
class DeleteEventCoroutine(
    private val vm: AssistantViewModel,
    private val event: Appointment,
    private val scope: RecurrenceScope,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) = DeleteEventCoroutine(vm, event, scope)
}

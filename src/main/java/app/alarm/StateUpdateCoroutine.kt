package app.alarm

import androidx.compose.runtime.MutableState
import app.backup.Appointment
import app.backup.AppointmentRepository
import app.backup.findById
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** 按 id 读取约会并写入 [appointmentState]。 */
suspend fun AppointmentRepository.updateState(alarmId: Long,appointmentState: MutableState<Appointment?>) {
    // Replaces the previous value outright; the state type allows storing null.
    appointmentState.value = appointmentDao.findById(alarmId)
}

/** The alarm screen's loader (AlarmSheetContent's effect): [updateState] on the composition's scope. */
class StateUpdateCoroutine(
    private val repository: AppointmentRepository,
    private val alarmId: Long,
    private val appointmentState: MutableState<Appointment?>,
    // The shrunk call site hands the coroutine's completion as well (always null: a new instance).
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.updateState(alarmId, appointmentState)
}

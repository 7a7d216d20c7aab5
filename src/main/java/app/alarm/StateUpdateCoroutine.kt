package app.alarm

import androidx.compose.runtime.MutableState
import app.backup.Appointment
import app.backup.AppointmentRepository

/** 按 id 读取约会并写入 [appointmentState]。 */
suspend fun AppointmentRepository.updateState(alarmId: Long,appointmentState: MutableState<Appointment?>) {
    // Replaces the previous value outright; the state type allows storing null.
    appointmentState.value = appointmentDao.findById(alarmId)
}

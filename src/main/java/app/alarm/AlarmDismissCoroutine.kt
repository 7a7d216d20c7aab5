package app.alarm

import app.backup.AppointmentStatus
import com.brimelix.assistant.AlarmActivity
import kotlinx.coroutines.CoroutineScope

/** 关闭当前提醒：将约会标记为 DONE，然后停止提醒并关闭 Activity。 */
suspend fun AlarmActivity.dismissAlarm(alarmId: Long)  {
    val repo = repository
    // Marked DONE before ringing stops and the Activity finishes.
    repo.setAppointmentStatus(alarmId, AppointmentStatus.DONE)
    stopRinging(alarmId); finish()
}

/** The "Concluir" button's job (AlarmActivityAction), launched on the activity's lifecycle scope. */
class CompleteAppointmentCoroutine(private val activity: AlarmActivity, private val alarmId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.dismissAlarm(alarmId)
}

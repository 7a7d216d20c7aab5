package app.alarm

import app.backup.AppointmentStatus
import com.brimelix.assistant.AlarmActivity

/** 关闭当前提醒：将约会标记为 DONE，然后停止提醒并关闭 Activity。 */
suspend fun AlarmActivity.dismissAlarm(alarmId: Long)  {
    val repo = repository
    // Marked DONE before ringing stops and the Activity finishes.
    repo.setAppointmentStatus(alarmId, AppointmentStatus.DONE)
    stopRinging(alarmId); finish()
}

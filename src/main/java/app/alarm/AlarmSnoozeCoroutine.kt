package app.alarm

import com.brimelix.assistant.AlarmActivity
import kotlinx.coroutines.CoroutineScope

/** 稍后提醒：从现在起延后 prefs.snoozeMinutes 分钟再次提醒。 */
suspend fun AlarmActivity.snoozeAlarm(alarmId: Long) {
    val repo = repository
    // The L keeps the product in Long; 10 minutes adds 600_000 ms.
    val snoozedTrigger = System.currentTimeMillis() + repo.prefs.snoozeMinutes * 60_000L
    repo.snooze(alarmId, snoozedTrigger)
    stopRinging(alarmId); finish()
}

/** The "Adiar" button's job (AlarmActivityAction), launched on the activity's lifecycle scope. */
class SnoozeAlarmCoroutine(private val activity: AlarmActivity, private val alarmId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.snoozeAlarm(alarmId)
}

package app.alarm

import com.brimelix.assistant.AlarmActivity

/** 稍后提醒：从现在起延后 prefs.snoozeMinutes 分钟再次提醒。 */
suspend fun AlarmActivity.snoozeAlarm(alarmId: Long) {
    val repo = repository
    // The L keeps the product in Long; 10 minutes adds 600_000 ms.
    val snoozedTrigger = System.currentTimeMillis() + repo.prefs.snoozeMinutes() * 60_000L
    repo.markSynced(alarmId, snoozedTrigger)
    stopRinging(alarmId); finish()
}

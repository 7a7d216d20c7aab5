/*
 * Handles snooze and done actions from appointment notifications. It snoozes for the configured
 * number of minutes or marks the appointment done, removes the notification tagged "appt", and
 * then requests a calendar sync.
 */
package app.notify

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.alarm.CalendarSyncScheduler
import com.brimelix.assistant.JarvisApp
import app.backup.AppointmentStatus

internal class AppointmentActionHandler(
    private val intent: Intent,
    private val context: Context
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val id = intent.getLongExtra("appt_id", -1L)
        // An intent without "appt_id" falls back to -1 and is ignored.
        if (id < 0) return

        val repo = JarvisApp.repository(context)
        when (intent.action) {
            "com.brimelix.assistant.SNOOZE" ->
                repo.snooze(id, System.currentTimeMillis() + repo.prefs.getSnoozeMinutes() * 60_000L)
            "com.brimelix.assistant.DONE" ->
                repo.setAppointmentStatus(id, AppointmentStatus.DONE)
        }
        // This step and the sync below run for any action, including one not matched above.
        context.getSystemService(NotificationManager::class.java).cancel("appt", id.toInt())

        CalendarSyncScheduler.scheduleSync(context, false)
    }
}

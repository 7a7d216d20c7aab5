package app.widget

import android.content.BroadcastReceiver
import android.content.Context
import com.brimelix.assistant.JarvisApp

/** Coroutine that runs the appointment toggle and finishes the BroadcastReceiver. */
class WidgetReminderJob(
    private val context: Context,
    private val startMillis: Long,
    private val pendingResult: BroadcastReceiver.PendingResult
) {

    suspend fun run() {
        try {
            JarvisApp.getRepository(context).advanceStatus(startMillis)
        } finally {
            // Runs even if advanceStatus throws, so the pending broadcast is always released.
            pendingResult.finish()
        }
    }
}

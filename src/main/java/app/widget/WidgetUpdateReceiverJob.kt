/*
 * Refreshes all home widgets from a broadcast, and always finishes the pending result, even if the
 * refresh throws.
 */
package app.widget

import android.content.BroadcastReceiver
import android.content.Context

class WidgetUpdateReceiverJob(
    private val context: Context,
    private val pendingResult: BroadcastReceiver.PendingResult
) {

    suspend fun run() {
        try {
            WidgetRefresher().refreshWidgets(context)
        } finally {
            pendingResult.finish()
        }
    }
}

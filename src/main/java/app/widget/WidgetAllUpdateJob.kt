package app.widget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import com.brimelix.assistant.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Coroutine that runs the widget refresh on Default and finishes the BroadcastReceiver. */
class WidgetAllUpdateJob(
    private val context: Context,
    private val manager: AppWidgetManager,
    private val ids: IntArray,
    private val pendingResult: BroadcastReceiver.PendingResult
) {

    suspend fun run() {
        try {
            // Rebuilds only the given ids, then tells their lists to reload their rows.
            withContext(Dispatchers.Default) { WidgetUpdateJob(context, ids, manager).run() }
            manager.notifyAppWidgetViewDataChanged(ids, R.id.w_list)
        } finally {
            // Always runs, even on failure, so the broadcast is released.
            pendingResult.finish()
        }
    }
}

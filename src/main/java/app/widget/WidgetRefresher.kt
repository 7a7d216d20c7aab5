/*
 * Finds every placed instance of the home widget and rebuilds their views on the Default
 * dispatcher. It then tells their lists to reload.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.brimelix.assistant.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refresh the home widget. Safe to call from any coroutine; switches to Default internally.
 */
class WidgetRefresher {

    suspend fun refreshWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, com.brimelix.assistant.widget.JarvisWidget::class.java))
        // With no widgets placed there is nothing to rebuild or notify, so it returns early.
        if (ids.isEmpty()) return
        withContext(Dispatchers.Default) { WidgetUpdateJob(context, ids, manager).run() }
        // This runs only after the rebuild has returned, so the reload follows the newly pushed
        // views.
        manager.notifyAppWidgetViewDataChanged(ids, R.id.w_list)
    }
}

/* The home-screen widget's provider: an update broadcast rebuilds the given widgets
 * (WidgetAllUpdateJob); refreshWidgets rebuilds every placed widget after changes. */
package com.brimelix.assistant.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.widget.WidgetAllUpdateJob
import app.widget.WidgetRefresher
import com.brimelix.assistant.JarvisApp
import kotlinx.coroutines.launch

class JarvisWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        val pendingResult = goAsync()
        JarvisApp.getApp(context).scope.launch { WidgetAllUpdateJob(context, manager, ids, pendingResult).run() }
    }

    companion object {
        @JvmStatic
        suspend fun refreshWidgets(context: Context) = WidgetRefresher().refreshWidgets(context)
    }
}

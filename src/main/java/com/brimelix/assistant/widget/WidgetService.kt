/* Serves the rows of the widget's list: today's appointments (WidgetHolder). */
package com.brimelix.assistant.widget

import android.content.Intent
import android.widget.RemoteViewsService
import app.widget.WidgetHolder

class WidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = WidgetHolder(applicationContext)
}

/* A tap on a widget row: cycles that appointment's status (WidgetReminderJob). */
package com.brimelix.assistant.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.widget.WidgetReminderJob
import com.brimelix.assistant.JarvisApp
import kotlinx.coroutines.launch

class WidgetActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getLongExtra("appt_id", -1L)
        if (id < 0) return
        val pendingResult = goAsync()
        JarvisApp.getApp(context).scope.launch { WidgetReminderJob(context, id, pendingResult).run() }
    }
}

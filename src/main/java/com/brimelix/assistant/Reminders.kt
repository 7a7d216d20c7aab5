/*
 * Reminders from the classic "reminder" action: schedule sets an AlarmManager alarm (exact where
 * the app may, else inexact) keyed by the reminder's id in Memory. When it is due, ReminderReceiver
 * takes the reminder out of Memory and, if it was still there (Erase all memory deletes it), posts
 * a notification, writes it to the log and speaks it.
 */
package com.brimelix.assistant

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.example.jarvis.Services
import com.example.jarvis.core.Notifications

object Reminders {

    fun schedule(ctx: Context, id: Int, ts: Long, text: String) {
        val pi = PendingIntent.getBroadcast(ctx, id,
            Intent(ctx, ReminderReceiver::class.java).putExtra("id", id).putExtra("text", text),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val am = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (Build.VERSION.SDK_INT < 31 || am.canScheduleExactAlarms()) am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, ts, pi)
        else am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, ts, pi)
    }
}

class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(ctx: Context, intent: Intent) {
        Services.ensureInit(ctx)
        if (!Memory.takeReminder(intent.getIntExtra("id", -1))) return
        val text = intent.getStringExtra("text").orEmpty()
        val say = if (Lang.isTamil(text)) "நினைவூட்டல்: $text" else "Reminder: $text"
        Notifications.notify(ctx, "Jarvis reminder", text)
        JarvisBus.message("jarvis", say)
        Speaker.speak(say)
    }
}

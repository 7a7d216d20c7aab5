/*
 * Keeps a shared list of up to 25 one-line summaries of other apps' notifications, for other code
 * to read through the companion object. On connect it seeds the list from notifications already
 * showing, then adds each newly posted one. connected tracks whether the system currently has the
 * listener bound.
 */
package com.brimelix.assistant

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import java.util.concurrent.CopyOnWriteArrayList

/** Tiny buffer of recent notifications from other apps, newest first. */
class JarvisNotificationListener : NotificationListenerService() {

    override fun onListenerConnected() {
        connected = true
        try { activeNotifications?.forEach { add(it) } } catch (_: Exception) {}
    }
    override fun onListenerDisconnected() { connected = false }
    override fun onNotificationPosted(sbn: StatusBarNotification) = add(sbn)

    private fun add(sbn: StatusBarNotification) {
        if (sbn.packageName == packageName) return
        val ex = sbn.notification.extras
        val title = ex.getCharSequence(Notification.EXTRA_TITLE)?.toString().orEmpty()
        val text = ex.getCharSequence(Notification.EXTRA_TEXT)?.toString().orEmpty()
        if (title.isBlank() && text.isBlank()) return
        val app = try {
            packageManager.getApplicationLabel(packageManager.getApplicationInfo(sbn.packageName, 0)).toString()
        } catch (_: Exception) { sbn.packageName }
        val line = "$app: $title $text".trim()
        // Removing an identical line first keeps the entries unique, so a repeated notification
        // moves to the front instead of appearing twice.
        recent.remove(line)
        recent.add(0, line)
        while (recent.size > 25) recent.removeAt(recent.size - 1)
    }

    companion object {
        val recent = CopyOnWriteArrayList<String>()
        @Volatile var connected = false
    }
}

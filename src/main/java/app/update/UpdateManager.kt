/* Update check (UpdateCheckWorker): when the update server has a newer version, a notification on
 * the jarvis_update channel says so; a tap opens the app. */
package app.update

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import app.notify.AlarmNotifications
import com.brimelix.assistant.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UpdateManager {

    suspend fun showUpdateNotification(context: Context) {
        val info = withContext(Dispatchers.IO) { FetchVersionInfo(context) } ?: return
        val nm = context.getSystemService(NotificationManager::class.java)
        AlarmNotifications.createChannels(context)
        val open = PendingIntent.getActivity(
            context, 9001, context.packageManager.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val notification = NotificationCompat.Builder(context, "jarvis_update")
            .setSmallIcon(R.drawable.ic_jarvis)
            .setContentTitle("Nova versão ${info.versionName} disponível")
            .setContentText(info.notes)
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        nm.notify(9001, notification)
    }
}

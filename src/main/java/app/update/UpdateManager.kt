/* Update check (UpdateCheckWorker): when the update server has a newer version, a notification on
 * the jarvis_update channel says so; a tap opens the app. */
package app.update

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.brimelix.assistant.update.UpdateDownloadWorker
import androidx.core.app.NotificationCompat
import app.notify.AlarmNotifications
import com.brimelix.assistant.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UpdateManager {
    /** The manager as the settings screen's Java reads it. */
    @JvmField val instance: UpdateManager = this

    /** The system screen that lets this app install packages. */
    @JvmStatic
    fun unknownSourcesIntent(context: Context): Intent =
        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName))

    /** Downloads the newest version in the background (UpdateDownloadWorker), once at a time. */
    @JvmStatic
    fun scheduleDownload(context: Context) {
        val request = OneTimeWorkRequest.Builder(UpdateDownloadWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork("update_download", ExistingWorkPolicy.KEEP, request)
    }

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

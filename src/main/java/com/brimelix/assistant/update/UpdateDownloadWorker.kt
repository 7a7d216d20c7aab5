/*
 * Downloads an app update on the IO dispatcher, and WorkManager can run the work in the foreground
 * with an ongoing progress notification. doWork passes on whatever DownloadUpdate yields as the
 * worker Result. getForegroundInfo supplies the first notification by calling buildForegroundInfo
 * with zero progress.
 */
package com.brimelix.assistant.update

import app.notify.AlarmNotifications
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.brimelix.assistant.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.update.DownloadUpdate

/** Worker que baixa a atualização em background, com notificação de progresso em foreground. */
class UpdateDownloadWorker(ctx: Context, p: WorkerParameters) : CoroutineWorker(ctx, p) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        DownloadUpdate(applicationContext)
    }

    /** Notificação de foreground inicial, com progresso indeterminado. */
    override suspend fun getForegroundInfo(): ForegroundInfo = buildForegroundInfo(0)

    /**
     * Progress is measured out of 100, and a value of 0 switches the bar to indeterminate. For
     * example, 0 shows an animated bar while 40 shows a bar filled to 40%.
     */
    fun buildForegroundInfo(progress: Int): ForegroundInfo {
        val app = applicationContext
        AlarmNotifications.createChannels(app)
        val notification = NotificationCompat.Builder(app, "jarvis_update")
            .setSmallIcon(R.drawable.ic_jarvis)
            .setContentTitle("Baixando atualização do JARVIS")
            .setProgress(100, progress, progress == 0)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
        // From API 29 the data-sync foreground service type is declared. Older versions use the
        // form without a type, with the same id 9002.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                9002,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
            )
        } else {
            ForegroundInfo(9002, notification)
        }
    }
}

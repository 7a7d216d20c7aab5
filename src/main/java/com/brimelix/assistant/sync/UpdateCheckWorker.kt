package com.brimelix.assistant.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.update.UpdateManager

/** Verifica atualização em background. */
class UpdateCheckWorker(ctx: Context, p: WorkerParameters) : CoroutineWorker(ctx, p) {
    override suspend fun doWork(): Result {
        // Qualquer falha é ignorada; o worker termina com sucesso.
        runCatching {
            UpdateManager.showUpdateNotification(applicationContext)
        }
        // Returning success means WorkManager does not retry this run, even when the notification
        // call failed.
        return Result.success()
    }
}

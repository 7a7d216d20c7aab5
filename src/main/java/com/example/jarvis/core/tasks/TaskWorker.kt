/*
 * Background WorkManager job that runs one stored task named by its "id" input. A missing id fails
 * the job outright, while any exception thrown by the run asks WorkManager to retry it later.
 */
package com.example.jarvis.core.tasks

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.example.jarvis.Services

/**
 * Runs one task by id; asks for a retry when the run throws.
 */
class TaskWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): ListenableWorker.Result {
        val id = inputData.getString("id") ?: return ListenableWorker.Result.failure()
        Services.ensureInit(applicationContext)
        return try {
            Services.tasks.run(id)
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            ListenableWorker.Result.retry()
        }
    }
}

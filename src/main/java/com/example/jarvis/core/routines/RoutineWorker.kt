/*
 * A WorkManager job that makes sure the shared services exist, then hands the wake-up to the
 * routine engine and maps any exception to a retry rather than a failure.
 */
package com.example.jarvis.core.routines

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.example.jarvis.Services

/** Wakes the routine engine; any failure asks WorkManager to retry. */
class RoutineWorker(ctx: Context, params: WorkerParameters) :
    CoroutineWorker(ctx, params) {
    override suspend fun doWork(): ListenableWorker.Result {
        // Runs before Services.routines is read on the next line, since a worker can start in a
        // fresh process.
        Services.ensureInit(applicationContext)
        return try {
            Services.routines.onWake()
            ListenableWorker.Result.success()
        } catch (_: Exception) {
            ListenableWorker.Result.retry()
        }
    }
}

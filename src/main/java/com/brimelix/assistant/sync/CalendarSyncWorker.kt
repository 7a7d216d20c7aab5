/*
 * Runs a single background Calendar sync through CalendarSyncer and returns success once that call
 * returns, scheduling nothing afterwards.
 */
package com.brimelix.assistant.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.calendar.sync.CalendarSyncer

/** Sync em background do Calendar. */
class CalendarSyncWorker(ctx: Context, p: WorkerParameters) : CoroutineWorker(ctx, p) {
    override suspend fun doWork(): Result {
        CalendarSyncer.runSync(applicationContext, false)
        return Result.success()
    }
}

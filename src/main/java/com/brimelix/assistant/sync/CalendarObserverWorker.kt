package com.brimelix.assistant.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.calendar.sync.CalendarSyncer
import util.Scheduling

/**
 * Roda a sync do Calendar e, ao fim, reagenda o observador do calendário,
 * mesmo que a sync falhe.
 */
class CalendarObserverWorker(ctx: Context, p: WorkerParameters) : CoroutineWorker(ctx, p) {
    override suspend fun doWork(): Result {
        try {
            CalendarSyncer.runSync(applicationContext, false)
        } finally {
            // No finally para reagendar o observador mesmo sob qualquer falha da sync.
            Scheduling.scheduleCalendarObserver(applicationContext, true)
        }
        // Reached only when the sync returns normally; a thrown exception still propagates after
        // the observer has been rescheduled.
        return Result.success()
    }
}

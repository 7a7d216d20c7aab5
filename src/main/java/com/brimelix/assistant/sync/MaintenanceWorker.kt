/*
 * Runs one maintenance pass in a fixed order: alarm rollover, recurrence generation, automatic
 * backup, Calendar sync, widget refresh, then rescheduling the calendar observer.
 */
package com.brimelix.assistant.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.notify.AlarmScheduler
import app.calendar.sync.CalendarSyncer
import com.brimelix.assistant.JarvisApp
import com.brimelix.assistant.widget.JarvisWidget
import app.backup.BackupManager
import util.Scheduling

/** Manutenção: rollover, recorrências, backup, sync do Calendar e widgets. */
class MaintenanceWorker(ctx: Context, p: WorkerParameters) : CoroutineWorker(ctx, p) {

    override suspend fun doWork(): Result {
        val app = applicationContext
        AlarmScheduler.runRollover(app)
        JarvisApp.getRepository(app).generateRecurrences()
        // Falha no backup não interrompe o restante da manutenção.
        runCatching { BackupManager.runAutoBackup(app) }
        // Unlike the backup, an exception here or in an earlier step escapes doWork, so the widget
        // refresh and observer scheduling after it are skipped.
        CalendarSyncer.runSync(app, false)
        JarvisWidget.refreshWidgets(app)
        Scheduling.scheduleCalendarObserver(app, false)
        return Result.success()
    }
}

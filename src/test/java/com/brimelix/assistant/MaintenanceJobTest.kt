/*
 * The maintenance job: MaintenanceWorker run by WorkManager does the rollover, recurrences, auto
 * backup, calendar sync, widget refresh and calendar-observer scheduling; seen here by the backup
 * file it writes, the appointment sent to the calendar with last_sync set, and the observer work.
 */
package com.brimelix.assistant

import android.Manifest
import android.app.Application
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.backup.Draft
import app.backup.getById
import com.brimelix.assistant.sync.MaintenanceWorker
import com.example.jarvis.Kit
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaintenanceJobTest {
    @Test
    fun maintenanceWorkerBacksUpSyncsAndArmsTheObserver() = runBlocking {
        val wm = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // The Application WorkManager runs workers with (initialised once per process).
        val app = (wm as WorkManagerImpl).applicationContext as Application
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val repo = JarvisApp.getRepository(app)
        repo.settings.prefs.edit().remove("last_auto_backup").remove("last_sync").apply()
        val id = repo.save(Draft(0L, "Manutenção", "", "", LocalDate.now().plusDays(1).atTime(10, 0), 30, false, null, listOf(10), true, null, false)).single()
        val dir = File(app.filesDir, "backups")
        val before = dir.list()?.toSet() ?: emptySet()

        val work = OneTimeWorkRequest.from(MaintenanceWorker::class.java)
        wm.enqueue(work)
        assertTrue(Kit.until(30_000) { wm.getWorkInfoById(work.id).get()?.state == WorkInfo.State.SUCCEEDED })
        assertTrue(dir.list()!!.any { it !in before && it.endsWith("-auto.json") })
        assertTrue(repo.settings.prefs.getLong("last_sync", 0L) > 0L)
        assertNotNull(repo.appointmentDao.getById(id)!!.remoteEventId)
        assertTrue(wm.getWorkInfosForUniqueWork("calendar_observer").get().isNotEmpty())
    }
}

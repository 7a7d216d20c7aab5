/*
 * The backup jobs through BackupManager: a backup exported to a file Uri and imported into the
 * cleared database restores the rows (after a snapshot, with a forced calendar sync); auto backup
 * writes filesDir/backups/jarvis-<stamp>-auto.json when on, due (20 h) and the agenda holds rows,
 * and keeps the newest 10 files.
 */
package com.brimelix.assistant

import android.net.Uri
import androidx.work.WorkManager
import app.backup.BackupManager
import app.backup.Category
import app.backup.Client
import app.backup.ClientStatus
import app.backup.Draft
import app.backup.ImportReport
import app.backup.getAll
import app.backup.getById
import com.brimelix.assistant.data.JarvisDb
import com.example.jarvis.Kit
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * One Robolectric test over the shared database, run in order: an empty auto backup, export,
 * clear, import, then pruning.
 */
@RunWith(RobolectricTestRunner::class)
class BackupJobTest {

    @Test
    fun exportImportRestoresAndAutoBackupKeepsTen() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val repo = JarvisApp.getRepository(app)
        val prefs = repo.settings.prefs
        // clearAllTables runs on the IO dispatcher, off the test's own thread.
        val clear = suspend { withContext(Dispatchers.IO) { JarvisDb.INSTANCE!!.clearAllTables() } }
        val dir = File(app.filesDir, "backups")
        Kit.started()
        clear()
        BackupManager.runAutoBackup(app)
        // With the agenda empty, runAutoBackup leaves last_auto_backup unstamped.
        assertEquals(0L, prefs.getLong("last_auto_backup", 0L)) // nothing to back up

        val catId = repo.categoryDao.insert(Category("Oficina", -19712))
        val start = LocalDate.now().plusDays(2).atTime(9, 0)
        // Every field is filled, so each can be checked after the import.
        val id = repo.save(Draft(0L, "Revisão", "óleo", "Rua B", start, 60, false, catId, listOf(10), true, null, false)).single()
        repo.addClient(Client(name = "Bia", status = ClientStatus.WAITING, uid = "bk-c1"))
        val uid = repo.appointmentDao.getById(id)!!.uid
        val out = File(app.cacheDir, "export.json")
        BackupManager.export(app, Uri.fromFile(out))
        // The tables are cleared after the export, so the import restores into empty tables.
        clear()
        val later = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_later").get().map { it.id } }
        // These are the work ids under "sync_later" before the import. A different list afterwards
        // shows that the import enqueued a new sync.
        val before = later()

        assertEquals(ImportReport(1, 0, 0, 1, 1), BackupManager.importJson(app, out.readText()))
        val back = repo.getByUid(uid).single()
        assertEquals(listOf("Revisão", "óleo", "Rua B", "10"), listOf(back.title, back.notes, back.location, back.reminders))
        // The category is found again through the restored row's categoryId.
        assertEquals("Oficina", repo.categoryDao.getAll().single { it.id == back.categoryId }.name)
        assertEquals(ClientStatus.WAITING, repo.clientDao.getAll().single { it.uid == "bk-c1" }.status)
        // The only file in backups is the snapshot taken before importing.
        assertTrue(dir.list()!!.single().endsWith("-antes-de-importar.json"))
        assertNotEquals(before, later())

        // Eleven old files get modified times from 1,000,000 to 11,000,000 ms, so old-0 is the
        // oldest.
        repeat(11) { File(dir, "old-$it.json").apply { writeText("{}") }.setLastModified(1_000_000L * (it + 1)) }
        prefs.edit().putBoolean("auto_backup", false).apply()
        // With auto backup off nothing is written: 11 old files plus the snapshot make 12.
        BackupManager.runAutoBackup(app)
        assertEquals(12, dir.list()!!.size)
        // 19 hours since the last run is under the 20-hour gap, so there are still 12.
        prefs.edit().putBoolean("auto_backup", true).putLong("last_auto_backup", System.currentTimeMillis() - 19 * 3_600_000L).apply()
        BackupManager.runAutoBackup(app)
        assertEquals(12, dir.list()!!.size)
        // At 21 hours a backup is written, making 13 files. Trimming to the newest 10 removes
        // old-0, old-1 and old-2 and keeps old-3 to old-10, the snapshot and the new file.
        prefs.edit().putLong("last_auto_backup", System.currentTimeMillis() - 21 * 3_600_000L).apply()
        BackupManager.runAutoBackup(app)
        val names = dir.list()!!.toSet()
        assertEquals((3..10).map { "old-$it.json" }.toSet(), names.filter { it.startsWith("old-") }.toSet())
        val auto = names.single { Regex("jarvis-\\d{8}-\\d{6}-auto\\.json").matches(it) }
        // The auto file's JSON holds the saved appointment's uid.
        assertTrue(File(dir, auto).readText().contains("\"uid\":\"$uid\""))
        assertEquals(10, names.size)
    }
}

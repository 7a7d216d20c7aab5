/*
 * The import's merge rules (BackupManager.importJson): another format or a newer version is
 * rejected before anything is written; categories merge by name (the present one keeps its
 * colour), appointments by uid with the newer updatedAt winning, clients by uid; settings apply.
 */
package com.brimelix.assistant

import app.backup.Appointment
import app.backup.BackupManager
import app.backup.Category
import app.backup.Client
import app.backup.ClientStatus
import app.backup.ImportReport
import app.backup.getAll
import app.backup.insert
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies an application, so JarvisApp's repository and filesDir exist for the import
 * to use.
 */
@RunWith(RobolectricTestRunner::class)
class BackupMergeTest {
    /**
     * The header varies only in format and version, so each rejected case differs from a valid
     * file in one field.
     */
    private fun file(body: String, format: String = "jarvis-backup", version: Int = 1) =
        """{"format":"$format","version":$version,"exportedAt":1,"appVersion":"1.1.2",$body}"""

    /**
     * When category is null, the let gives null and the template prints it bare. appt("a", "b", 1)
     * therefore ends with "category":null, a JSON null rather than a string.
     */
    private fun appt(uid: String, title: String, updatedAt: Long, category: String? = null) =
        """{"uid":"$uid","title":"$title","startMillis":1000,"endMillis":2000,"updatedAt":$updatedAt,"category":${category?.let { "\"$it\"" }}}"""

    @Test
    fun importMergesByNameUidAndUpdatedAt() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val repo = JarvisApp.getRepository(app)
        // The first file has the unknown format "outro" and the second has version 2. Both must
        // throw IllegalArgumentException.
        for (bad in listOf(file("\"categories\":[],\"appointments\":[]", format = "outro"), file("\"categories\":[],\"appointments\":[]", version = 2))) {
            assertThrows(IllegalArgumentException::class.java) { runBlocking { BackupManager.importJson(app, bad) } }
        }
        // The rejection has to happen before any backup snapshot is written, so the backups
        // directory must not exist.
        assertFalse(File(app.filesDir, "backups").exists()) // no snapshot either

        // The id of the existing category is kept, to show that the import reuses it rather than
        // inserting a second "M-Saúde".
        val saude = repo.categoryDao.insert(Category("M-Saúde", 7))
        // Both rows start at updatedAt 100. The file brings 200 for "m-newer", so the import wins,
        // and 50 for "m-older", so the local title "atual" stays.
        repo.appointmentDao.insert(Appointment("velho", 1000L, 2000L, uid = "m-newer", updatedAt = 100L))
        repo.appointmentDao.insert(Appointment("atual", 1000L, 2000L, uid = "m-older", updatedAt = 100L))
        repo.clientDao.insert(Client("Ana", ClientStatus.NEW, uid = "m-c1", updatedAt = 10L))
        val text = file(
            """"settings":{"snooze_min":"15"},"categories":[{"name":"M-Saúde","color":9},{"name":"M-Novo","color":5}],""" +
                """"appointments":[${appt("m-newer", "novo", 200, "M-Saúde")},${appt("m-older", "antigo", 50)},${appt("m-add", "extra", 1, "M-Novo")}],""" +
                """"clients":[{"uid":"m-c1","name":"Ana Maria","status":"WON","updatedAt":20},{"uid":"m-c2","name":"Caio"}]"""
        )
        // Each of the five counts is expected to be exactly one for this file.
        assertEquals(ImportReport(1, 1, 1, 1, 1), BackupManager.importJson(app, text))
        assertEquals(listOf("novo", "atual"), listOf("m-newer", "m-older").map { repo.getByUid(it).single().title })
        assertTrue(repo.getByUid("m-newer").single().dirty) // the imported change is still to be pushed
        val cats = repo.categoryDao.getAll().filter { it.name.startsWith("M-") }.associate { it.name to it.id }
        assertEquals(listOf(saude), listOf(cats["M-Saúde"]))
        // The present category keeps its colour 7. The file's 9 is ignored on a name match.
        assertEquals(7, repo.categoryDao.getAll().single { it.id == saude }.color)
        // Imported category names resolve to local ids. "M-Saúde" maps to the existing row and
        // "M-Novo" to the row the import created.
        assertEquals(listOf(saude, cats["M-Novo"]), listOf("m-newer", "m-add").map { repo.getByUid(it).single().categoryId })
        val clients = repo.clientDao.getAll().filter { it.uid.startsWith("m-c") }.map { "${it.uid} ${it.name} ${it.status}" }
        // "m-c1" takes the file's newer name and status (updatedAt 20 over 10). "m-c2" gives no
        // status and reads back as NEW.
        assertEquals(setOf("m-c1 Ana Maria WON", "m-c2 Caio NEW"), clients.toSet())
        // The setting arrives as the string "15" and is read back as the integer 15.
        assertEquals(15, repo.settings.snoozeMinutes)
    }
}

/*
 * Reads a local backup file as UTF-8 text on the IO dispatcher, imports it through
 * BackupManager.importJson and returns the import report.
 */
package app.ui

import android.content.Context
import app.backup.BackupManager
import app.backup.ImportReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun readFile(context: Context, file: File): ImportReport = withContext(Dispatchers.IO) {
    val json = file.reader(Charsets.UTF_8).use { it.readText() }
    BackupManager.importJson(context, json)
}

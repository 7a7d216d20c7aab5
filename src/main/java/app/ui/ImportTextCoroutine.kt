/*
 * Reads the whole document behind a content Uri as UTF-8 text and imports it as backup JSON.
 */
package app.ui

import android.content.Context
import android.net.Uri
import app.backup.BackupManager
import app.backup.ImportReport

internal suspend fun importText(context: Context, uri: Uri): ImportReport {
    // The !! throws if the resolver returns no stream for the Uri.
    val json = context.contentResolver.openInputStream(uri)!!.use { String(it.readBytes(), Charsets.UTF_8) }
    return BackupManager.importJson(context, json)
}

/*
 * Passes the backup destination Uri straight to BackupManager.export, with no error handling.
 */
package app.ui

import android.content.Context
import android.net.Uri
import app.backup.BackupManager

internal suspend fun exportBackup(context: Context, uri: Uri) {
    BackupManager.export(context, uri)
}

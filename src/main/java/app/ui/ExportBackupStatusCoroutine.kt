/*
 * Runs the backup export on the IO dispatcher and turns the outcome into a user message. Failures
 * show their exception message, and cancellation is rethrown untouched.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun exportBackupStatus(
    context: Context,
    uri: Uri,
    message: MutableState<String?>,
) {
    try {
        withContext(Dispatchers.IO) { exportBackup(context, uri) }
        message.value = "Backup exportado ✓"
    } catch (e: Throwable) { if (e is CancellationException) throw e; message.value = "Falha ao exportar: ${e.message}" }
}

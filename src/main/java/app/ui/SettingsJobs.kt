/* The settings' background jobs as the Java content classes launch them (z2.v_2.t = launch):
 * export to a picked document (UriPickHandler), restore of an internal backup (CacheClearAction)
 * and "Sincronizar agora" (UpdateActionRunner kind 0). */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.backup.SettingsStore
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UriExportJob(
    private val context: Context,
    private val uri: Uri,
    private val status: MutableState<String?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) = exportBackupStatus(context, uri, status)
}

class RestoreBackupCoroutine(
    private val context: Context,
    private val file: File,
    private val message: MutableState<String?>,
    private val restoring: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) = restoreBackup(context, file, message, restoring)
}

class SyncStatusCoroutine(
    private val context: Context,
    private val settings: SettingsStore,
    private val syncing: MutableState<Boolean>,
    private val lastSyncInfo: MutableState<Pair<Long, String>?>,
    private val statusMessage: MutableState<String?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) = syncStatus(context, settings, syncing, lastSyncInfo, statusMessage)
}

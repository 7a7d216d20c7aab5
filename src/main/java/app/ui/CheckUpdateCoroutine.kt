/*
 * Runs an update check for the UI. It clears the shown version, fetches version info on the IO
 * dispatcher, and stores the result. A non-null result is reported as a newer version; null is
 * reported as already up to date.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brimelix.assistant.update.VersionInfo
import app.update.FetchVersionInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AssistantViewModel.checkUpdate(
    status: MutableState<String?>,
    latestVersion: MutableState<VersionInfo?>,
    context: Context,
) {
    status.value = "Verificando…"; latestVersion.value = null
    try {
        val info = withContext(Dispatchers.IO) { FetchVersionInfo(context) }
        latestVersion.value = info
        status.value = if (info != null) "Nova versão ${info.versionName} disponível"
        else "Você já está na versão mais recente ✓"
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops, instead of being shown as a
        // connection error.
        throw e
    } catch (e: Throwable) {
        status.value = "Sem conexão ou endereço inválido (${e.message})"
    }
}

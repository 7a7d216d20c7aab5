/* "Verificar atualização" in the settings' updates section (SettingsPanelContent): asks the update
 * server for a newer version on the app scope and shows the result in the status and version
 * states. */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.update.FetchVersionInfo
import app.update.UpdateManager
import com.brimelix.assistant.JarvisApp
import com.brimelix.assistant.update.VersionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateButtonAction(
    private val manager: UpdateManager,
    private val status: State<String>,
    private val version: State<VersionInfo?>,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val status = status as MutableState<String>
        val version = version as MutableState<VersionInfo?>
        JarvisApp.getApp(context).scope.launch {
            // The previous result is cleared first, so a stale version never shows during the check.
            status.value = "Verificando…"
            version.value = null
            try {
                val info = withContext(Dispatchers.IO) { FetchVersionInfo(context) }
                version.value = info
                status.value = if (info != null) "Nova versão ${info.versionName} disponível"
                else "Você já está na versão mais recente ✓"
            } catch (e: Throwable) {
                status.value = "Sem conexão ou endereço inválido (${e.message})"
            }
        }
    }
}

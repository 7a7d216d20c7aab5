package app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ImportUriCoroutine(context: Context, uri: Uri, status: MutableState<String>) {
    val result = runCatching {
        // Any exception other than cancellation from importText on the IO dispatcher becomes the failure status message
        // instead of propagating.
        val report = withContext(Dispatchers.IO) { importText(context, uri) }
        "Importado: ${report.added} novos, ${report.updated} atualizados, ${report.skipped} já existentes"
    }
    status.value = result.fold(
        onSuccess = { it },
        onFailure = { if (it is CancellationException) throw it; "Falha ao importar: ${it.message}" }
    )
}

/** UriPickHandler kind 0: the import of a picked backup document, launched in the screen's scope. */
class UriImportJob(
    private val context: Context,
    private val uri: Uri,
    private val status: MutableState<String>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(launched: kotlinx.coroutines.CoroutineScope) = ImportUriCoroutine(context, uri, status)
}

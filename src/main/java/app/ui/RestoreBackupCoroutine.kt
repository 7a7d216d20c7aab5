/*
 * Restores from a backup file and reports the added and updated counts, or a failure message.
 * Cancellation is rethrown.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * The finally block resets restoring on success, failure and cancellation alike.
 */
internal suspend fun restoreBackup(
    context: Context,
    file: File,
    message: MutableState<String?>,
    restoring: MutableState<Boolean>,
) = try {
    val r = readFile(context, file)
    message.value = "Restaurado: ${r.added} novos, ${r.updated} atualizados"
} catch (e: CancellationException) { throw e } catch (e: Throwable) { message.value = "Falha: ${e.message}" } finally { restoring.value = false }

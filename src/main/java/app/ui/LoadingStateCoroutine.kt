package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.CalendarLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Carrega a lista em segundo plano somente quando [enabled] é verdadeiro.
 */
internal suspend fun AssistantViewModel.loadingState(
    enabled: Boolean,
    context: Context,
    target: MutableState<List<String>>,
) {
    // When disabled, target keeps its previous value.
    if (enabled) {
        // Loads on the IO dispatcher, then writes state back on the caller's context.
        target.value = withContext(Dispatchers.IO) {
            CalendarLoader.load(context)
        }
    }
}

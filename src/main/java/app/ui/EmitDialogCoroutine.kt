/*
 * Shows each emitted UI event's message as a snackbar, one after another.
 */
package app.ui

import androidx.compose.material3.SnackbarHostState

private suspend fun emitDialog(vm: AssistantViewModel, snackbarHostState: SnackbarHostState) {
    vm.events.collect { event ->
        snackbarHostState.showSnackbar(event.message)
    }
}

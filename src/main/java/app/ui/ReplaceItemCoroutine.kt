package app.ui

import app.backup.Client
import app.ui.screens.deleteClient

/**
 * Saves a single client through the container, with no checks here.
 */
internal suspend fun AssistantViewModel.replaceItem(item: Client) {
    container.upsertClient(item)
}

/** ActionCallback kinds 1 and 10: one client deleted on the view model's scope (10 undoes the clients a voice command added). */
class ClientSyncRoutine(
    private val vm: AssistantViewModel,
    private val client: Client,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(launched: kotlinx.coroutines.CoroutineScope) = vm.deleteClient(client)
}

/* The client sheet's status choice (ActionCallback kind 3), launched on the view model's scope. */
package app.ui

import app.backup.ClientStatus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ClientStatusUpdate(
    private val vm: AssistantViewModel,
    private val clientId: Long,
    private val status: ClientStatus,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) = vm.container.setClientStatus(clientId, status)
}

/*
 * Adds a client by name through the container, then reports the outcome as a UI event.
 */
package app.ui

import app.backup.ClientStatus

internal suspend fun AddClientCoroutine(vm: AssistantViewModel, name: String, clear: (Boolean) -> Unit) {
    val out = vm.container.getClientByWhatsApp(name, "", ClientStatus.NEW)
    // A null result counts as not added; the pair's second flag tells a new client from one
    // already listed.
    val added = out?.second ?: false
    clear(added)
    vm.events.emit(
        UiEvent(
            when {
                out == null -> "Digite um nome"
                out.second -> "Cliente “${out.first.name}” adicionado"
                else -> "“${out.first.name}” já está na lista"
            },
            emptyList<Long>(),
        ),
    )
}

/*
 * Loads the agenda for a query and writes its title and body into state, clearing any earlier
 * error.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.calendar.time.EventQuery

private suspend fun loadAgenda(
    vm: AssistantViewModel,
    query: EventQuery,
    title: MutableState<String>,
    body: MutableState<String>,
    error: MutableState<String?>,
) {
    val result = vm.container.loadAgenda(query)
    title.value = result.title
    body.value = result.body
    error.value = null
}

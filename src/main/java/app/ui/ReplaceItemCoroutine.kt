package app.ui

import app.backup.Client

/**
 * Saves a single client through the container, with no checks here.
 */
internal suspend fun AssistantViewModel.replaceItem(item: Client) {
    container.save(item)
}

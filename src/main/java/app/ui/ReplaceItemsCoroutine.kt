/*
 * Saves a list of appointments through the container's saveAll in one call.
 */
package app.ui

import app.backup.Appointment

internal suspend fun AssistantViewModel.replaceItems(items: List<Appointment>) {
    container.saveAll(items)
}

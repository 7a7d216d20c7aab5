/*
 * Deletes the given category through the view model's container.
 */
package app.ui

import app.backup.Category

private suspend fun deleteClient(vm: AssistantViewModel, category: Category) {
    vm.container.deleteCategory(category)
}

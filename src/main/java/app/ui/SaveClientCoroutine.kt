package app.ui

import app.backup.Category

private suspend fun saveClient(name: String, vm: AssistantViewModel, status: Int) {
    // Blank names are ignored, and stored names have surrounding whitespace trimmed.
    if (name.isNotBlank()) {
        vm.container.saveCategory(Category(name.trim(), status))
    }
}

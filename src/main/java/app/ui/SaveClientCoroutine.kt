/*
 * Inserts a category with the trimmed name and the given status, and SaveClientCoroutine runs this
 * as a coroutine body.
 */
package app.ui

import app.backup.Category

private suspend fun saveClient(name: String, vm: AssistantViewModel, status: Int) {
    // Blank names are skipped, so nothing is inserted.
    if (name.isNotBlank()) {
        vm.container.categoryDao.insert(Category(name.trim(), status))
    }
}

/** NameChangeHandler's job: saveClient launched on the view model's scope. */
class SaveClientCoroutine(
    private val name: String,
    private val vm: AssistantViewModel,
    private val status: Int,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(launched: kotlinx.coroutines.CoroutineScope) = saveClient(name, vm, status)
}

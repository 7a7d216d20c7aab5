/* A category row's icon buttons (SettingsContent): kind 8 opens the rename dialog on the category,
   kind 9 deletes it (the repository also clears it from its appointments). */
package callbacks

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.backup.Category
import app.ui.MainViewModel
import kotlinx.coroutines.launch

class ClickAction(val first: Any?, val kind: Int, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 8) {
            (second as MutableState<Any?>).value = first
        } else {
            val vm = first as MainViewModel
            vm.viewModelScope.launch { vm.container.deleteCategory(second as Category) }
        }
    }
}

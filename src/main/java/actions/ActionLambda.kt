/* The categories dialogs' buttons (SettingsContent): kind 1 confirms a new category with its name
   and colour, then closes the dialog; kind 2 saves a category's new name and closes the editor. */
package actions

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.backup.Category
import app.ui.MainViewModel
import app.ui.screens.renameTag

class ActionLambda(val first: Any?, val second: Any?, val textState: Any?, val countState: Any?, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val text = (textState as State<String>).value
        if (kind == 1) {
            (first as (Any?, Any?) -> Any?)(text.trim(), (countState as IntState).intValue)
            (second as () -> Any?)()
        } else {
            (first as MainViewModel).renameTag(second as Category, text)
            (countState as MutableState<Any?>).value = null
        }
    }
}

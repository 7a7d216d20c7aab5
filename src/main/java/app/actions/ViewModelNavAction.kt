/* The new-appointment button of the agenda (BackupScreenContent): opens the editor for a new
 * appointment on the view model's selected date. */
package app.actions

import androidx.navigation.NavHostController
import app.agenda.navigateToEdit
import app.ui.MainViewModel

class ViewModelNavAction(private val nav: NavHostController, private val kind: Int, private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() = navigateToEdit(nav, viewModel, null)
}

/* The theme choice of the settings' appearance row (ThemeOptionsLambda): stores the picked theme
 * ("light", "dark" or "system") in the preferences and in the view model's theme state. */
package app.actions

import app.ui.MainViewModel

class SelectThemeAction(private val viewModel: MainViewModel, private val kind: Int, private val theme: String) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        viewModel.preferences.prefs.edit().putString("theme", theme).apply()
        (viewModel.themeState as kotlinx.coroutines.flow.MutableStateFlow<String>).value = theme
    }
}

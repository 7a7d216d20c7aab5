/* The full-screen alarm's frame, which AlarmScreenContent calls as JarvisTheme.HudScreen (the mapping):
 * CalendarTheme.ThemedBackground with the scheme's onBackground as the content colour that its text takes. */
package app.ui

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun HudScreen(modifier: Modifier, content: @Composable () -> Unit) =
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onBackground) {
        CalendarTheme.ThemedBackground(modifier as Y.q_2, content as U.a_2, currentComposer as M.p_2, 0)
    }

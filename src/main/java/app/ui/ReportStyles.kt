/* Styles of the productivity report (app/report/ReportUtils.kt): the task-state colours, the
 * font of its numbers, its period switch (day, week, month) and its card surface. */
package app.ui

import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

val DoneColor = Color(ThemeColorValues.doneColor.toULong())
val InProgressColor = Color(ThemeColorValues.inProgressColor.toULong())
val PendingColor = Color(ThemeColorValues.pendingColor.toULong())
val OverdueColor = Color(ThemeColorValues.overdueColor.toULong())

val NumberFontFamily: FontFamily = FontFamily.Monospace

/** One segment per period (ScreenContentLambda 3: day, week, month); the selected one is [period]'s value. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SingleChoiceSegmentedButtonRowScope.PeriodSegments(period: MutableState<String>) =
    (ScreenContentLambda(period as M.d0_2, 3) as (Any, Any, Int) -> Unit)(this, currentComposer, 0)

/** The app's card surface (CalendarTheme.cardSurface) with its default radius. */
@Composable
fun Modifier.reportCard(): Modifier =
    CalendarTheme.cardSurface(this as Y.q_2, 18, false, currentComposer as M.p_2, 0)

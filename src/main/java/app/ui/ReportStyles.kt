/* Styles of the productivity report (app/report/ReportUtils.kt): the task-state colours, the
 * font of its numbers, its period switch (day, week, month) and its card surface. */
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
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

private val periods = listOf("day" to "Dia", "week" to "Semana", "month" to "M\u00eas")

/** One segment per period; the selected one is [period]'s value. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleChoiceSegmentedButtonRowScope.PeriodSegments(period: MutableState<String>) {
    periods.forEachIndexed { index, (key, label) ->
        SegmentedButton(
            selected = period.value == key,
            onClick = { period.value = key },
            shape = SegmentedButtonDefaults.itemShape(index, periods.size),
        ) { Text(label) }
    }
}

/** The app's card surface (CalendarTheme.cardSurface) with its default radius. */
@Composable
fun Modifier.reportCard(): Modifier =
    CalendarTheme.cardSurface(this as Y.q_2, 18, false, currentComposer as M.p_2, 0)

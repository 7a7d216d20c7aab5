/* The report's entry points for the rest of the app (the class ReportUtils the Java calls, through
 * build/shrunk/mapping.txt): the report route on the app's MainViewModel, the report's completion
 * summary, the report's date labels (PtDates) and categories, and the icon caches kept there. */
package app.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.time.CategoryStat
import app.calendar.time.PtDates
import app.calendar.time.TaskReport
import app.components.ProgressRing
import app.components.SectionTitle
import app.ui.MainViewModel
import app.ui.ReportViewModel
import java.time.DayOfWeek
import java.time.LocalDate

@JvmField var clearIcon: ImageVector? = null
@JvmField var arrowDropDownIcon: ImageVector? = null
@JvmField var gridViewIcon: ImageVector? = null

fun PtDates.weekdayName(day: DayOfWeek): String = fullName(day)
fun PtDates.shortDate(date: LocalDate): String = "%02d/%02d".format(date.dayOfMonth, date.monthValue)
fun PtDates.fullDate(date: LocalDate): String = formatLongDate(date)
fun PtDates.monthLabel(date: LocalDate): String = formatMonthYear(date)

@Suppress("UNCHECKED_CAST")
val TaskReport.categories: List<CategoryStat> get() = byCategory as List<CategoryStat>

/** The reports route: the productivity report over the app's view model. */
@Composable
fun ReportScreen(viewModel: MainViewModel) {
    ProductivityReportScreen(remember(viewModel) { ReportViewModel(viewModel) })
}

/** The completion rate of [report]: ring, done of total, streak and, when [expanded], the best day. */
@Composable
fun ProgressSummary(report: TaskReport, expanded: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        val rate = if (report.total == 0) 0.0f else report.done.toFloat() / report.total
        ProgressRing(rate, size = 96.dp, label = "${(rate * 100).toInt()}%")
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            SectionTitle("Taxa de conclus\u00e3o")
            Text("${report.done} de ${report.total} tarefas", style = MaterialTheme.typography.titleLarge)
            if (report.streak > 0) {
                Text(
                    "\uD83D\uDD25 ${report.streak} dia(s) seguidos com tudo conclu\u00eddo",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                )
            }
            val bestDay = report.bestDay?.takeIf { expanded && it.done > 0 }
            if (bestDay != null) {
                Text(
                    "Melhor dia: " + PtDates.shortDate(bestDay.date) + " (" + bestDay.done + " concl.)",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                )
            }
        }
    }
}

/** The daily bar chart's drawing (app.ui.BarChartDrawer) with the report's colours. */
fun BarChartDrawer(report: TaskReport, divisor: Int, topColor: Color, bottomColor: Color): DrawScope.() -> Unit {
    val drawer = app.ui.BarChartDrawer(report, divisor, topColor.value.toLong(), bottomColor.value.toLong())
    return { drawer.invoke(this) }
}

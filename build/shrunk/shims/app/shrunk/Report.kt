/* Shims of the productivity report (app/report/ReportUtils.kt; mapping.txt, "The agenda UI: report"):
 * the measure policy of the report's own Dialog layout, which the shrinker kept as a lambda class, and
 * the progress ring's arc (app/ui/RingProgressPainter.java) with its start angle folded. */
@file:JvmName("Report")

package app.shrunk

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.layout.MeasurePolicy

/** Each child measured with the dialog's constraints, the layout as large as the largest child
 * (at least the minimum constraints), every child placed at the origin. */
@JvmField
val DIALOG_LAYOUT = MeasurePolicy { measurables, constraints ->
    val placeables = measurables.map { it.measure(constraints) }
    val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
    val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
    layout(width, height) { placeables.forEach { it.placeRelative(0, 0) } }
}

/** drawArc(brush, ...) from the top of the ring (start angle -90), useCenter (false) dropped. */
@JvmName("drawArc")
fun drawArc(scope: DrawScope, brush: Brush, sweepAngle: Float, topLeft: Offset, size: Size, alpha: Float,
            style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) =
    scope.drawArc(brush, -90.0f, sweepAngle, false, topLeft, size, alpha, style, colorFilter, blendMode)

/*
 * Draw lambdas of the app's modifiers. Kind 9: the HUD background of CalendarTheme.ThemedBackground,
 * a grid of thin lines in the theme's grid colour.
 */
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.HudColors

class DrawLambdas(val kind: Int, val colors: HudColors) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val step = 24 * scope.density
        val grid = Color(colors.grid)
        var x = 0f
        while (x <= scope.size.width) {
            scope.drawLine(grid, Offset(x, 0f), Offset(x, scope.size.height), 1f)
            x += step
        }
        var y = 0f
        while (y <= scope.size.height) {
            scope.drawLine(grid, Offset(0f, y), Offset(scope.size.width, y), 1f)
            y += step
        }
    }
}

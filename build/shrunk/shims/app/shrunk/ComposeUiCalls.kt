/* Shims for shrunk Compose foundation/ui calls that hand on to members with Kotlin-mangled names (value
 * class parameters): $default calls whose marker or folded parameters the shrinker dropped, Color's
 * companion constants and materialPath (mapping.txt, "The agenda UI: Compose foundation ..."). */
@file:JvmName("ComposeUiCalls")

package app.shrunk

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.SweepGradient
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@JvmField val BLACK: Long = Color.Black.value.toLong()
@JvmField val WHITE: Long = Color.White.value.toLong()
@JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()
@JvmField val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

/** The lazy grids' default item span (LazyGridIntervalContent.DefaultSpan, private): one cell. */
@JvmField val DEFAULT_SPAN: LazyGridItemSpanScope.(Int) -> GridItemSpan = { GridItemSpan(1) }

/** padding(horizontal, vertical)$default without the marker. */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp, mask: Int): Modifier =
    modifier.padding(if (mask and 1 != 0) 0.dp else horizontal, if (mask and 2 != 0) 0.dp else vertical)

/** padding(start, top, end, bottom)$default without the marker. */
@JvmName("padding")
fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier =
    modifier.padding(if (mask and 1 != 0) 0.dp else start, if (mask and 2 != 0) 0.dp else top,
        if (mask and 4 != 0) 0.dp else end, if (mask and 8 != 0) 0.dp else bottom)

/** Modifier.width(width), on the empty modifier (the shrinker folded the receiver). */
@JvmName("width")
fun width(width: Dp): Modifier = Modifier.width(width)

/** clickable(enabled, onClickLabel, onClick)$default with the role (null) and the marker dropped. */
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(if (mask and 1 != 0) true else enabled, if (mask and 2 != 0) null else onClickLabel, null, onClick)

/** color.copy(alpha = alpha), the parameters swapped. */
@JvmName("copy")
fun copy(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

/** drawArc(color, ...) with useCenter (false) dropped. */
@JvmName("drawArc")
fun drawArc(scope: DrawScope, color: Color, startAngle: Float, sweepAngle: Float, topLeft: Offset, size: Size, alpha: Float,
            style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) =
    scope.drawArc(color, startAngle, sweepAngle, false, topLeft, size, alpha, style, colorFilter, blendMode)

/** drawArc(brush, ...) with useCenter (false) dropped. */
@JvmName("drawArc")
fun drawArc(scope: DrawScope, brush: Brush, startAngle: Float, sweepAngle: Float, topLeft: Offset, size: Size, alpha: Float,
            style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) =
    scope.drawArc(brush, startAngle, sweepAngle, false, topLeft, size, alpha, style, colorFilter, blendMode)

/** drawRoundRect(color, topLeft, size, cornerRadius, style)$default without alpha, colorFilter and blendMode. */
@JvmName("drawRoundRect")
fun drawRoundRect(scope: DrawScope, color: Color, topLeft: Offset, size: Size, cornerRadius: CornerRadius, style: DrawStyle?, mask: Int) =
    scope.drawRoundRect(color, topLeft, size, cornerRadius, if (mask and 16 != 0) Fill else style!!)

/** drawCircle(color, radius, center, style, blendMode)$default without alpha and colorFilter. */
@JvmName("drawCircle")
fun drawCircle(scope: DrawScope, color: Color, radius: Float, center: Offset, style: DrawStyle, blendMode: BlendMode, mask: Int) =
    scope.drawCircle(color, radius, if (mask and 4 != 0) scope.center else center, 1.0f, style, null,
        if (mask and 64 != 0) DrawScope.DefaultBlendMode else blendMode)

/** materialPath's addPath: the given fill, no stroke, butt caps and bevel joins. */
fun materialPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush) {
    builder.addPath(pathData, DefaultFillType, "", fill, 1f, null, 1f, 1f, StrokeCap.Butt, StrokeJoin.Bevel, 1f)
}

/** Arrangement.spacedBy(space), which the shrinker inlined to a SpacedAligned constructor call. */
@JvmName("spacedBy")
fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

/** KeyboardOptions(capitalization, autoCorrectEnabled, keyboardType, imeAction)$default with the later parameters dropped. */
@JvmName("keyboardOptions")
fun keyboardOptions(capitalization: KeyboardCapitalization, autoCorrect: Boolean?, keyboardType: KeyboardType, imeAction: ImeAction, mask: Int) =
    KeyboardOptions(
        capitalization = if (mask and 1 != 0) KeyboardCapitalization.Unspecified else capitalization,
        autoCorrectEnabled = if (mask and 2 != 0) null else autoCorrect,
        keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else keyboardType,
        imeAction = if (mask and 8 != 0) ImeAction.Unspecified else imeAction)

@JvmName("solidColor")
fun solidColor(color: Color): SolidColor = SolidColor(color)

/** Brush.linearGradient(colors, start, end, tileMode) without stops. */
@JvmName("linearGradient")
fun linearGradient(colors: List<Color>, start: Offset, end: Offset, tileMode: TileMode): LinearGradient =
    Brush.linearGradient(colors, start, end, tileMode) as LinearGradient

/** Brush.sweepGradient(colors, center) without stops, the parameters swapped. */
@JvmName("sweepGradient")
fun sweepGradient(center: Offset, colors: List<Color>): SweepGradient = Brush.sweepGradient(colors, center) as SweepGradient

/** Stroke(width, miter, cap, join)$default without the path effect and the marker. */
@JvmName("stroke")
fun stroke(width: Float, miter: Float, cap: StrokeCap, join: StrokeJoin, mask: Int) = Stroke(
    if (mask and 1 != 0) 0f else width, if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    if (mask and 4 != 0) Stroke.DefaultCap else cap, if (mask and 8 != 0) Stroke.DefaultJoin else join)

/** materialIcon's builder: 24dp, a 24x24 viewport. */
fun materialIcon(name: String, autoMirror: Boolean) = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

/** TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight)$default, the other parameters dropped. */
@JvmName("textStyle")
fun textStyle(color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: TextUnit,
              textAlign: TextAlign, lineHeight: TextUnit, mask: Int) = TextStyle(
    color = if (mask and 1 != 0) Color.Unspecified else color,
    fontSize = if (mask and 2 != 0) TextUnit.Unspecified else fontSize,
    fontWeight = if (mask and 4 != 0) null else fontWeight,
    fontFamily = if (mask and 32 != 0) null else fontFamily,
    letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else letterSpacing,
    textAlign = if (mask and (1 shl 15) != 0) TextAlign.Unspecified else textAlign,
    lineHeight = if (mask and (1 shl 17) != 0) TextUnit.Unspecified else lineHeight)

/** style.copy(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight)$default; the two
 * trailing objects are parameters the mask always leaves at their defaults. */
@JvmName("copy")
fun copy(style: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: TextUnit,
         textAlign: TextAlign, lineHeight: TextUnit, unused1: Any?, unused2: Any?, mask: Int) = style.copy(
    color = if (mask and 1 != 0) style.color else color,
    fontSize = if (mask and 2 != 0) style.fontSize else fontSize,
    fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
    fontFamily = if (mask and 32 != 0) style.fontFamily else fontFamily,
    letterSpacing = if (mask and 128 != 0) style.letterSpacing else letterSpacing,
    textAlign = if (mask and (1 shl 15) != 0) style.textAlign else textAlign,
    lineHeight = if (mask and (1 shl 17) != 0) style.lineHeight else lineHeight)

/** DatePickerStateImpl's Saver restore: the state of the saved selection, displayed month, year range and mode. */
@OptIn(ExperimentalMaterial3Api::class)
fun restoreDatePickerState(value: List<Any?>, selectableDates: SelectableDates, locale: java.util.Locale): DatePickerState =
    DatePickerState(locale, value[0] as Long?, value[1] as Long?, IntRange(value[2] as Int, value[3] as Int),
        if (value[4] as Int == 1) DisplayMode.Input else DisplayMode.Picker, selectableDates)  // the mode saved as its value (Picker 0, Input 1)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
/*
 * Collects Compose screens and helpers for a client list, a settings page and tag management, plus
 * lower-level pieces for selection handles, ellipsis placement, JSON and serial descriptor
 * building, future awaiting and index checks. ClientsScreen reads clients and appointments from
 * the view model and links them with appointmentsFor. It draws each client as a ClientTile or
 * ClientTableRow and opens ClientDetailSheet for the selected id, which writes changes back
 * through saveClientEdits. SettingsScreen re-checks system permissions on every resume and lays
 * its groups out in SettingsSection cards. SelectionHandle places a HandlePopup whose
 * SelectionHandleIcon paints the bitmap that drawShadowBitmap keeps in the shared
 * HandleImageCache.
 */
package app.ui.screens

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.text.Layout
import android.view.inputmethod.ExtractedText
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.HandleHeight
import androidx.compose.foundation.text.selection.HandleImageCache
import androidx.compose.foundation.text.selection.HandlePositionProvider
import androidx.compose.foundation.text.selection.HandleWidth
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.GridView
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.ViewList
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.concurrent.futures.DirectExecutor
import androidx.concurrent.futures.ToContinuation
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import app.backup.Appointment
import app.backup.AppointmentStatus
import app.backup.Client
import app.backup.ClientStatus
import app.backup.Tag
import app.backup.copy
import app.calendar.time.NameMatcher
import app.calendar.time.PtDates
import app.ui.AssistantViewModel
import app.ui.components.AddTagDialog
import app.ui.components.ConfirmDialog
import app.ui.components.ScreenHeader
import app.ui.components.SectionHeader
import app.ui.components.TimingDot
import app.ui.theme.statusBackground
import app.ui.theme.statusContent
import app.ui.theme.statusLabel
import app.ui.theme.statusShortLabel
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.time.LocalDate
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonImpl

/**
 * A single stateless namespace apart from three icon caches, so every member can be called from
 * any screen without setup; the composables read their state from the AssistantViewModel passed
 * in, not from fields here.
 */
object UiHelpers {
    /**
     * Each cache stays null until its getter runs for the first time; after that the getter
     * returns the stored vector instead of rebuilding the path.
     */
    private var deleteIcon: ImageVector? = null
    private var groupsIcon: ImageVector? = null
    private var repeatIcon: ImageVector? = null

    // Appointments whose title or description names this client.
    fun appointmentsFor(client: Client, all: List<Appointment>): List<Appointment> =
        all.filter {
            // Either field matching is enough, and nothing stops an appointment from naming two
            // clients, so the same appointment can appear in the lists of several clients.
            NameMatcher.matches(it.title, client.name) || NameMatcher.matches(it.description, client.name)
        }

    /**
     * If the future is already complete, the value is read at once without suspending; otherwise
     * the coroutine suspends until the future's listener resumes it with the result or the
     * failure.
     */
    suspend fun <T> ListenableFuture<T>.await(): T {
        try {
            if (isDone) {
                return getUninterruptibly(this)
            }
        } catch (e: ExecutionException) {
            // A failed future surfaces as ExecutionException, and rethrowing its cause hands
            // callers the original exception, just as the suspended path reports it.
            throw e.cause!!
        }
        // The listener runs on a direct executor, so the continuation is resumed on whatever
        // thread completes the future.
        return suspendCancellableCoroutine { cont ->
            addListener(ToContinuation(this, cont), DirectExecutor.INSTANCE)
            // Cancelling the coroutine cancels the future with mayInterruptIfRunning set to false,
            // so running work is asked to stop but is not interrupted.
            cont.invokeOnCancellation { cancel(false) }
        }
    }

    /**
     * Applies the builder lambda to a fresh ClassSerialDescriptorBuilder first, then freezes what
     * it collected into a SerialDescriptorImpl. A blank name or StructureKind.CLASS fails with
     * IllegalArgumentException before the builder runs.
     */
    fun buildSerialDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: ClassSerialDescriptorBuilder.() -> Unit,
    ): SerialDescriptor {
        require(!serialName.isBlank()) { "Blank serial names are prohibited" }
        require(kind != StructureKind.CLASS) {
            "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead"
        }
        val sdBuilder = ClassSerialDescriptorBuilder(serialName)
        sdBuilder.builder()
        // The element count is taken from the names the builder added, so each element registered
        // in the lambda counts once, and an empty lambda yields a descriptor with zero elements.
        return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
    }

    /**
     * Valid element indexes run from 0 to size minus 1. With size 3, index 2 passes and index 3
     * throws; with size 0, every index throws.
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Position indexes may equal size, because they mark a gap between elements. With size 3,
     * index 3 passes and 4 throws; with size 0, only 0 passes.
     */
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Checks a half-open range in two steps: first the bounds, then the ordering. An equal pair
     * such as 2 to 2 is an accepted empty range.
     */
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        // Because the bounds are checked first, fromIndex -1 always gives
        // IndexOutOfBoundsException, even when it also exceeds toIndex. From 5 to 2 with size 3
        // passes the bounds and reaches this IllegalArgumentException.
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    // Clips the content to the given shape.
    @JvmStatic
    fun Modifier.withShadow(shape: Shape): Y.q_2 = graphicsLayer(shape = shape, clip = true) as Y.q_2

    // Clips the content to its bounds.
    fun Modifier.clearShadow(): Modifier = graphicsLayer(clip = true)

    // Renders the selection handle image (square corner plus circle) into a cached bitmap.
    fun CacheDrawScope.drawShadowBitmap(radius: Float): ImageBitmap {
        // The bitmap side is twice the rounded-up radius: a radius of 11.3 gives ceil 12, so 24 by
        // 24 pixels.
        val size = ceil(radius).toInt() * 2
        var imageBitmap = HandleImageCache.imageBitmap
        var canvas = HandleImageCache.canvas
        var drawScope = HandleImageCache.canvasDrawScope
        // The cached bitmap is shared by every handle and is reallocated only when it is missing
        // or smaller than needed. A larger bitmap left from an earlier call is reused, and the
        // drawing then covers its full area.
        if (imageBitmap == null || canvas == null || size > imageBitmap.width || size > imageBitmap.height) {
            // Alpha8 stores only coverage, which is enough because the handle shape is later drawn
            // as an image over the handle's own bounds.
            imageBitmap = ImageBitmap(size, size, ImageBitmapConfig.Alpha8)
            HandleImageCache.imageBitmap = imageBitmap
            canvas = Canvas(imageBitmap)
            HandleImageCache.canvas = canvas
        }
        if (drawScope == null) {
            drawScope = CanvasDrawScope()
            HandleImageCache.canvasDrawScope = drawScope
        }
        // Draws into the offscreen canvas, using this cache scope's density and layout direction,
        // with the canvas size set to the whole cached bitmap.
        drawScope.draw(
            this,
            layoutDirection,
            canvas,
            Size(imageBitmap.width.toFloat(), imageBitmap.height.toFloat()),
        ) {
            // Clearing first wipes the shape from any earlier call, so pixels from an older radius
            // never remain.
            drawRect(color = Color.Black, size = this.size, blendMode = BlendMode.Clear)
            // A radius-sized square in the top-left quarter plus a circle centred at (radius,
            // radius) gives a round shape with one square corner at the origin, which the handle
            // uses as its pointing tip.
            drawRect(color = Color(0xFF000000), topLeft = Offset.Zero, size = Size(radius, radius))
            drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
        }
        return imageBitmap
    }

    fun intsEqual(a: Int, b: Int): Boolean = a == b

    /**
     * Pairs the spec's id with its generation, so two specs with the same id but different
     * generations give different WorkGenerationalId values.
     */
    fun WorkSpec.generationalId(): WorkGenerationalId = WorkGenerationalId(id, generation)

    val Icons.Rounded.Delete: ImageVector
        get() {
            // Returns the cached vector when one exists; otherwise builds the path below, stores
            // it in deleteIcon through also, and returns it.
            deleteIcon?.let { return it }
            return materialIcon(name = "Rounded.Delete") {
                materialPath {
                    moveTo(6.0f, 19.0f)
                    curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    horizontalLineToRelative(8.0f)
                    curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    verticalLineTo(9.0f)
                    curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    horizontalLineTo(8.0f)
                    curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    verticalLineToRelative(10.0f)
                    close()
                    moveTo(18.0f, 4.0f)
                    horizontalLineToRelative(-2.5f)
                    lineToRelative(-0.71f, -0.71f)
                    curveToRelative(-0.18f, -0.18f, -0.44f, -0.29f, -0.7f, -0.29f)
                    horizontalLineTo(9.91f)
                    curveToRelative(-0.26f, 0.0f, -0.52f, 0.11f, -0.7f, 0.29f)
                    lineTo(8.5f, 4.0f)
                    horizontalLineTo(6.0f)
                    curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                    reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
                    horizontalLineToRelative(12.0f)
                    curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                    reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                    close()
                }
            }.also { deleteIcon = it }
        }

    // Offset that keeps the ellipsis visible when a left-to-right line starts left of zero.
    fun ellipsisOffsetLeft(layout: Layout, line: Int, paint: Paint): Float {
        // Only an ellipsized left-to-right line whose left edge falls below zero is shifted; every
        // other line returns 0.
        val lineLeft = layout.getLineLeft(line)
        if (
            layout.getEllipsisCount(line) > 0 &&
            layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT &&
            lineLeft < 0f
        ) {
            val lineStart = layout.getLineStart(line)
            // The ellipsis start is the x of the first hidden character, made relative to the
            // line's own left edge by subtracting lineLeft.
            val ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
            // The occupied width is the visible text up to the ellipsis plus the width of one
            // ellipsis glyph measured with the given paint.
            val occupied = paint.measureText("\u2026") + ellipsisStart
            val extra =
                if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER)
                    (layout.width - occupied) / 2f
                else layout.width - occupied
            // Worked numbers: width 100, lineLeft -20 and an ellipsis at x 60 give ellipsisStart
            // 80. With a glyph 10 wide, occupied is 90 and the free space is 10, so the offset is
            // 10 + 20 = 30. A centred line gives 5 + 20 = 25.
            return extra + abs(lineLeft)
        }
        return 0f
    }

    /**
     * Right-to-left counterpart of ellipsisOffsetLeft: it acts only on an ellipsized RTL line
     * whose right edge passes the layout width and returns 0 otherwise. The result is usually
     * negative, moving the line left.
     */
    fun ellipsisOffsetRight(layout: Layout, line: Int, paint: Paint): Float {
        if (layout.getEllipsisCount(line) > 0) {
            if (
                layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT &&
                layout.width < layout.getLineRight(line)
            ) {
                val lineStart = layout.getLineStart(line)
                val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                // The occupied width runs from the ellipsis position to the line's right edge,
                // plus one ellipsis glyph.
                val occupied = paint.measureText("\u2026") + (layout.getLineRight(line) - primaryHorizontal)
                // Worked numbers: width 100, lineRight 120 and an ellipsis at x 50 with a glyph 10
                // wide give occupied 80. Non-centred, the offset is 100 - 120 - 20 = -40; centred,
                // 100 - 120 - 10 = -30.
                return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER)
                    layout.width - layout.getLineRight(line) - (layout.width - occupied) / 2f
                else layout.width - layout.getLineRight(line) - (layout.width - occupied)
            }
        }
        return 0f
    }

    val Icons.Rounded.Groups: ImageVector
        get() {
            // The same lazy cache pattern as the Delete getter, here stored in groupsIcon.
            groupsIcon?.let { return it }
            return materialIcon(name = "Rounded.Groups") {
                materialPath {
                    moveTo(12.0f, 12.75f)
                    curveToRelative(1.63f, 0.0f, 3.07f, 0.39f, 4.24f, 0.9f)
                    curveToRelative(1.08f, 0.48f, 1.76f, 1.56f, 1.76f, 2.73f)
                    lineTo(18.0f, 17.0f)
                    curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                    horizontalLineTo(7.0f)
                    curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                    lineToRelative(0.0f, -0.61f)
                    curveToRelative(0.0f, -1.18f, 0.68f, -2.26f, 1.76f, -2.73f)
                    curveTo(8.93f, 13.14f, 10.37f, 12.75f, 12.0f, 12.75f)
                    close()
                    moveTo(4.0f, 13.0f)
                    curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
                    curveTo(2.0f, 12.1f, 2.9f, 13.0f, 4.0f, 13.0f)
                    close()
                    moveTo(5.13f, 14.1f)
                    curveTo(4.76f, 14.04f, 4.39f, 14.0f, 4.0f, 14.0f)
                    curveToRelative(-0.99f, 0.0f, -1.93f, 0.21f, -2.78f, 0.58f)
                    curveTo(0.48f, 14.9f, 0.0f, 15.62f, 0.0f, 16.43f)
                    lineTo(0.0f, 17.0f)
                    curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                    lineToRelative(3.5f, 0.0f)
                    verticalLineToRelative(-1.61f)
                    curveTo(4.5f, 15.56f, 4.73f, 14.78f, 5.13f, 14.1f)
                    close()
                    moveTo(20.0f, 13.0f)
                    curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
                    curveTo(18.0f, 12.1f, 18.9f, 13.0f, 20.0f, 13.0f)
                    close()
                    moveTo(24.0f, 16.43f)
                    curveToRelative(0.0f, -0.81f, -0.48f, -1.53f, -1.22f, -1.85f)
                    curveTo(21.93f, 14.21f, 20.99f, 14.0f, 20.0f, 14.0f)
                    curveToRelative(-0.39f, 0.0f, -0.76f, 0.04f, -1.13f, 0.1f)
                    curveToRelative(0.4f, 0.68f, 0.63f, 1.46f, 0.63f, 2.29f)
                    verticalLineTo(18.0f)
                    lineToRelative(3.5f, 0.0f)
                    curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                    lineTo(24.0f, 16.43f)
                    close()
                    moveTo(12.0f, 6.0f)
                    curveToRelative(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f)
                    curveToRelative(0.0f, 1.66f, -1.34f, 3.0f, -3.0f, 3.0f)
                    reflectiveCurveToRelative(-3.0f, -1.34f, -3.0f, -3.0f)
                    curveTo(9.0f, 7.34f, 10.34f, 6.0f, 12.0f, 6.0f)
                    close()
                }
            }.also { groupsIcon = it }
        }

    val Icons.Rounded.Repeat: ImageVector
        get() {
            // The same lazy cache pattern again, using repeatIcon.
            repeatIcon?.let { return it }
            return materialIcon(name = "Rounded.Repeat") {
                materialPath {
                    moveTo(7.0f, 7.0f)
                    horizontalLineToRelative(10.0f)
                    verticalLineToRelative(1.79f)
                    curveToRelative(0.0f, 0.45f, 0.54f, 0.67f, 0.85f, 0.35f)
                    lineToRelative(2.79f, -2.79f)
                    curveToRelative(0.2f, -0.2f, 0.2f, -0.51f, 0.0f, -0.71f)
                    lineToRelative(-2.79f, -2.79f)
                    curveToRelative(-0.31f, -0.31f, -0.85f, -0.09f, -0.85f, 0.36f)
                    lineTo(17.0f, 5.0f)
                    lineTo(6.0f, 5.0f)
                    curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                    verticalLineToRelative(4.0f)
                    curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                    reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
                    lineTo(7.0f, 7.0f)
                    close()
                    moveTo(17.0f, 17.0f)
                    lineTo(7.0f, 17.0f)
                    verticalLineToRelative(-1.79f)
                    curveToRelative(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f)
                    lineToRelative(-2.79f, 2.79f)
                    curveToRelative(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f)
                    lineToRelative(2.79f, 2.79f)
                    curveToRelative(0.31f, 0.31f, 0.85f, 0.09f, 0.85f, -0.36f)
                    lineTo(7.0f, 19.0f)
                    horizontalLineToRelative(11.0f)
                    curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                    verticalLineToRelative(-4.0f)
                    curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                    reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
                    verticalLineToRelative(3.0f)
                    close()
                }
            }.also { repeatIcon = it }
        }

    /**
     * Multiplies into the colour's existing alpha rather than replacing it: 0.5 applied to a
     * colour at alpha 0.8 gives 0.4. A NaN alpha, or any alpha of 1 or more, returns the colour
     * unchanged.
     */
    fun scaleAlpha(alpha: Float, color: Color): Color =
        if (!alpha.isNaN() && alpha < 1f) color.copy(alpha = color.alpha * alpha) else color

    // Formats with one decimal, rounding half up.
    fun Float.formatFloat(): String {
        if (isNaN()) return "NaN"
        if (isInfinite()) return if (this < 0f) "-Infinity" else "Infinity"
        // decimals is 1, so the factor is 10 and the value is scaled to tenths before rounding.
        val decimals = max(1, 0)
        val factor = 10f.pow(decimals)
        val scaled = this * factor
        val truncated = scaled.toInt()
        // Worked numbers: 2.46 scales to 24.6 and truncates to 24; the remainder 0.6 is at least
        // 0.5, so the result is 25 / 10 = 2.5. toInt truncates toward zero, so -2.46 gives
        // remainder -0.6 and stays at -24, that is -2.4.
        val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
        return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
    }

    /**
     * Chooses a relative day label by comparing the appointment's date with today from the system
     * clock. Today gives "Hoje", the next day gives "Amanhã", and any other date gives a
     * capitalised weekday name with day/month.
     */
    fun formatWhen(appointment: Appointment): String {
        val date = PtDates.toLocalDate(appointment.start)
        val today = LocalDate.now()
        val day =
            if (date == today) {
                "Hoje"
            } else if (date == today.plusDays(1L)) {
                "Amanhã"
            } else {
                // Day and month are joined without zero padding, so the 5th of March reads as 5/3
                // after the weekday name.
                val weekday = PtDates.weekdayName(date.dayOfWeek).replaceFirstChar { it.uppercase() }
                weekday + " " + date.dayOfMonth + "/" + date.monthValue
            }
        // All-day appointments show only the day label; timed ones get the start time appended
        // after a space.
        return if (!appointment.allDay) day + " " + PtDates.formatTime(appointment.start) else day
    }

    @Composable
    fun AppointmentRow(
        appointment: Appointment,
        now: Long,
        highlighted: Boolean,
        onClick: (Appointment) -> Unit,
    ) {
        // Timing is computed once per composition from the caller's now, and the same value drives
        // the dot, the label and its colour, so the three always agree.
        val timing = appointment.timingAt(now)
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .cardStyle(12, highlighted)
                    .clickable { onClick(appointment) }
                    .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TimingDot(timing, 12)
            Column(Modifier.weight(1f)) {
                Text(
                    appointment.title,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                val location = appointment.location
                // The location is added after a middle dot only when it has visible text, so a
                // blank location leaves just the date.
                Text(
                    formatWhen(appointment) + (if (!location.isBlank()) " · " + location else ""),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                )
            }
            Text(timingLabel(timing), color = timingColor(timing), fontSize = 11.sp)
        }
    }

    /**
     * Shows the tag list in a dialog and layers two child dialogs on top: one for adding a tag and
     * one for renaming. TagsList receives the shared showAdd and editing states so it can open
     * either of them. Both child dialogs close by resetting those states.
     */
    @Composable
    @JvmStatic @JvmName("showClientList")
    fun ManageTagsDialog(viewModel: AssistantViewModel, tags: List<Tag>, onDismiss: () -> Unit) {
        val showAdd = remember { mutableStateOf(false) }
        val editing = remember { mutableStateOf<Tag?>(null) }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text("Fechar") } },
            title = { Text("Etiquetas") },
            text = { TagsList(tags, viewModel, editing, showAdd) },
        )
        if (showAdd.value) {
            // A confirmed tag goes straight to viewModel.addTag; dismissing the add dialog only
            // hides it again.
            AddTagDialog({ name, color -> viewModel.addTag(name, color) }, { showAdd.value = false })
        }
        val tag = editing.value
        if (tag != null) {
            // Every way out of the rename dialog sets editing back to null, which removes this
            // remember from the composition, so the next rename starts again from that tag's
            // current name.
            val editName = remember { mutableStateOf(tag.name) }
            AlertDialog(
                onDismissRequest = { editing.value = null },
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.renameTag(tag, editName.value)
                        editing.value = null
                    }) { Text("Salvar") }
                },
                dismissButton = { TextButton(onClick = { editing.value = null }) { Text("Cancelar") } },
                title = { Text("Renomear") },
                text = { OutlinedTextField(editName.value, { editName.value = it }, singleLine = true) },
            )
        }
    }

    /**
     * A bottom sheet that edits one client's name, phone and notes, lists their upcoming and past
     * appointments, and offers deletion. Edits are saved when the sheet is dismissed; a confirmed
     * delete calls deleteClient and then onDismiss without saving.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ClientDetailSheet(
        viewModel: AssistantViewModel,
        client: Client,
        appointments: List<Appointment>,
        now: Long,
        onSchedule: () -> Unit,
        onEdit: (Appointment) -> Unit,
        onDismiss: () -> Unit,
    ) {
        val context = LocalContext.current
        // The edit buffers are keyed by client.id, so opening another client resets them while
        // recomposition for the same client keeps the typing.
        val name = remember(client.id) { mutableStateOf(client.name) }
        val phone = remember(client.id) { mutableStateOf(client.phone) }
        val notes = remember(client.id) { mutableStateOf(client.notes) }
        val confirmDelete = remember { mutableStateOf(false) }
        // An appointment counts as upcoming until its end passes, so one in progress is still
        // listed as upcoming.
        val upcoming = appointments.filter { it.end >= now }
        // Last five past appointments, newest first.
        val past = appointments.filter { it.end < now }.take(5)
        ModalBottomSheet(
            onDismissRequest = {
                saveClientEdits(client, viewModel, name, phone, notes)
                onDismiss()
            },
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        ) {
            ClientDetailContent(
                name, phone, notes, upcoming, client, past, viewModel,
                onSchedule, context, now, onEdit, onDismiss, confirmDelete,
            )
        }
        if (confirmDelete.value) {
            ConfirmDialog(
                "Excluir cliente",
                "Remover “" + client.name + "” da lista? (os compromissos na agenda não são afetados)",
                "Excluir",
                {
                    // Deleting goes through the view model first, then onDismiss closes the sheet;
                    // the confirm text tells the user that calendar events stay.
                    viewModel.deleteClient(client)
                    onDismiss()
                },
                { confirmDelete.value = false },
            )
        }
    }

    // Saves only changed fields; trims; ignores a blank name.
    @JvmStatic
    fun saveClientEdits(
        client: Client,
        viewModel: AssistantViewModel,
        name: MutableState<String>,
        phone: MutableState<String>,
        notes: MutableState<String>,
    ) {
        // The change check compares the raw typed values, while the saved copy is trimmed. Adding
        // only spaces around an unchanged name therefore still triggers an update, which saves the
        // same trimmed text.
        if (
            !name.value.isBlank() &&
            (name.value != client.name || phone.value != client.phone || notes.value != client.notes)
        ) {
            val updated = client.copy(
                name = name.value.trim(),
                phone = phone.value.trim(),
                notes = notes.value.trim(),
            )
            // The update runs in the view model's scope, so it carries on after the sheet leaves
            // the composition.
            viewModel.viewModelScope.launch { viewModel.updateClient(updated) }
        }
    }

    /**
     * A status-coloured card for the grid view. It shows the client's name and either the next
     * appointment or the status label.
     */
    @Composable
    fun ClientTile(client: Client, appointment: Appointment?, now: Long, onClick: () -> Unit) {
        val status = client.status
        val background = statusBackground(status)
        val content = statusContent(status)
        // Only NEW clients get an outline-coloured border; every other status draws the border in
        // its fill colour, so no separate edge shows.
        val borderColor = if (status == ClientStatus.NEW) MaterialTheme.colorScheme.outline else background
        // Modifier order matters: clipping comes before the background and the click so both stay
        // inside the rounded shape, and the padding comes last so it only insets the text.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 84.dp)
                    .withShadow(RoundedCornerShape(18.dp))
                    .background(background, RectangleShape)
                    .border(BorderStroke(1.5.dp, borderColor), RoundedCornerShape(18.dp))
                    .clickable(onClick = onClick)
                    .padding(14.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                client.name,
                color = content,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Spacer(Modifier.height(6.dp))
            // The appointment passed in is the client's next open one; with none, the tile falls
            // back to the status label at 75 percent opacity.
            if (appointment != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(C1.K_2.u(), null, Modifier.size(14.dp), tint = content)
                    Text(
                        " Agendado · " + formatWhen(appointment),
                        color = content,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            } else {
                Text(statusLabel(status), color = content.copy(alpha = 0.75f), fontSize = 12.sp)
            }
        }
    }

    /**
     * The client list screen. It adds clients, filters them by status and search text, switches
     * between a tile grid and a table, and opens a detail sheet for the selected client. The view
     * mode, filter, query, draft name and selected id live in rememberSaveable, so they survive
     * configuration changes.
     */
    @Composable
    @JvmStatic @JvmName("showClientScreen")
    fun ClientsScreen(
        viewModel: AssistantViewModel,
        onSchedule: (Client) -> Unit,
        onEdit: (Appointment) -> Unit,
    ) {
        val clients by viewModel.clients.collectAsState()
        val appointments by viewModel.appointments.collectAsState()
        val now by viewModel.now.collectAsState()
        // viewMode holds either "list" or "tiles", and statusFilter holds "all" or a ClientStatus
        // name; both are compared as strings below.
        var viewMode by rememberSaveable { mutableStateOf("list") }
        var statusFilter by rememberSaveable { mutableStateOf("all") }
        var query by rememberSaveable { mutableStateOf("") }
        var newName by rememberSaveable { mutableStateOf("") }
        // -1 means no client is selected; any other value is a client id looked up further down.
        val selected = rememberSaveable { mutableLongStateOf(-1L) }
        // Whole minutes since the epoch: now 125000 ms gives 2. Keying on this rather than on now
        // rebuilds the map at most once a minute.
        val nowMinute = now / 60000
        // Next open appointments per client.
        val appointmentsByClient = remember(clients, appointments, nowMinute) {
            // For each client, keeps the appointments that name them, are not DONE and have not
            // ended, sorted by start ascending, so firstOrNull is the next one. The end check uses
            // the now value at the moment the map was rebuilt.
            clients.associate { client ->
                client.id to appointmentsFor(client, appointments)
                    .filter { it.status != AppointmentStatus.DONE && it.end >= now }
                    .sortedWith(compareBy { it.start })
            }
        }
        // Counts are taken over all clients, not the filtered list, so the chip numbers do not
        // change while searching or filtering.
        val statusCounts = ClientStatus.values().associateWith { status -> clients.count { it.status == status } }
        // Name and notes match case-insensitively and the phone matches case-sensitively. A blank
        // query matches every client that passes the status filter.
        val filtered = clients.filter { client ->
            (statusFilter == "all" || client.status.name == statusFilter) &&
                (query.isBlank() ||
                    client.name.contains(query, true) ||
                    client.notes.contains(query, true) ||
                    client.phone.contains(query, false))
        }
        Column(Modifier.fillMaxSize()) {
            ScreenHeader("Clientes", actions = {
                IconButton(onClick = { viewMode = if (viewMode == "tiles") "list" else "tiles" }) {
                    Icon(if (viewMode == "tiles") Icons.Rounded.ViewList else Icons.Rounded.GridView, null)
                }
            })
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OutlinedTextField(
                    value = newName,
                    onValueChange = { newName = it },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("Novo cliente") },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        viewModel.addClient(newName)
                        newName = ""
                    }),
                    singleLine = true,
                )
                FilledIconButton(
                    onClick = {
                        viewModel.addClient(newName)
                        newName = ""
                    },
                    modifier = Modifier.size(52.dp),
                    enabled = !newName.isBlank(),
                ) {
                    Icon(Icons.Rounded.Add, null)
                }
            }
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                FilterChip(
                    selected = statusFilter == "all",
                    onClick = { statusFilter = "all" },
                    label = { Text("Todos (" + clients.size + ")") },
                )
                for (status in ClientStatus.values()) {
                    FilterChip(
                        selected = statusFilter == status.name,
                        onClick = { statusFilter = status.name },
                        label = { Text(statusLabel(status) + " (" + (statusCounts[status] ?: 0) + ")") },
                        leadingIcon = {
                            Box(Modifier.size(10.dp).background(statusBackground(status), CircleShape))
                        },
                    )
                }
            }
            // The search field appears only when there are more than 6 clients. The query is still
            // saved and still applied when the field is hidden.
            if (clients.size > 6) {
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    placeholder = { Text("Buscar") },
                    leadingIcon = { Icon(Icons.Rounded.Search, null) },
                    singleLine = true,
                )
            }
            // The empty card depends only on the full list; a filter that matches nobody shows an
            // empty grid or table instead.
            if (clients.isEmpty()) {
                EmptyStateCard()
            } else if (viewMode == "tiles") {
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(150.dp),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp, 10.dp, 16.dp, 150.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Items are keyed by client id, so the lazy grid keeps each item's state when
                    // the list is reordered or filtered.
                    items(filtered, key = { it.id }) { client ->
                        ClientTile(client, appointmentsByClient[client.id]?.firstOrNull(), now) {
                            updateSelection(selected, client.id)
                        }
                    }
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 150.dp),
                ) {
                    item { ClientsTableHeader() }
                    items(filtered, key = { it.id }) { client ->
                        ClientTableRow(client, appointmentsByClient[client.id]?.firstOrNull(), now) {
                            updateSelection(selected, client.id)
                        }
                    }
                }
            }
        }
        // The selected client is looked up by id on every composition, so if that client
        // disappears from the list the sheet is simply not shown.
        val selectedClient = clients.firstOrNull { it.id == selected.longValue }
        if (selectedClient != null) {
            // The sheet gets the client's appointments newest start first. Every exit path resets
            // the selection to -1, which removes the sheet.
            ClientDetailSheet(
                viewModel,
                selectedClient,
                appointmentsFor(selectedClient, appointments).sortedWith(compareByDescending { it.start }),
                now,
                onSchedule = {
                    onSchedule(selectedClient)
                    updateSelection(selected, -1L)
                },
                onEdit = {
                    updateSelection(selected, -1L)
                    onEdit(it)
                },
                onDismiss = { updateSelection(selected, -1L) },
            )
        }
    }

    @JvmStatic @JvmName("updateSelectedDate")
    fun updateSelection(selection: MutableLongState, id: Long) {
        selection.longValue = id
    }

    @JvmStatic fun setLongValue(selection: MutableLongState, id: Long) = updateSelection(selection, id)

    /**
     * Packs two floats into one Long from their raw IEEE bits: x in the high 32 bits and y in the
     * low 32 bits. packSize uses the same layout for width and height.
     */
    fun packOffset(x: Float, y: Float): Long {
        val high = x.toRawBits().toLong()
        // The mask is needed because toLong sign-extends: y = -0f has raw bits 0x80000000, a
        // negative Int, and without the mask its upper bits would overwrite x.
        return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }

    fun packSize(width: Float, height: Float): Long {
        val high = width.toRawBits().toLong()
        return (height.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }

    /**
     * The placeholder shown when there are no clients at all; it points the user to the name field
     * and the voice command.
     */
    @Composable
    fun EmptyStateCard() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                Icons.Rounded.Groups,
                null,
                Modifier.size(52.dp),
                tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f),
            )
            Spacer(Modifier.height(8.dp))
            Text("Nenhum cliente ainda", style = MaterialTheme.typography.titleMedium)
            Text(
                "Digite um nome acima ou toque no microfone e diga:\n“Jarvis, adicione o cliente João na lista”",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Hosts selection handle content in a popup placed by HandlePositionProvider. The provider is
     * remembered per alignment and offset source, so it is recreated only when either changes.
     */
    @Composable
    fun HandlePopup(offsetProvider: OffsetProvider, handleReferencePoint: Alignment, content: @Composable () -> Unit) {
        val positionProvider = remember(handleReferencePoint, offsetProvider) {
            HandlePositionProvider(handleReferencePoint, offsetProvider)
        }
        // The popup is not focusable, so the text field underneath keeps focus. Clipping is
        // disabled so a handle can sit past the window edge.
        Popup(
            popupPositionProvider = positionProvider,
            properties = PopupProperties(
                focusable = false,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                securePolicy = SecureFlagPolicy.Inherit,
                excludeFromSystemGesture = true,
                clippingEnabled = false,
            ),
            content = content,
        )
    }

    /**
     * Builds a Json instance the same way the library's builder function does. Settings start from
     * Json.Default, the caller's lambda changes them, a few combinations are validated, and an
     * immutable configuration is produced.
     */
    fun Json(builderAction: JsonBuilder.() -> Unit): Json {
        val from = Json.Default
        val configuration = from.configuration
        // Copying every default first means the lambda only has to set the options it changes.
        val builder = JsonBuilder(from).apply {
            encodeDefaults = configuration.encodeDefaults
            explicitNulls = configuration.explicitNulls
            ignoreUnknownKeys = configuration.ignoreUnknownKeys
            isLenient = configuration.isLenient
            prettyPrint = configuration.prettyPrint
            prettyPrintIndent = configuration.prettyPrintIndent
            coerceInputValues = configuration.coerceInputValues
            classDiscriminator = configuration.classDiscriminator
            classDiscriminatorMode = configuration.classDiscriminatorMode
            useAlternativeNames = configuration.useAlternativeNames
            decodeEnumsCaseInsensitive = configuration.decodeEnumsCaseInsensitive
            allowTrailingComma = configuration.allowTrailingComma
            allowComments = configuration.allowComments
            allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
            allowStructuredMapKeys = configuration.allowStructuredMapKeys
            useArrayPolymorphism = configuration.useArrayPolymorphism
            serializersModule = from.serializersModule
        }
        // The lambda runs after the defaults are copied, so anything it sets overrides them.
        builder.builderAction()
        // Array polymorphism cannot be combined with a custom discriminator name or a non-default
        // discriminator mode; either combination throws IllegalArgumentException.
        if (builder.useArrayPolymorphism) {
            require(builder.classDiscriminator == "type") {
                "Class discriminator should not be specified when array polymorphism is specified"
            }
            require(builder.classDiscriminatorMode == ClassDiscriminatorMode.POLYMORPHIC) {
                "useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state."
            }
        }
        // Without pretty printing the indent must stay at its four-space default. With pretty
        // printing, a custom indent may contain only spaces, tabs, newlines and carriage returns.
        val indent = builder.prettyPrintIndent
        if (!builder.prettyPrint) {
            require(indent == "    ") { "Indent should not be specified when default printing mode is used" }
        } else if (indent != "    ") {
            for (char in indent) {
                require(char == ' ' || char == '\t' || char == '\r' || char == '\n') {
                    "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent"
                }
            }
        }
        // JsonConfiguration is filled positionally, so the arguments must stay in the
        // constructor's parameter order; swapping two Booleans would compile and silently swap the
        // options.
        val conf = JsonConfiguration(
            builder.encodeDefaults,
            builder.ignoreUnknownKeys,
            builder.isLenient,
            builder.allowStructuredMapKeys,
            builder.prettyPrint,
            builder.explicitNulls,
            builder.prettyPrintIndent,
            builder.coerceInputValues,
            builder.useArrayPolymorphism,
            builder.classDiscriminator,
            builder.allowSpecialFloatingPointValues,
            builder.useAlternativeNames,
            builder.namingStrategy,
            builder.decodeEnumsCaseInsensitive,
            builder.allowTrailingComma,
            builder.allowComments,
            builder.classDiscriminatorMode,
        )
        return JsonImpl(conf, builder.serializersModule)
    }

    /**
     * Wraps a group of settings in a padded card with a section header, spacing the caller's rows
     * 8 dp apart.
     */
    @Composable
    fun SettingsSection(title: String, content: @Composable ColumnScope.() -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth().cardStyle().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            SectionHeader(title)
            content()
        }
    }

    /**
     * Builds an Android paragraph directly from intrinsics, with no placeholders and with ellipsis
     * turned off. spanStyles has a default but maxLines follows it, so callers that skip
     * spanStyles must pass maxLines by name.
     */
    fun Paragraph(
        text: String,
        style: TextStyle,
        constraints: Constraints,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver,
        spanStyles: List<AnnotatedString.Range<SpanStyle>> = emptyList(),
        maxLines: Int,
    ): Paragraph =
        AndroidParagraph(
            AndroidParagraphIntrinsics(text, style, spanStyles, emptyList(), fontFamilyResolver, density),
            maxLines,
            false,
            constraints,
        )

    /**
     * Draws one selection handle and decides whether it points left or right from the handle's
     * role, the text direction and whether the handles have crossed. A minimum touch target size,
     * when given, enlarges the touch area without resizing the drawing.
     */
    @Composable
    fun SelectionHandle(
        offsetProvider: OffsetProvider,
        isStartHandle: Boolean,
        direction: ResolvedTextDirection,
        handlesCrossed: Boolean,
        minTouchTargetSize: DpSize = DpSize.Unspecified,
        modifier: Modifier,
    ) {
        // Start handles sit on the left for unflipped LTR text and for crossed RTL text. The end
        // handle takes the opposite side.
        val startsLeft =
            direction == ResolvedTextDirection.Ltr && !handlesCrossed ||
                direction == ResolvedTextDirection.Rtl && handlesCrossed
        val isLeft = if (isStartHandle) startsLeft else !startsLeft
        // A left handle is anchored by its top-right corner, so it hangs to the left of the offset
        // point; a right handle hangs to the right.
        val alignment = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft
        val semanticsModifier = modifier.semantics {
            offsetProvider.provide()
        }
        // The view configuration is read outside the popup and provided again inside it, so the
        // popup content sees the same value as its caller.
        val viewConfiguration = LocalViewConfiguration.current
        HandlePopup(offsetProvider, alignment) {
            CompositionLocalProvider(LocalViewConfiguration provides viewConfiguration) {
                // With a touch target size, SimpleLayout forces at least that size and the icon is
                // placed at its top-left. Without one, the semantics modifier goes straight onto
                // the icon.
                if (minTouchTargetSize.isSpecified) {
                    SimpleLayout(
                        semanticsModifier.requiredSizeIn(
                            minWidth = minTouchTargetSize.width,
                            minHeight = minTouchTargetSize.height,
                        ),
                    ) {
                        SelectionHandleIcon(Modifier, { offsetProvider.provide().isSpecified }, isLeft)
                    }
                } else {
                    SelectionHandleIcon(semanticsModifier, { offsetProvider.provide().isSpecified }, isLeft)
                }
            }
        }
    }

    /**
     * A fixed-size spacer that paints the cached handle image over its own content when the
     * visibility lambda allows it.
     */
    @Composable
    fun SelectionHandleIcon(modifier: Modifier, iconVisible: () -> Boolean, isLeft: Boolean) {
        Spacer(
            modifier
                .size(HandleWidth, HandleHeight)
                .drawWithCache {
                    // drawWithCache runs this step again only when the size changes, so the bitmap
                    // lookup in drawShadowBitmap does not happen on every frame.
                    val handleImage = drawShadowBitmap(size.width / 2f)
                    onDrawWithContent {
                        drawContent()
                        // Visibility is checked at draw time, so a change in the offset only needs
                        // a redraw, not a recomposition.
                        if (iconVisible()) {
                            // Mirrors the image around the spacer's centre for left handles, so
                            // the square corner points the other way.
                            scale(scaleX = if (isLeft) -1f else 1f, scaleY = 1f) {
                                drawImage(handleImage)
                            }
                        }
                    }
                },
        )
    }

    /**
     * The settings page. Each preference is read from shared preferences once when the screen
     * enters the composition and kept in local state. Permission and system checks are re-run on
     * every resume, and each section is drawn by its own composable that receives the states it
     * changes.
     */
    @Composable
    fun SettingsScreen(viewModel: AssistantViewModel, onBack: (() -> Unit)? = null) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val theme = viewModel.theme.collectAsState()
        val tags = viewModel.tags.collectAsState()
        val syncState = viewModel.syncState.collectAsState()
        // Bumped on every resume so permission checks are re-evaluated.
        val resumeTick = remember { mutableIntStateOf(0) }
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // The lifecycle observer is added when the effect starts and removed in onDispose, so a
        // new lifecycle owner never leaves an old observer behind.
        DisposableEffect(lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) resumeTick.intValue++
            }
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
        val settings = viewModel.settings
        // These remember calls have no keys, so a preference changed elsewhere while the screen
        // stays composed is not picked up until the screen is composed again.
        val alarmSound = remember { mutableStateOf(settings.prefs.getString("alarm_sound", null)) }
        val alarmVolume = remember { mutableStateOf(settings.alarmVolume()) }
        val overdueNotify = remember { mutableStateOf(settings.prefs.getBoolean("overdue_notify", true)) }
        val maxReliability = remember { mutableStateOf(settings.prefs.getBoolean("max_reliability", true)) }
        val snoozeMinutes = remember { mutableIntStateOf(settings.snoozeMinutes()) }
        val defaultReminders = remember { mutableStateOf(settings.prefs.getString("default_reminders", "10")!!) }
        val syncEnabled = remember { mutableStateOf(settings.prefs.getBoolean("sync_enabled", true)) }
        val pushNew = remember { mutableStateOf(settings.prefs.getBoolean("push_new", true)) }
        val stripReminders = remember { mutableStateOf(settings.prefs.getBoolean("strip_reminders", true)) }
        val autoBackup = remember { mutableStateOf(settings.prefs.getBoolean("auto_backup", true)) }
        val lastSync = remember {
            val time = settings.prefs.getLong("last_sync", 0L)
            val summary = settings.prefs.getString("last_sync_sum", "")!!
            mutableStateOf(time to summary)
        }
        val syncing = remember { mutableStateOf(false) }
        val calendars = remember { mutableStateOf(emptyList<Any>()) }
        val selectedCalendars = remember { mutableStateOf(settings.calendarIds()) }
        val writeCalendar = remember { mutableLongStateOf(settings.prefs.getLong("write_cal", -1L)) }
        val voiceStatus = remember { mutableStateOf("") }
        val updateStatus = remember { mutableStateOf("") }
        val updateInfo = remember { mutableStateOf<Any?>(null) }
        val updateUrl = remember {
            val url = settings.prefs.getString("update_url", null)
            mutableStateOf(url ?: "https://updates.example/version.json")
        }
        val message = remember { mutableStateOf<String?>(null) }
        val showTags = remember { mutableStateOf(false) }
        val showBackups = remember { mutableStateOf(false) }

        // Calendar access needs both read and write permission; a value of 0 from
        // checkSelfPermission means the permission is granted.
        val hasCalendarPermission = remember(resumeTick.intValue) {
            ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == 0 &&
                ContextCompat.checkSelfPermission(context, "android.permission.WRITE_CALENDAR") == 0
        }
        // The calendar list reloads on every resume and whenever permission changes. Without
        // permission it is cleared rather than left stale.
        LaunchedEffect(resumeTick.intValue, hasCalendarPermission) {
            calendars.value = if (hasCalendarPermission) loadCalendars(context) else emptyList()
        }
        // Both permission launchers ignore the result and just bump the tick, so the checks keyed
        // on it read the system state again.
        val calendarPermissionLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                resumeTick.intValue++
            }
        val notificationPermissionLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
                resumeTick.intValue++
            }
        // A null picked URI, including when the result carries no data, is stored as a null sound
        // in both the settings and the local state.
        val ringtoneLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val picked = result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                settings.setAlarmSound(picked?.toString())
                alarmSound.value = picked?.toString()
            }
        // Export and import run in the composition's coroutine scope; the string they return
        // becomes the message shown at the top of the page.
        val exportLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
                if (uri != null) scope.launch { message.value = exportBackup(context, uri) }
            }
        val importLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
                if (uri != null) scope.launch { message.value = importBackup(context, uri) }
            }
        // A package URI for this app, passed to the reliability rows for settings screens about
        // this package.
        val packageUri = Uri.parse("package:" + context.packageName)
        val alarmManager = context.getSystemService(AlarmManager::class.java)
        // Below API 31 exact alarms need no special access, so the check passes without asking the
        // AlarmManager.
        val canScheduleExact = remember(resumeTick.intValue) {
            Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()
        }
        // Below API 33 no runtime notification permission exists, but notifications must still be
        // enabled for the app in either case.
        val notificationsAllowed = remember(resumeTick.intValue) {
            (Build.VERSION.SDK_INT < 33 ||
                ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) &&
                context.getSystemService(NotificationManager::class.java).areNotificationsEnabled()
        }
        val ignoringBatteryOptimizations = remember(resumeTick.intValue) {
            context.getSystemService(PowerManager::class.java).isIgnoringBatteryOptimizations(context.packageName)
        }
        // The full-screen intent check applies only from API 34; earlier versions always pass.
        val fullScreenAllowed = remember(resumeTick.intValue) {
            Build.VERSION.SDK_INT < 34 ||
                context.getSystemService(NotificationManager::class.java).canUseFullScreenIntent()
        }
        Column(Modifier.fillMaxSize()) {
            ScreenHeader("Ajustes", onBack)
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 120.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The latest message from sync, backup or update actions is shown above the
                // sections until something replaces it.
                val status = message.value
                if (status != null) {
                    Text(status, color = MaterialTheme.colorScheme.primary)
                }
                SettingsSection("Aparência") { AppearanceSettings(viewModel, theme) }
                SettingsSection("Confiabilidade dos alarmes") {
                    AlarmReliabilitySettings(
                        notificationsAllowed, context, notificationPermissionLauncher, canScheduleExact,
                        packageUri, ignoringBatteryOptimizations, fullScreenAllowed, settings, maxReliability,
                    )
                }
                SettingsSection("Alarmes e notificações") {
                    AlarmSettings(
                        ringtoneLauncher, settings, context, alarmSound, alarmVolume,
                        overdueNotify, snoozeMinutes, defaultReminders,
                    )
                }
                SettingsSection("Google Agenda e Gemini") {
                    CalendarSyncSettings(
                        hasCalendarPermission, calendarPermissionLauncher, settings, context, syncEnabled,
                        pushNew, stripReminders, calendars, selectedCalendars, writeCalendar, scope,
                        syncing, lastSync, message, syncState,
                    )
                }
                SettingsSection("Voz offline (dentro do JARVIS)") { OfflineVoiceSettings(context, voiceStatus) }
                SettingsSection("Dados e backup") {
                    BackupSettings(settings, autoBackup, exportLauncher, importLauncher, showBackups, showTags, tags)
                }
                SettingsSection("Atualizações") {
                    UpdateSettings(settings, scope, context, updateUrl, updateStatus, updateInfo, message)
                }
                Text(
                    "JARVIS 1.1.2 · dados 100% locais · sem servidores próprios",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp,
                )
            }
        }
        // Both dialogs are drawn outside the scrolling column, so they overlay the whole page.
        if (showTags.value) {
            ManageTagsDialog(viewModel, tags.value, onDismiss = { showTags.value = false })
        }
        if (showBackups.value) {
            // The backup directory is created if missing and its files are listed newest first.
            // Because this remember sits inside the if, closing the dialog drops the list and
            // reopening it scans the directory again.
            val backups = remember {
                val dir = File(context.filesDir, "backups")
                dir.mkdirs()
                dir.listFiles()?.sortedWith(compareByDescending { it.lastModified() }) ?: emptyList()
            }
            AlertDialog(
                onDismissRequest = { showBackups.value = false },
                confirmButton = { TextButton(onClick = { showBackups.value = false }) { Text("Fechar") } },
                title = { Text("Backups") },
                text = { BackupList(backups, scope, context, message, showBackups) },
            )
        }
    }

    /**
     * The table header for the list view. It draws four uppercase labels across a filled and
     * bordered strip.
     */
    @Composable
    fun ClientsTableHeader() {
        val colors = MaterialTheme.colorScheme
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(colors.surfaceContainerHighest, RectangleShape)
                    .border(1.dp, colors.outline, RectangleShape)
                    .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // These weights (1.5, 1.0, 1.1, 1.5) must match the ones used in ClientTableRow, or
            // the header and the rows will not line up.
            val columns = listOf("Nome" to 1.5f, "Status" to 1.0f, "Agenda" to 1.1f, "Anotações" to 1.5f)
            for ((label, weight) in columns) {
                Text(
                    label.uppercase(),
                    Modifier.weight(weight, true),
                    style = labelStyle().copy(fontSize = 10.sp),
                )
            }
        }
    }

    /**
     * One client as a table row with name, a status pill, the next appointment and notes; empty
     * cells show a dash.
     */
    @Composable
    fun ClientTableRow(client: Client, appointment: Appointment?, now: Long, onClick: () -> Unit) {
        val colors = MaterialTheme.colorScheme
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .border(0.5.dp, colors.outlineVariant, RectangleShape)
                    .padding(horizontal = 8.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                client.name,
                Modifier.weight(1.5f, true),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Box(Modifier.weight(1.0f, true), contentAlignment = Alignment.CenterStart) {
                val status = client.status
                Text(
                    statusShortLabel(status),
                    Modifier
                        .withShadow(RoundedCornerShape(8.dp))
                        .background(statusBackground(status), RectangleShape)
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    color = statusContent(status),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // The next appointment shows in the primary colour; a missing one shows a dash in the
            // muted colour.
            val whenText = appointment?.let { formatWhen(it) } ?: "—"
            Text(
                whenText,
                Modifier.weight(1.1f, true),
                color = if (appointment != null) colors.primary else colors.onSurfaceVariant,
                fontSize = 12.sp,
                maxLines = 2,
            )
            val notes = client.notes
            Text(
                if (notes.isBlank()) "—" else notes,
                Modifier.weight(1.5f, true),
                color = colors.onSurfaceVariant,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }

    /**
     * Measures every child with the same incoming constraints, sizes itself to the largest child's
     * width and height, and stacks all children at the top-left corner.
     */
    @Composable
    fun SimpleLayout(modifier: Modifier, content: @Composable () -> Unit) {
        Layout(content, modifier) { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            // With no children, the layout falls back to the minimum width and height of the
            // constraints.
            val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
            val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
            layout(width, height) {
                placeables.forEach { it.place(0, 0) }
            }
        }
    }

    /**
     * A check row: a success or warning icon, a description, and an action button that appears
     * only when the check fails.
     */
    @JvmStatic @JvmName("permissionCard")
    @Composable
    fun StatusCheckRow(ok: Boolean, text: String, actionLabel: String, onAction: () -> Unit) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            val icon = if (ok) C1.K_2.t() else Icons.Rounded.Warning
            Icon(icon, null, tint = if (ok) OkColor else WarnColor)
            Spacer(Modifier.width(10.dp))
            Text(text, Modifier.weight(1f, true), fontSize = 14.sp)
            if (!ok) {
                TextButton(
                    onClick = onAction,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 2.dp),
                ) {
                    Text(actionLabel)
                }
            }
        }
    }

    /**
     * A settings row with a title, an optional muted subtitle and a switch aligned to the end.
     */
    @JvmStatic
    @Composable
    fun SwitchRow(title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f, true)) {
                Text(title)
                if (subtitle != null) {
                    Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                }
            }
            Switch(checked, onCheckedChange)
        }
    }

    // The same rows and starter under the names the Java content classes call.
    @JvmStatic @Composable fun showWarningMessage(ok: Boolean, text: String, actionLabel: String, onAction: () -> Unit) = StatusCheckRow(ok, text, actionLabel, onAction)
    @JvmStatic @Composable fun showActionRow(ok: Boolean, text: String, actionLabel: String, onAction: () -> Unit) = StatusCheckRow(ok, text, actionLabel, onAction)
    @JvmStatic @Composable fun switchRow(title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit) = SwitchRow(title, subtitle, checked, onCheckedChange)
    @JvmStatic @Composable fun showSwitchRow(title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit) = SwitchRow(title, subtitle, checked, onCheckedChange)
    @JvmStatic @Composable fun showLabeledText(title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit) = SwitchRow(title, subtitle, checked, onCheckedChange)
    @JvmStatic @Composable fun showSettingsScreen(viewModel: AssistantViewModel, onBack: (() -> Unit)?) = SettingsScreen(viewModel, onBack)
    @JvmStatic @Composable fun showSection(title: String, content: @Composable ColumnScope.() -> Any?) = SettingsSection(title) { content() }
    @JvmStatic fun startActivitySafely(context: Context, intent: Intent) = startActivityOrAppDetails(context, intent)

    @JvmStatic @JvmName("launchIntent")
    // Opens the intent; falls back to the app's details page if that fails.
    fun startActivityOrAppDetails(context: Context, intent: Intent) {
        // FLAG_ACTIVITY_NEW_TASK is added so the intent can be started from a context that is not
        // an activity. addFlags changes the caller's intent object too.
        val result = runCatching { context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        // Only a thrown exception triggers the fallback to the app's system details page; a
        // failure there is caught and ignored.
        if (result.exceptionOrNull() != null) {
            runCatching {
                context.startActivity(
                    Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + context.packageName),
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }
        }
    }

    /**
     * A fixed pool with one thread fewer than the number of cores, kept between 2 and 4. For
     * example, 8 cores give min(7, 4) = 4 threads and 2 cores give max(2, 1) = 2. The daemon flag
     * is applied to every thread the pool creates.
     */
    fun workerPool(daemon: Boolean): ExecutorService {
        val factory = ThreadFactory { runnable -> Thread(runnable).apply { isDaemon = daemon } }
        return Executors.newFixedThreadPool(
            max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)),
            factory,
        )
    }

    /**
     * Describes the whole current text of a field in the form an input method expects: the full
     * text, offsets starting at 0, the selection and a single-line flag.
     */
    fun TextFieldValue.toExtractedText(): ExtractedText {
        val extracted = ExtractedText()
        val value = text
        extracted.text = value
        extracted.startOffset = 0
        extracted.partialEndOffset = value.length
        // A partial start offset of -1 reports the text as a full replacement rather than a
        // changed range.
        extracted.partialStartOffset = -1
        // min and max put a backwards selection (end before start) into ascending order, as
        // ExtractedText expects.
        extracted.selectionStart = selection.min
        extracted.selectionEnd = selection.max
        // The text is flagged single-line only while it contains no newline, so typing a line
        // break clears the flag on the next extraction.
        extracted.flags = if (!text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
        return extracted
    }

    /**
     * Registers a back callback tied to the owner's lifecycle, so the dispatcher calls it only
     * while the owner is started and removes it when the owner is destroyed.
     */
    fun OnBackPressedDispatcher.addCallback(owner: LifecycleOwner, onBackPressed: OnBackPressedCallback.() -> Unit) {
        addCallback(
            owner,
            object : OnBackPressedCallback(true) {
                // The callback is created enabled, and the lambda runs with the callback as
                // receiver, so it can disable or remove itself.
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            },
        )
    }

    // The client list's and sheet's pieces under the static names the Java UI calls them by
    // (IntFlagComposable, DialogContent, ModalBottomSheetContent, ClientActionComposables); the
    // header and the empty state take (changed, composer), so they run as composable lambdas.
    private val tableHeader: @Composable () -> Unit = { ClientsTableHeader() }
    private val emptyState: @Composable () -> Unit = { EmptyStateCard() }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun showTableHeader(changed: Int, composer: androidx.compose.runtime.Composer) {
        (tableHeader as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun showEmptyState(changed: Int, composer: androidx.compose.runtime.Composer) {
        (emptyState as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }

    @JvmStatic
    @Composable
    fun showAgendaItem(client: Client, appointment: Appointment?, now: Long, onClick: () -> Unit) =
        ClientTile(client, appointment, now, onClick)

    @JvmStatic
    @Composable
    fun showClientRow(client: Client, appointment: Appointment?, now: Long, onClick: () -> Unit) =
        ClientTableRow(client, appointment, now, onClick)

    // The list part of ClientsScreen: the table header and one row per client with its next open
    // appointment; a click hands the client's id to onSelect.
    @JvmStatic
    @Composable
    fun clientsTable(clients: List<Client>, now: Long, appointments: List<Appointment>, onSelect: (Long) -> Unit) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 150.dp),
        ) {
            item { ClientsTableHeader() }
            items(clients, key = { it.id }) { client ->
                val next = appointmentsFor(client, appointments)
                    .filter { it.status != AppointmentStatus.DONE && it.end >= now }
                    .minByOrNull { it.start }
                ClientTableRow(client, next, now) { onSelect(client.id) }
            }
        }
    }

    @JvmStatic
    @Composable
    fun appointmentRow(appointment: Appointment, now: Long, highlighted: Boolean, onClick: (Appointment) -> Unit) =
        AppointmentRow(appointment, now, highlighted, onClick)

    @JvmStatic
    fun deleteIcon(): ImageVector = Icons.Rounded.Delete

    @JvmStatic
    fun repeatIcon(): ImageVector = Icons.Rounded.Repeat

    // Clips the modifier to the shape (ProgressSectionContent's bar).
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Y.q_2 = modifier.withShadow(shape)

    @JvmStatic
    @Composable
    fun showClientsSection(viewModel: AssistantViewModel, client: Client, appointments: List<Appointment>, now: Long,
                           onSchedule: () -> Unit, onEdit: (Appointment) -> Unit, onDismiss: () -> Unit) =
        ClientDetailSheet(viewModel, client, appointments, now, onSchedule, onEdit, onDismiss)

    // The client sheet's icon caches (ClientActionComposables fills them on first use).
    @JvmField var cachedIconH: l0.e_2? = null
    @JvmField var cachedIconF: l0.e_2? = null
}

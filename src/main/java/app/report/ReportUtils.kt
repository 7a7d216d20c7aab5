/*
 * Holds a mixed set of top-level helpers, and the largest is a productivity report screen. That
 * screen keeps a period and an anchor day in saveable state and builds a TaskReport from the tasks
 * it collects; DailyBarChart, the progress ring, the stat cards and the category bars then draw
 * it. shiftAnchor is the only code here that moves the anchor, and each change there leads to a
 * new range, a new task flow and a new report. The other helpers are separate from one another:
 * Compose dialog and predictive-back wrappers, binary searches over paragraph lists, a
 * scroll-capture walk over the semantics tree, JSON encoder and decoder checks, WorkManager
 * database migration, a network request builder, file mapping, and an icon cache. The file-level
 * Suppress lets this code reach library members that are not public, such as DialogWrapper and
 * findCoordinatorToGetBounds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.report

import U0.d_2
import android.content.Context
import android.net.NetworkRequest
import android.net.Uri
import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.PredictiveBackHandlerCallback
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.isVisible
import androidx.compose.ui.scrollcapture.ScrollCaptureCandidate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.ResolvableFuture
import androidx.work.Logger
import androidx.work.impl.DATABASE_EXTRA_FILES
import androidx.work.impl.TAG as WORK_DATABASE_TAG
import androidx.work.impl.utils.NetworkRequestCompat
import app.backup.Category
import app.backup.ClientStatus
import app.backup.TaskProgress
import app.backup.TaskStatus
import app.calendar.time.CategoryStat
import app.calendar.time.DayStat
import app.calendar.time.PtDates
import app.calendar.time.TaskReport
import app.components.ProgressRing
import app.components.ScreenTopBar
import app.components.SectionTitle
import app.components.StatCard
import app.ui.BarChartDrawer
import app.ui.DoneColor
import app.ui.InProgressColor
import app.ui.NumberFontFamily
import app.ui.OverdueColor
import app.ui.PendingColor
import app.ui.PeriodSegments
import app.ui.ReportViewModel
import app.ui.reportCard
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.SerialDescriptorForNullable
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.UUID
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/**
 * Each of these top-level caches stays null until a built vector is stored in it, and all of them
 * share process lifetime. roundedMicIcon reads and writes micIconCache in this way.
 */
var roundedInputIconCache: ImageVector? = null
var dissatisfiedIconCache: ImageVector? = null
var verySatisfiedIconCache: ImageVector? = null
var neutralIconCache: ImageVector? = null
var micIconCache: ImageVector? = null
var satisfiedIconCache: ImageVector? = null
var webhookIconCache: ImageVector? = null

/**
 * The branch is chosen by the enum's ordinal, so the labels depend on the declaration order of
 * ClientStatus. Any ordinal past 3 reaches the else branch and throws
 * NoWhenBranchMatchedException. clientStatusColorName and clientStatusColor use the same mapping
 * by position.
 */
fun clientStatusLabel(status: ClientStatus): String = when (status.ordinal) {
    0 -> "N\u00e3o contatado"
    1 -> "N\u00e3o deu certo"
    2 -> "Em andamento"
    3 -> "Deu certo"
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Returns true for a code point in any of the seven Unicode punctuation general categories.
 * Character.getType returns an Int, while the category constants are Bytes, which is why each
 * constant is widened. For example, '-' is DASH_PUNCTUATION and gives true, while '$' is a
 * currency symbol and gives false.
 */
fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
            type == Character.DASH_PUNCTUATION.toInt() ||
            type == Character.END_PUNCTUATION.toInt() ||
            type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
            type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
            type == Character.OTHER_PUNCTUATION.toInt() ||
            type == Character.START_PUNCTUATION.toInt()
}

/** Moves the WorkManager database and its side files into the no-backup directory. */
fun migrateDatabase(context: Context) {
    // The migration runs only when the main database file exists, so side files are never moved on
    // their own.
    val defaultDatabasePath = context.getDatabasePath("androidx.work.workdb")
    if (defaultDatabasePath.exists()) {
        Logger.get().debug(WORK_DATABASE_TAG, "Migrating WorkDatabase to the no-backup directory")
        val databasePath = context.getDatabasePath("androidx.work.workdb")
        val noBackupDatabasePath = File(context.noBackupFilesDir, "androidx.work.workdb")
        // Each suffix in DATABASE_EXTRA_FILES is paired with the same suffix under the no-backup
        // path. Map.plus keeps insertion order, so the main database pair is handled after every
        // side file.
        val paths = DATABASE_EXTRA_FILES.associate { extra ->
            File(databasePath.path + extra) to File(noBackupDatabasePath.path + extra)
        } + (databasePath to noBackupDatabasePath)
        for ((source, destination) in paths) {
            // A source that is missing is skipped. A failed rename is only logged, and the loop
            // goes on to the next pair, so nothing is thrown to the caller.
            if (source.exists()) {
                if (destination.exists()) {
                    Logger.get().warning(WORK_DATABASE_TAG, "Over-writing contents of $destination")
                }
                // renameTo reports success as a boolean rather than throwing, and that boolean
                // picks the log message.
                val message = if (source.renameTo(destination)) "Migrated ${source}to $destination"
                else "Renaming $source to $destination failed"
                Logger.get().debug(WORK_DATABASE_TAG, message)
            }
        }
    }
}

/** Maps the file behind [uri] read-only into memory; null when it can't be opened. */
fun mmap(context: Context, uri: Uri): MappedByteBuffer? {
    val resolver = context.contentResolver
    return try {
        // The descriptor and the stream are both closed by use once the mapping is made. A
        // MappedByteBuffer stays readable after its channel is closed. The result is null when the
        // resolver returns no descriptor.
        resolver.openFileDescriptor(uri, "r", null)?.use { descriptor ->
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                // The whole file is mapped from offset 0 to its current size.
                channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        null
    }
}

fun clientStatusColorName(status: ClientStatus): String = when (status.ordinal) {
    0 -> "Branco"
    1 -> "Vermelho"
    2 -> "Amarelo"
    3 -> "Verde"
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Only ordinal 1 gets white text, and every other status uses the one fixed color.
 */
fun clientStatusTextColor(status: ClientStatus): Color =
    if (status.ordinal == 1) Color.White else Color(0xFF0A1220)

/**
 * Takes the bounds relative to the root layout and moves two corners into window space through the
 * root's localToWindow. This means any window offset of the root is included.
 */
fun LayoutCoordinates.windowBounds(): Rect {
    val bounds = boundsInRoot()
    val root = findRootCoordinates()
    val topLeft = root.localToWindow(Offset(bounds.left, bounds.top))
    val bottomRight = root.localToWindow(Offset(bounds.right, bounds.bottom))
    return Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
}

/** Depth-first walk over the semantics tree reporting every vertically scrollable, visible node. */
fun visitScrollCaptureCandidates(
    fromNode: SemanticsNode,
    depth: Int,
    onCandidate: (ScrollCaptureCandidate) -> Unit,
) {
    // This is an explicit stack in place of recursion for nodes that are not candidates. Popping
    // from the end makes the walk depth-first, and children are taken from the semantics tree in
    // its unmerged form.
    val stack = mutableVectorOf<SemanticsNode>()
    var children = fromNode.getChildren(false, false, false)
    // Each pass of the outer loop pushes the current children on top of whatever is still pending.
    // The inner loop then pops them until it finds a node that is not a candidate, and that node's
    // children become the next batch.
    outer@ while (true) {
        stack.addAll(stack.size, children)
        while (stack.isNotEmpty()) {
            val node = stack.removeAt(stack.size - 1)
            // Invisible nodes, disabled nodes and nodes without any area are dropped together with
            // their whole subtrees, because their children are never pushed.
            if (!node.isVisible) continue
            if (SemanticsProperties.Disabled in node.unmergedConfig) continue
            val coordinator = node.findCoordinatorToGetBounds()
                ?: error("Expected semantics node to have a coordinator.")
            val bounds = coordinator.boundsInRoot()
            val rect = IntRect(
                bounds.left.roundToInt(),
                bounds.top.roundToInt(),
                bounds.right.roundToInt(),
                bounds.bottom.roundToInt(),
            )
            // Bounds are rounded to whole pixels first, so a node 0.4 px tall rounds to zero
            // height and is skipped.
            if (rect.left >= rect.right || rect.top >= rect.bottom) continue
            val scrollByOffset = node.unmergedConfig.getOrNull(SemanticsActions.ScrollByOffset)
            val verticalRange = node.unmergedConfig.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
            // A node counts as a candidate only when it accepts ScrollByOffset and has a vertical
            // range whose maximum is above 0, which means it can actually scroll down.
            if (scrollByOffset != null && verticalRange != null && verticalRange.maxValue() > 0f) {
                val candidateDepth = depth + 1
                onCandidate(ScrollCaptureCandidate(node, candidateDepth, rect, coordinator))
                // The subtree of a candidate is searched by recursion at one level deeper, so
                // nested scrollers are reported with larger depths. That subtree is then not
                // pushed onto this stack.
                visitScrollCaptureCandidates(node, candidateDepth, onCandidate)
                continue
            }
            children = node.getChildren(false, false, false)
            // Returns to the outer loop, which pushes this node's children while keeping every
            // sibling still waiting on the stack.
            continue@outer
        }
        return
    }
}

@Composable
fun DailyBarChart(report: TaskReport, weekly: Boolean) {
    val doneColor = DoneColor
    val totalColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
    // maxCount is clamped to at least 1, so the bar scale stays at 1 even when every day in the
    // range has no tasks.
    val days = report.days as List<DayStat>
    val maxCount = (days.maxOfOrNull { it.total } ?: 0).coerceAtLeast(1)
    val labelColor = MaterialTheme.colorScheme.onSurfaceVariant
    Column {
        Canvas(
            modifier = Modifier.fillMaxWidth().height(130.dp),
            onDraw = remember(report, maxCount, totalColor) {
                BarChartDrawer(report, maxCount, totalColor, doneColor)
            },
        )
        Row(Modifier.fillMaxWidth()) {
            // There is one label per DayStat, and each takes an equal weight, so each label lines
            // up with a bar as long as the drawer gives every day the same width.
            days.forEachIndexed { index, day ->
                val label = if (weekly) {
                    PtDates.weekdayName(day.date.dayOfWeek).take(3)
                } else {
                    // Month view only labels every fifth day and the last one
                    if (index % 5 != 0 && index != days.lastIndex) "" else day.date.dayOfMonth.toString()
                }
                Text(
                    label,
                    Modifier.weight(1f),
                    color = labelColor,
                    fontSize = 9.sp,
                    textAlign = TextAlign.Center,
                    softWrap = false,
                    maxLines = 1,
                )
            }
        }
        Row(Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(8.dp).background(doneColor, RoundedCornerShape(2.dp)))
                // The legend squares use the same two colors as the bars. The leading spaces in
                // the text set the gap after each square.
                Text("  conclu\u00eddas", color = labelColor, fontSize = 11.sp)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(8.dp).background(totalColor, RoundedCornerShape(2.dp)))
                Text("  total", color = labelColor, fontSize = 11.sp)
            }
        }
    }
}

/**
 * Packs two floats into one Long, with x in the high 32 bits and y in the low 32 bits. The raw
 * bits of y are masked because toLong sign-extends negative Ints, and negative floats have the
 * sign bit set. x does not need the mask, since the shift pushes out the extended bits. For
 * example, x = 1f and y = 0f give 0x3F80000000000000.
 */
fun packedCornerRadius(x: Float, y: Float): Long {
    val xBits = x.toRawBits().toLong()
    return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
}

/**
 * Density and fontScale are both 1, so dp, sp and px values are equal under this density.
 */
fun unitDensity(): Density = Density(1.0f, 1.0f)

@Composable
fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties, content: @Composable () -> Unit) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val composition = rememberCompositionContext()
    // The window keeps one content lambda, and reading through updated state lets a recomposition
    // with new content show up without rebuilding the dialog.
    val currentContent by rememberUpdatedState(content)
    // The id is saveable, so it survives a configuration change, and the recreated wrapper gets
    // the same id.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    // The wrapper is recreated only when the view or the density changes. The layout direction is
    // read only once here, and later changes reach the wrapper through the SideEffect below.
    val dialog = remember(view, density) {
        DialogWrapper(onDismissRequest, properties, view, layoutDirection, density, dialogId).apply {
            setContent(composition) {
                DialogLayout(Modifier) { currentContent() }
            }
        }
    }
    // The dialog is shown when it first enters composition. On leaving composition, or when a new
    // wrapper replaces it, the dialog is dismissed first and its composition is disposed after
    // that.
    DisposableEffect(dialog) {
        dialog.show()
        onDispose {
            dialog.dismiss()
            dialog.disposeComposition()
        }
    }
    // SideEffect runs after each successful recomposition, so the dismiss callback, the properties
    // and the layout direction always reflect the latest arguments.
    SideEffect {
        dialog.updateParameters(onDismissRequest, properties, layoutDirection)
    }
}

@Composable
fun PredictiveBackHandler(enabled: Boolean, onBack: suspend (progress: Flow<BackEventCompat>) -> Unit) {
    val currentOnBack by rememberUpdatedState(onBack)
    val onBackScope = rememberCoroutineScope()
    // The callback is created once and stays registered across recompositions. Because of this,
    // its fields are refreshed in place rather than by building a new callback.
    val onBackCallback = remember {
        PredictiveBackHandlerCallback(enabled, onBackScope, currentOnBack)
    }
    // This remember block is used only for its side effect: it writes the newest lambda and scope
    // into the callback whenever either one changes.
    remember(currentOnBack, onBackScope) {
        onBackCallback.currentOnBack = currentOnBack
        onBackCallback.onBackScope = onBackScope
    }
    // Enabling happens in an effect keyed on enabled, so the dispatcher sees the change only after
    // composition.
    LaunchedEffect(enabled) {
        onBackCallback.isEnabled = enabled
    }
    // The function fails with IllegalStateException when no OnBackPressedDispatcherOwner is
    // provided through the composition local.
    val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, backDispatcher) {
        // Registering with the lifecycle owner ties the callback to that lifecycle. When the owner
        // or the dispatcher changes, the old registration is removed and then a new one is added.
        backDispatcher.addCallback(lifecycleOwner, onBackCallback)
        onDispose { onBackCallback.remove() }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductivityReportScreen(viewModel: ReportViewModel) {
    // The period is a plain string. "day" and "week" are matched exactly, and any other value is
    // treated as a month. The anchor is stored as an epoch day, so both values can be saved.
    val period = rememberSaveable { mutableStateOf("week") }
    val anchorDay = rememberSaveable { mutableLongStateOf(LocalDate.now().toEpochDay()) }
    val anchor = LocalDate.ofEpochDay(anchorDay.longValue)
    val now by viewModel.now.collectAsState()
    val categories by viewModel.categories.collectAsState()
    // For a Thursday anchor, "week" gives the Monday three days earlier through the following
    // Sunday. For a month with 30 days, the range runs from day 1 to day 30.
    val (start, end) = when (period.value) {
        "day" -> anchor to anchor
        "week" -> {
            val monday = anchor.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            monday to monday.plusDays(6L)
        }
        else -> {
            val first = anchor.withDayOfMonth(1)
            first to first.withDayOfMonth(first.lengthOfMonth())
        }
    }
    // The flow is requested with the day after end as its upper bound. It is recreated only when
    // the range changes, and its results are filtered to start..end again below.
    val tasksFlow = remember(start, end) { viewModel.tasksBetween(start, end.plusDays(1L)) }
    val tasks by tasksFlow.collectAsState(initial = emptyList())
    // The report is keyed on whole minutes, not on the raw millisecond clock, so each tick within
    // the same minute reuses it. The progress buckets use the now that was current when the report
    // was last built.
    val nowMinutes = now / 60000
    val report = remember(tasks, start, end, nowMinutes) {
        // Archived tasks are excluded. Every total, chart and category below uses only this
        // in-range list.
        val inRange = tasks.filter { task ->
            !task.archived && PtDates.toLocalDate(task.dateMillis) in start..end
        }
        val countsByProgress = inRange.groupingBy { it.progressAt(now) }.eachCount()
        val tasksByDate = inRange.groupBy { PtDates.toLocalDate(it.dateMillis) }
        // One DayStat is built for each calendar day from start through end, including days with
        // no tasks, so a week always yields seven entries.
        val days = generateSequence(start) { it.plusDays(1L) }
            .takeWhile { it <= end }
            .map { date ->
                val dayTasks = tasksByDate[date].orEmpty()
                DayStat(date, dayTasks.size, dayTasks.count { it.status == TaskStatus.DONE })
            }
            .toList()
        // Tasks without a category share the null key. Groups are ordered by total, largest first.
        val categoryStats = inRange.groupBy { it.categoryId }
            .map { (categoryId, group) ->
                CategoryStat(categoryId, group.size, group.count { it.status == TaskStatus.DONE })
            }
            .sortedWith(compareByDescending { it.total })
        val today = PtDates.toLocalDate(now)
        // Consecutive days up to today where every task was completed
        var streak = 0
        // Days without tasks are skipped, so they neither count toward the streak nor end it. For
        // example, with Mon 2/2, Tue 0/0, Wed 3/3 and today Wednesday, the streak is 2. If
        // Thursday is today and at 1/2, the streak is 0.
        for (day in days.filter { it.total > 0 && it.date <= today }.asReversed()) {
            if (day.done != day.total) break
            streak++
        }
        // maxByOrNull keeps the earliest day when several share the top done count. It returns
        // null when no day has tasks.
        val bestDay = days.filter { it.total > 0 }.maxByOrNull { it.done }
        TaskReport(
            start,
            end,
            inRange.size,
            countsByProgress[TaskProgress.DONE] ?: 0,
            countsByProgress[TaskProgress.IN_PROGRESS] ?: 0,
            countsByProgress[TaskProgress.PENDING] ?: 0,
            countsByProgress[TaskProgress.OVERDUE] ?: 0,
            days,
            categoryStats,
            bestDay,
            streak,
        )
    }
    Column(Modifier.fillMaxSize()) {
        ScreenTopBar("Relat\u00f3rios de produtividade")
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(bottom = 120.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth(), space = 0.dp) {
                PeriodSegments(period)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The arrows change only the anchor. The range, the flow and the report then
                // follow from the recomputation above.
                IconButton(onClick = { shiftAnchor(anchor, period, anchorDay, -1L) }) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
                }
                val periodLabel = when (period.value) {
                    "day" -> PtDates.fullDate(start)
                    "week" -> PtDates.shortDate(start) + " \u2013 " + PtDates.shortDate(end)
                    else -> PtDates.monthLabel(start)
                }
                Text(
                    periodLabel,
                    Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
                IconButton(onClick = { shiftAnchor(anchor, period, anchorDay, 1L) }) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                }
            }
            Row(
                Modifier.fillMaxWidth().reportCard().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val total = report.total
                val done = report.done
                // An empty range shows 0%. The percentage is truncated, so 2 of 3 displays as 66%.
                val rate = if (total == 0) 0.0f else done.toFloat() / total
                ProgressRing(rate, size = 96.dp, label = "${(rate * 100).toInt()}%")
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    SectionTitle("Taxa de conclus\u00e3o")
                    Text(
                        "$done de ${report.total} tarefas",
                        style = MaterialTheme.typography.titleLarge,
                    )
                    if (report.streak > 0) {
                        Text(
                            "\uD83D\uDD25 ${report.streak} dia(s) seguidos com tudo conclu\u00eddo",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                        )
                    }
                    // The best day is hidden in the day view, where it would only repeat the
                    // single day, and also when nothing was completed.
                    val bestDay = report.bestDay?.takeIf { period.value != "day" && it.done > 0 }
                    if (bestDay != null) {
                        Text(
                            "Melhor dia: " + PtDates.shortDate(bestDay.date) + " (" + bestDay.done + " concl.)",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                StatCard("Conclu\u00eddas", report.done, DoneColor, Modifier.weight(1f))
                StatCard("Andamento", report.inProgress, InProgressColor, Modifier.weight(1f))
                StatCard("Pendentes", report.pending, PendingColor, Modifier.weight(1f))
                StatCard("Atrasadas", report.overdue, OverdueColor, Modifier.weight(1f))
            }
            // The chart appears only for week and month, and week selects the weekday labels.
            if (period.value != "day") {
                Column(Modifier.fillMaxWidth().reportCard().padding(16.dp)) {
                    SectionTitle("Tarefas por dia")
                    Spacer(Modifier.height(8.dp))
                    DailyBarChart(report, period.value == "week")
                }
            }
            Column(
                Modifier.fillMaxWidth().reportCard().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                SectionTitle("Por categoria")
                if (report.categories.isEmpty()) {
                    Text("Sem dados no per\u00edodo.", color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                for (stat in report.categories) {
                    // A stat with a null categoryId never matches. It falls back to the label "Sem
                    // categoria" and the onSurfaceVariant color, and the same happens for an id
                    // that is no longer in the list.
                    val category: Category? = categories.firstOrNull { candidate ->
                        stat.categoryId != null && candidate.id == stat.categoryId
                    }
                    val barColor = if (category != null) Color(category.color) else MaterialTheme.colorScheme.onSurfaceVariant
                    Column {
                        Row {
                            Text(category?.name ?: "Sem categoria", Modifier.weight(1f))
                            Text("${stat.done}/${stat.total}", fontFamily = NumberFontFamily)
                        }
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(8.dp)
                                .background(MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(4.dp))
                        ) {
                            // The inner bar's width fraction is done/total, for example 3/4 fills
                            // 75% of the track. A total of zero gives an empty bar.
                            Box(
                                Modifier
                                    .fillMaxWidth(if (stat.total == 0) 0.0f else stat.done.toFloat() / stat.total)
                                    .fillMaxHeight()
                                    .background(barColor, RoundedCornerShape(4.dp))
                            )
                        }
                    }
                }
            }
        }
    }
}

/** Moves the anchor day by [amount] days, weeks or months depending on the selected period. */
fun shiftAnchor(date: LocalDate, period: MutableState<String>, anchorDay: MutableLongState, amount: Long) {
    // Any mode other than "day" or "week" moves by months. plusMonths clamps the day of month, so
    // an anchor on day 31 moved into a 30-day month lands on day 30. The week and month ranges are
    // then rebuilt from the new anchor.
    val mode = period.value
    anchorDay.longValue = (
        if (mode == "day") date.plusDays(amount)
        else if (mode == "week") date.plusWeeks(amount)
        else date.plusMonths(amount)
    ).toEpochDay()
}

/**
 * Uses the same packing as packedCornerRadius: first goes in the high 32 bits and second, masked
 * against sign extension, goes in the low 32 bits.
 */
fun packFloats(first: Float, second: Float): Long {
    val firstBits = first.toRawBits().toLong()
    return (second.toRawBits().toLong() and 0xffffffffL) or (firstBits shl 32)
}

@Composable
fun DialogLayout(modifier: Modifier, content: @Composable () -> Unit) {
    // The measure policy comes from d_2.b. Dialog passes Modifier as-is and puts the current
    // content inside this layout.
    Layout(content = content, modifier = modifier, measurePolicy = d_2.b)
}

/**
 * Works only as a check: the cast result is dropped, and any Encoder other than JsonEncoder throws
 * IllegalStateException that names the actual class.
 */
fun Encoder.verifyJsonEncoder() {
    this as? JsonEncoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${this::class}"
        )
}

/**
 * Returns the same decoder narrowed to JsonDecoder, or it throws IllegalStateException that names
 * the actual class.
 */
fun Decoder.asJsonDecoder(): JsonDecoder =
    this as? JsonDecoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${this::class}"
        )

/**
 * Bounds are checked before order, so (2, 5, size 4) throws IndexOutOfBoundsException and (3, 1,
 * size 4) throws IllegalArgumentException. An empty range such as (2, 2) passes.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * A point exactly on any edge counts as inside.
 */
fun Rect.containsInclusive(x: Float, y: Float): Boolean =
    x <= right && left <= x && y <= bottom && top <= y

fun createNetworkRequestCompat(capabilities: IntArray, transports: IntArray): NetworkRequestCompat {
    val networkRequest = NetworkRequest.Builder()
    for (capability in capabilities) {
        // A capability the builder rejects with IllegalArgumentException is logged and left out,
        // and the remaining ones are still added.
        try {
            networkRequest.addCapability(capability)
        } catch (ex: IllegalArgumentException) {
            Logger.get().warning(NetworkRequestCompat.TAG, "Ignoring adding capability '$capability'", ex)
        }
    }
    for (transport in transports) {
        // Transport types are added without a guard, so an exception here reaches the caller.
        networkRequest.addTransportType(transport)
    }
    return NetworkRequestCompat(networkRequest.build())
}

fun sameValue(first: Int, second: Int): Boolean = first == second

/**
 * Each color is picked by ordinal in the same order as the label and color-name mappings.
 */
fun clientStatusColor(status: ClientStatus): Color = when (status.ordinal) {
    0 -> Color(0xFFF4F7FC)
    1 -> Color(0xFFE5484D)
    2 -> Color(0xFFFFC107)
    3 -> Color(0xFF2ECC71)
    else -> throw NoWhenBranchMatchedException()
}

/**
 * This binary search assumes paragraphs are sorted and do not overlap, where each one covers
 * [startIndex, endIndex). With paragraphs [0,5) and [5,12), index 7 returns 1. Index 12 ends with
 * low at 2, so the result is -(2+1) = -3, which encodes the insertion point as negative.
 */
fun findParagraphByIndex(index: Int, paragraphInfoList: List<ParagraphInfo>): Int {
    var low = 0
    var high = paragraphInfoList.size - 1
    while (low <= high) {
        // An unsigned shift halves the sum without going negative if low + high overflows Int.
        val mid = (low + high) ushr 1
        val paragraph = paragraphInfoList[mid]
        val comparison = when {
            paragraph.startIndex > index -> 1
            paragraph.endIndex <= index -> -1
            else -> 0
        }
        if (comparison < 0) {
            low = mid + 1
        } else if (comparison > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}

/**
 * This is the same search as findParagraphByIndex, but over line ranges [startLineIndex,
 * endLineIndex). A line past the last paragraph returns -(size + 1).
 */
fun findParagraphByLineIndex(lineIndex: Int, paragraphInfoList: ArrayList<ParagraphInfo>): Int {
    var low = 0
    var high = paragraphInfoList.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val paragraph = paragraphInfoList[mid]
        val comparison = when {
            paragraph.startLineIndex > lineIndex -> 1
            paragraph.endLineIndex <= lineIndex -> -1
            else -> 0
        }
        if (comparison < 0) {
            low = mid + 1
        } else if (comparison > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}

fun findParagraphByY(paragraphInfoList: ArrayList<ParagraphInfo>, y: Float): Int {
    // Values of y at or above the bottom of the last paragraph, and at or below 0, are clamped to
    // the first or last index. This means the search runs only for y strictly inside the text. An
    // empty list reaches last() when y is positive, and that throws NoSuchElementException.
    if (y <= 0.0f) return 0
    if (y >= paragraphInfoList.last().bottom) return paragraphInfoList.lastIndex
    var low = 0
    var high = paragraphInfoList.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val paragraph = paragraphInfoList[mid]
        // Each paragraph covers [top, bottom), so a y exactly on a boundary belongs to the lower
        // paragraph.
        val comparison = when {
            paragraph.top > y -> 1
            paragraph.bottom <= y -> -1
            else -> 0
        }
        if (comparison < 0) {
            low = mid + 1
        } else if (comparison > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}

fun findParagraphsByRange(
    paragraphInfoList: ArrayList<ParagraphInfo>,
    range: TextRange,
    action: (ParagraphInfo) -> Unit,
) {
    // The search result is used directly as an index, so range.min must fall inside a paragraph.
    // With [0,5) and [5,12) and the range 3..8, both paragraphs are visited.
    var index = findParagraphByIndex(range.min, paragraphInfoList)
    val size = paragraphInfoList.size
    while (index < size) {
        val paragraph = paragraphInfoList[index]
        // The walk stops at the first paragraph that starts at or after range.max, so a paragraph
        // that only touches the end of the range is not visited.
        if (paragraph.startIndex >= range.max) break
        // Empty paragraphs are passed over without calling action.
        if (paragraph.startIndex != paragraph.endIndex) {
            action(paragraph)
        }
        index++
    }
}

/**
 * A contextual descriptor exposes its KClass, and a nullable wrapper defers to the descriptor it
 * wraps. Any other descriptor yields null.
 */
val SerialDescriptor.capturedKClass: KClass<*>?
    get() = when (this) {
        is ContextDescriptor -> kClass
        is SerialDescriptorForNullable -> original.capturedKClass
        else -> null
    }

/**
 * The library does all the work, and this function only narrows the returned future to the
 * SafeFuture type.
 */
fun <T> getFuture(resolver: CallbackToFutureAdapter.Resolver<T>): CallbackToFutureAdapter.SafeFuture<T> {
    // The completer and its future are built by the library, whose members for it are private.
    // The future is attached before attachCompleter runs, so the resolver may complete it right
    // away.
    // The tag defaults to the resolver's class and is replaced only by a non-null value from
    // attachCompleter.
    // An exception from the resolver fails the future instead of propagating to the caller.
    return CallbackToFutureAdapter.getFuture(resolver) as CallbackToFutureAdapter.SafeFuture<T>
}

/** `Rounded.Mic` icon, built once and cached. */
fun roundedMicIcon(): ImageVector {
    // After the first build, calls return the stored vector, so every caller shares one
    // ImageVector instance.
    val cached = micIconCache
    if (cached != null) return cached
    // The path has two closed subpaths, each ended by close(), drawn with the default material
    // fill on the standard material icon viewport. Right-to-left mirroring is turned off.
    return materialIcon(name = "Rounded.Mic", autoMirror = false) {
        materialPath {
            moveTo(12.0f, 14.0f)
            curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
            lineTo(15.0f, 5.0f)
            curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
            reflectiveCurveTo(9.0f, 3.34f, 9.0f, 5.0f)
            verticalLineToRelative(6.0f)
            curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
            close()
            moveTo(17.91f, 11.0f)
            curveToRelative(-0.49f, 0.0f, -0.9f, 0.36f, -0.98f, 0.85f)
            curveTo(16.52f, 14.2f, 14.47f, 16.0f, 12.0f, 16.0f)
            reflectiveCurveToRelative(-4.52f, -1.8f, -4.93f, -4.15f)
            curveToRelative(-0.08f, -0.49f, -0.49f, -0.85f, -0.98f, -0.85f)
            curveToRelative(-0.61f, 0.0f, -1.09f, 0.54f, -1.0f, 1.14f)
            curveToRelative(0.49f, 3.0f, 2.89f, 5.35f, 5.91f, 5.78f)
            lineTo(11.0f, 20.0f)
            curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
            verticalLineToRelative(-2.08f)
            curveToRelative(3.02f, -0.43f, 5.42f, -2.78f, 5.91f, -5.78f)
            curveToRelative(0.1f, -0.6f, -0.39f, -1.14f, -1.0f, -1.14f)
            close()
        }
    }.also { micIconCache = it }
}

/**
 * selection.min and selection.max are used, so a reversed selection returns the same text. A
 * collapsed cursor returns an empty string.
 */
fun TextFieldValue.getSelectedText(): AnnotatedString {
    val range = selection
    return annotatedString.subSequence(range.min, range.max)
}

/**
 * The end is clamped to the text length. With length 10, selection 4..6 and maxChars 3, the result
 * is 6..9, and with maxChars 10 it becomes 6..10.
 */
fun TextFieldValue.getTextAfterSelection(maxChars: Int): AnnotatedString {
    val range = selection
    return annotatedString.subSequence(range.max, minOf(range.max + maxChars, annotatedString.text.length))
}

/**
 * The start is clamped at 0. With selection 4..6 and maxChars 10, the result is 0..4.
 */
fun TextFieldValue.getTextBeforeSelection(maxChars: Int): AnnotatedString {
    val range = selection
    return annotatedString.subSequence(maxOf(0, range.min - maxChars), range.min)
}

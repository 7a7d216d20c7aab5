/*
 * Stand-in for the device (not app code): runs the app in Robolectric and plays the device from
 * standard input, one command a line. It creates the Application from the manifest, starts the
 * launcher activity, and after each command prints what the screen shows, what was spoken, the
 * notifications posted and the activities and services started. Commands:
 *   type [#N] TEXT           set the text of the Nth text field (default: the first)
 *   enter [#N]               the keyboard's action key in that field
 *   tap TEXT                 a finger on the node or view whose text or description is TEXT, in
 *                            the topmost window that shows it (the system's pickers answer at once: see pick)
 *   back                     the back key
 *   hold TEXT | release      press on the node or view showing TEXT and keep the finger down; lift it
 *   scroll [up]              swipe up (or down) in the topmost window that can move: a half-open
 *                            sheet opens fully, else its largest scrolling list moves by most of its height
 *   start CLASS [k=v ...]    start an activity (extras: k=v text, k:int=, k:long=, k:bool=)
 *   broadcast ACTION [class=CLASS] [k=v ...]
 *   speak PHRASE             the phrase heard by the newest speech recognizer (its intent's extras printed)
 *   run [N(ms|s|m|h)]        let that much real time pass (the app reads the real clock): alarms
 *                            ring and work runs as they fall due, background threads work
 *   wait [MS]                the same in milliseconds (default 1000)
 *   shot FILE.png            write a picture of the screen
 *   widget                   the home screen's widget (placed on first use): what it and its list rows show
 *   screen | quit
 */
package host

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.brimelix.assistant.R
import com.brimelix.assistant.widget.JarvisWidget
import com.brimelix.assistant.widget.WidgetService
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Device {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val services = HashMap<String, Service>()
    private var spoken = 0
    private var notified = HashSet<String>()
    private val fullScreen = HashSet<Notification>()

    @Test
    fun run() {
        stubs.net.StandIns.start()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launch)
        settle(4_000)
        report()
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            if (line == "quit") break
            try { command(line) } catch (e: Throwable) { println("!! ${e.javaClass.simpleName}: ${e.message}") }
            report()
        }
        while (stack.isNotEmpty()) stack.removeAt(stack.lastIndex).pause().stop().destroy()
    }

    private fun command(line: String) {
        val verb = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "")
        when (verb) {
            "type", "enter" -> {
                val index = Regex("^#(\\d+)\\s*").find(rest)
                val text = if (index != null) rest.substring(index.range.last + 1) else rest
                field(index?.groupValues?.get(1)?.toInt() ?: 1, if (verb == "type") text else null)
            }
            "tap" -> tap(rest)
            "hold" -> press(rest)
            "release" -> held?.let { (v, x, y) -> touch(v, MotionEvent.ACTION_UP, x, y); held = null }
            "scroll" -> {
                val shown = windows().map { it.second }.firstOrNull { w -> w.any {
                    it.config.getOrNull(SemanticsActions.ScrollBy) != null || it.config.getOrNull(SemanticsActions.Expand) != null } }
                    ?: error("nothing scrolls")
                val sheet = shown.firstOrNull { it.config.getOrNull(SemanticsActions.Expand) != null }
                if (sheet != null && rest != "up") sheet.config[SemanticsActions.Expand].action!!.invoke() else {
                    val list = shown.filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                        .maxByOrNull { it.boundsInWindow.height } ?: error("nothing scrolls")
                    val by = list.boundsInWindow.height * 0.8f * (if (rest == "up") -1 else 1)
                    list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, by)
                }
                settle(1000)
            }
            "back" -> top()?.let { (it as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: it.onBackPressed() }
            "start" -> {
                val words = rest.split(' ')
                open(extras(Intent().setClassName(app, words[0]), words.drop(1)))
            }
            "broadcast" -> {
                val words = rest.split(' ')
                val intent = Intent(words[0]).setPackage(app.packageName)
                words.firstOrNull { it.startsWith("class=") }?.let { intent.setClassName(app, it.removePrefix("class=")) }
                app.sendBroadcast(extras(intent, words.drop(1).filterNot { it.startsWith("class=") }))
            }
            "speak" -> {
                val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer() ?: error("no speech recognizer")
                val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(rest)) }
                shadowOf(recognizer).lastRecognizerIntent?.extras?.let { e ->
                    println("  heard by a recognizer listening with " + e.keySet().sorted().joinToString { "${it.substringAfterLast('.')}=${e.get(it)}" })
                }
                shadowOf(recognizer).triggerOnResults(results)
            }
            "run", "wait" -> settle(duration(rest.ifBlank { "1000" }).toMillis(), real = true)
            "shot" -> shot(File(rest))
            "widget" -> widget()
            "screen" -> {}
            else -> println("!! unknown command $verb")
        }
        settle(300)
    }

    /** Starts an activity the way the system would, and puts it on top. */
    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        top()?.let { stack.last().pause() }
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    private fun top(): Activity? {
        while (stack.isNotEmpty() && (stack.last().get().isFinishing || stack.last().get().isDestroyed)) {
            val done = stack.removeAt(stack.lastIndex)
            if (!done.get().isDestroyed) done.pause().stop().destroy()
            stack.lastOrNull()?.restart()?.resume()
        }
        return stack.lastOrNull()?.get()
    }

    private fun extras(intent: Intent, words: List<String>): Intent {
        for (w in words) {
            val key = w.substringBefore('=')
            val value = w.substringAfter('=')
            when (key.substringAfter(':', "")) {
                "int" -> intent.putExtra(key.substringBefore(':'), value.toInt())
                "long" -> intent.putExtra(key.substringBefore(':'), value.toLong())
                "bool" -> intent.putExtra(key.substringBefore(':'), value.toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
        return intent
    }

    /**
     * Runs the main thread's due tasks for [ms] of clock time; real=true lets as much real time pass,
     * the main thread's clock keeping up with it, while other threads work.
     */
    private fun settle(ms: Long, real: Boolean = false) {
        val looper = shadowOf(Looper.getMainLooper())
        val start = System.currentTimeMillis()
        var done = 0L
        while (done < ms) {
            if (real) Thread.sleep(20)
            val step = if (real) minOf(System.currentTimeMillis() - start, ms) - done else 20
            looper.idleFor(Duration.ofMillis(step))
            done += step
            hostDuties()
        }
        looper.idle()
        hostDuties()
    }

    private fun duration(s: String): Duration {
        val m = Regex("(\\d+)(ms|s|m|h)?").matchEntire(s.trim()) ?: error("bad duration $s")
        val n = m.groupValues[1].toLong()
        return when (m.groupValues[2]) { "s" -> Duration.ofSeconds(n); "m" -> Duration.ofMinutes(n); "h" -> Duration.ofHours(n); else -> Duration.ofMillis(n) }
    }

    /**
     * What the system does for the app between commands: rings the alarms that are due, starts
     * the activities and services it asked for, and, as a locked phone does, a new notification's
     * full-screen intent.
     */
    private fun hostDuties() {
        val shadowApp = shadowOf(app)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        while (true) {
            val due = alarms.scheduledAlarms.firstOrNull { it.triggerAtMs <= (if (it.type == AlarmManager.RTC ||
                it.type == AlarmManager.RTC_WAKEUP) System.currentTimeMillis() else SystemClock.elapsedRealtime()) } ?: break
            alarms.fireAlarm(due)
        }
        for (n in shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications)
            if (n.fullScreenIntent != null && fullScreen.add(n)) n.fullScreenIntent.send()
        // The user allows each permission the app asks for; the answer goes back the way the
        // system's permission screen sends it, as a picker's does, to the activity that asked: the
        // one on top (Robolectric keeps one list of requests for all activities).
        var asked = shadowApp.nextStartedActivityForResult
        while (asked != null) {
            val a = top() ?: break
            val names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)
            if (asked.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS && names != null) {
                println("permission asked and allowed: ${names.joinToString()}")
                shadowApp.grantPermissions(*names)
                val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
                shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer)
            } else pick(a, asked, picked)?.let { println(it) }
            asked = shadowApp.nextStartedActivityForResult
        }
        var started = shadowApp.nextStartedActivity
        while (started != null) {
            if (started.action == PackageManager.ACTION_REQUEST_PERMISSIONS) { started = shadowApp.nextStartedActivity; continue }
            println("started activity: ${describe(started)}")
            // The user allows installing the app's own update on the system's screen for it.
            if (started.action == Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES) shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
            val own = started.component?.packageName == app.packageName ||
                started.resolveActivity(app.packageManager)?.packageName == app.packageName
            if (own) open(if (started.component != null) started else started.setComponent(started.resolveActivity(app.packageManager)))
            started = shadowApp.nextStartedActivity
        }
        var service = shadowApp.nextStartedService
        while (service != null) {
            val name = service.component?.className
            println("started service: ${describe(service)}")
            if (name != null && service.component?.packageName == app.packageName) {
                val s = services.getOrPut(name) {
                    Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), service).create().get()
                }
                s.onStartCommand(service, 0, 1)
            }
            service = shadowApp.nextStartedService
        }
        var stopped = shadowApp.nextStoppedService
        while (stopped != null) {
            stopped.component?.className?.let { services.remove(it)?.onDestroy() }
            println("stopped service: ${describe(stopped)}")
            stopped = shadowApp.nextStoppedService
        }
    }

    private fun describe(i: Intent) = listOfNotNull(i.action, i.component?.className, i.dataString,
        i.extras?.let { b -> b.keySet().joinToString(", ", "{", "}") { "$it=${b.get(it)}" } }).joinToString(" ")

    /** The top activity's window and those opened after it (its dialogs and menus); the ones under it are hidden. */
    private fun roots(): List<View> {
        val g = WindowManagerGlobal.getInstance()
        val all = g.viewRootNames.mapNotNull { g.getRootView(it) }
        val from = all.indexOf(top()?.window?.decorView).coerceAtLeast(0)
        return all.drop(from).filter { it.isShown }
    }

    /** The Compose roots under [v], laid out (Compose lays out new content when it draws, which nothing does here). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun composeRoots(v: View, out: MutableList<ViewRootForTest> = ArrayList()): List<ViewRootForTest> {
        if (v is ViewRootForTest) out += v.also { it.measureAndLayoutForTest() }
        if (v is ViewGroup) for (i in 0 until v.childCount) composeRoots(v.getChildAt(i), out)
        return out
    }

    private fun views(v: View, out: MutableList<View> = ArrayList()): List<View> {
        if (!v.isShown) return out
        out += v
        if (v is ViewGroup && v !is ViewRootForTest) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        return out
    }

    private fun nodes(n: SemanticsNode, out: MutableList<SemanticsNode> = ArrayList()): List<SemanticsNode> {
        out += n
        n.children.forEach { nodes(it, out) }
        return out
    }

    /** Each window shown with its nodes, the topmost window first. */
    private fun windows() = roots().asReversed().map { r -> r to composeRoots(r).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        .filter { it.boundsInWindow.width > 0 && it.boundsInWindow.height > 0 } }

    private fun allNodes() = windows().asReversed().flatMap { it.second }

    private fun label(n: SemanticsNode): String {
        val c = n.config
        val parts = ArrayList<String>()
        c.getOrNull(SemanticsProperties.ContentDescription)?.let { parts += it }
        c.getOrNull(SemanticsProperties.Text)?.let { t -> parts += t.map { it.text } }
        c.getOrNull(SemanticsProperties.EditableText)?.let { parts += "[${it.text}]" }
        c.getOrNull(SemanticsProperties.ToggleableState)?.let { parts += "($it)" }
        return parts.filter { it.isNotBlank() }.joinToString(" ")
    }

    private fun viewLabel(v: View): String? = when (v) {
        is EditText -> "[${v.text}]" + (v.hint?.let { " ($it)" } ?: "")
        is CompoundButton -> "${v.text} (${if (v.isChecked) "On" else "Off"})"
        is TextView -> v.text?.toString()
        else -> v.contentDescription?.toString()
    }?.takeIf { it.isNotBlank() }

    private fun report() {
        println("== screen: ${top()?.javaClass?.name}")
        // Text fields carry the number that "type #N" and "enter #N" take.
        val editable = allNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val edits = roots().flatMap { views(it) }.filterIsInstance<EditText>()
        for (r in roots()) {
            views(r).forEach { v -> viewLabel(v)?.let { println("  " + (if (v is EditText) "#${editable.size + edits.indexOf(v) + 1} " else "") + it) } }
            composeRoots(r).forEach { root -> nodes(root.semanticsOwner.rootSemanticsNode)
                .filter { it.boundsInWindow.width > 0 && it.boundsInWindow.height > 0 }
                .forEach { n -> label(n).takeIf { it.isNotEmpty() }?.let {
                    val i = editable.indexOfFirst { e -> e.id == n.id }
                    println("  " + (if (i >= 0) "#${i + 1} " else "") + it) } } }
        }
        ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { tts ->
            val said = shadowOf(tts).spokenTextList
            if (said.size < spoken) spoken = 0
            said.drop(spoken).forEach { println("spoken: $it") }
            spoken = said.size
        }
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        for (n in nm.allNotifications) {
            val text = "${n.extras.getCharSequence("android.title")} | ${n.extras.getCharSequence("android.text")}"
            if (notified.add(text + n.`when`)) println("notification: $text")
        }
        println("== ${SystemClock.uptimeMillis()} ms")
        System.out.flush()
    }

    private fun tap(text: String) {
        val shown = windows().flatMap { (r, ns) -> ns.map { r to it } }
        val hit = shown.firstOrNull { label(it.second) == text } ?: shown.firstOrNull { label(it.second).contains(text, true) }
        if (hit != null) {
            val (root, node) = hit
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            if (n != null) {
                // A finger on the middle of what shows the text: what lies there takes the tap
                // (the time picker's dial selects by where it is touched).
                val c = node.boundsInWindow.center
                touch(root, MotionEvent.ACTION_DOWN, c.x, c.y)
                touch(root, MotionEvent.ACTION_UP, c.x, c.y)
                return
            }
            // A label beside its switch: the first control after it.
            val nodes = shown.map { it.second }
            n = nodes.drop(nodes.indexOf(node)).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            (n ?: error("'$text' is not clickable")).config[SemanticsActions.OnClick].action!!.invoke()
            return
        }
        val views = roots().asReversed().flatMap { views(it) }
        val v = views.firstOrNull { viewLabel(it) == text || it.contentDescription == text }
            ?: views.firstOrNull { viewLabel(it)?.contains(text, true) == true } ?: error("nothing shows '$text'")
        var c: View? = v
        while (c != null && !c.isClickable) c = c.parent as? View
        (c ?: v).performClick()
    }

    private var held: Triple<View, Float, Float>? = null

    private fun touch(v: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /** A finger down on the middle of what shows [text], on its window's root view. */
    private fun press(text: String) {
        val shown = windows().flatMap { (r, ns) -> ns.map { r to it } }
        val hit = shown.firstOrNull { label(it.second) == text } ?: shown.firstOrNull { label(it.second).contains(text, true) }
        val (v, x, y) = if (hit != null) Triple(hit.first, hit.second.boundsInWindow.center.x, hit.second.boundsInWindow.center.y) else {
            val view = roots().asReversed().flatMap { views(it) }.firstOrNull { viewLabel(it) == text } ?: error("nothing shows '$text'")
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            Triple(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
        }
        touch(v, MotionEvent.ACTION_DOWN, x, y)
        held = Triple(v, x, y)
    }

    private fun field(index: Int, text: String?) {
        val editable = allNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        if (editable.size >= index) {
            val n = editable[index - 1]
            if (text != null) n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            else n.config[SemanticsActions.OnImeAction].action!!.invoke()
            return
        }
        val edits = roots().flatMap { views(it) }.filterIsInstance<EditText>()
        val e = edits.getOrNull(index - 1 - editable.size) ?: error("no text field #$index")
        if (text != null) e.setText(text) else e.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    private var widgetId = 0

    /** Places the app's widget on the home screen once, then prints its views and, as the home screen asks WidgetService, its rows. */
    private fun widget() {
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        if (widgetId == 0) widgetId = manager.createWidget(JarvisWidget::class.java, R.layout.widget).also { id ->
            // As the system does when a widget is added: the provider's update broadcast.
            app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, JarvisWidget::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
            settle(1_000, real = true)
        }
        fun shown(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList() else
            listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())
        shown(manager.getViewFor(widgetId)).forEach { v -> viewLabel(v)?.let { println("  widget: $it") } }
        val rows = Robolectric.buildService(WidgetService::class.java).create().get().onGetViewFactory(Intent())
        rows.onDataSetChanged()
        for (i in 0 until rows.count) println("  widget row: " + (rows.getViewAt(i).apply(app, FrameLayout(app)) as TextView).text)
    }

    private fun shot(file: File) {
        val v = roots().lastOrNull() ?: error("nothing on screen")
        val bmp = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.absolutePath}")
    }

    companion object {
        /** The folder of the files that the system's document pickers create and open. */
        val picked = File("build/app/target/picked")

        /**
         * The system's pickers, answered the smallest way: a document to create is a file of that
         * name in [folder], one to open the newest file there, a ringtone the device's alarm sound
         * other than the default (ShadowJarvisApp.alarmSound).
         * Returns what was picked (null for other requests).
         */
        fun pick(a: Activity, asked: ShadowActivity.IntentForResult, folder: File): String? {
            val i = asked.intent
            val answer = when (i.action) {
                Intent.ACTION_CREATE_DOCUMENT -> Intent().setData(Uri.fromFile(File(folder.apply { mkdirs() }, i.getStringExtra(Intent.EXTRA_TITLE) ?: "document")))
                Intent.ACTION_OPEN_DOCUMENT -> folder.listFiles()?.maxByOrNull { it.lastModified() }?.let { Intent().setData(Uri.fromFile(it)) }
                RingtoneManager.ACTION_RINGTONE_PICKER -> Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, ShadowJarvisApp.alarmSound)
                else -> return null
            }
            shadowOf(a).callOnActivityResult(asked.requestCode, if (answer == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, answer)
            return "picked for ${i.action}: " + (answer?.dataString ?: answer?.extras?.get(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) ?: "nothing (cancelled)")
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Device::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}

/*
 * What the job tests share: a fresh start of the app's services on this test's Application (the
 * Services object outlives a test), a turn in which the model stand-in calls a tool, the clock
 * moved on while background threads work, and reading and using the Compose screens through their
 * semantics (the tree as the launcher reads it).
 */
package com.example.jarvis

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
object Kit {
    /** As at process start: Services wired on this test's Application, with a model key. */
    fun fresh(): Application {
        stubs.net.StandIns.start()
        val app = RuntimeEnvironment.getApplication()
        Services::class.java.getDeclaredField("ready").apply { isAccessible = true }.setBoolean(null, false)
        Services.ensureInit(app)
        Services.config.set("gemini_api_key", "test-key")
        return app
    }

    /**
     * Starts the HUD activity and lets the splash end. Compose keeps its main-thread dispatcher
     * (with the Choreographer of the JVM's first test) in statics; later tests' screens would
     * never recompose, so each start gives Compose the current one, as a new process would.
     */
    fun open(): MainActivity = open(MainActivity::class.java)

    /** Starts the activity [type] (with [intent]) as [open] starts the HUD. */
    fun <A : android.app.Activity> open(type: Class<A>, intent: android.content.Intent? = null): A {
        val ui = AndroidUiDispatcher::class.java
        val d = ui.declaredConstructors.first { it.parameterCount == 2 }.apply { isAccessible = true }
            .newInstance(Choreographer.getInstance(), Handler(Looper.getMainLooper())) as AndroidUiDispatcher
        val main = ui.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null)
        main.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(main, d + d.frameClock)
        (ui.getDeclaredField("currentThread").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        // The snapshot manager starts again, alone: an earlier test's manager would take each state
        // write first (one shared "sent" flag) and pass it to its stopped loop, so no screen updated.
        Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getDeclaredField("globalWriteObservers")
            .apply { isAccessible = true }.set(null, emptyList<Any>())
        for (flag in listOf("started", "sent")) (Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
            .getDeclaredField(flag).apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        // The screen opened before closes, as the system would close it under this one.
        opened?.let { runCatching { it.pause().stop().destroy() } }
        return Robolectric.buildActivity(type, intent).also { opened = it }.setup().get().also { until(4_000) }
    }

    private var opened: org.robolectric.android.controller.ActivityController<*>? = null

    /** Waits for the work that the application's start launched on its scope (the agenda's refreshAll). */
    fun started() = runBlocking { JarvisApp.getApp(RuntimeEnvironment.getApplication()).scope.coroutineContext.job.children.forEach { it.join() } }

    /** One chat turn in which the model stand-in calls [tool] with [args]. */
    fun ask(tool: String, args: String = "{}") = runBlocking { Services.assistant.send("$tool $args") }

    /** Moves the clock on in 50 ms steps while other threads work, until [ok] holds (or ~[ms]). */
    fun until(ms: Long = 15_000, ok: () -> Boolean = { false }): Boolean {
        repeat((ms / 50).toInt()) {
            // What the snapshot manager's loop does after state writes: in a JVM that ran other
            // screens its loop may never be scheduled again.
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (ok()) return true
            Thread.sleep(50)
        }
        return ok()
    }

    private fun roots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let { listOf(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList()

    private fun flat(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flat(it) }

    /** Every semantics node of this test's windows shown (activities' and dialogs'), as the launcher reads them. */
    fun nodes(): List<SemanticsNode> {
        val g = WindowManagerGlobal.getInstance()
        return g.viewRootNames.mapNotNull { g.getRootView(it) }
            .filter { it.isShown && it.context.applicationContext === RuntimeEnvironment.getApplication() }.flatMap { roots(it) }
            .flatMap { it.measureAndLayoutForTest(); flat(it.semanticsOwner.rootSemanticsNode) }
    }

    fun label(n: SemanticsNode) = (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }
        .orEmpty() + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    fun shown() = nodes().map { label(it) }.filter { it.isNotBlank() }

    private fun find(all: List<SemanticsNode>, text: String) = all.firstOrNull { label(it) == text } ?: all.first { text in label(it) }

    /** Clicks the node labelled [text] (or its nearest clickable parent). */
    fun tap(text: String) {
        var n: SemanticsNode? = find(nodes(), text)
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        until(300)
    }

    /** Flips the switch that follows the row label [text]. */
    fun toggle(text: String) {
        val all = nodes()
        all.drop(all.indexOf(find(all, text)))
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        until(300)
    }

    /** Answers [a]'s newest picker request as the device does (documents in [folder]); returns what was picked. */
    fun pick(a: android.app.Activity, folder: java.io.File): String? =
        host.Device.pick(a, shadowOf(a).nextStartedActivityForResult, folder).also { until(2_000) }

    /** Types [value] into the text field labelled [field]. */
    fun type(field: String, value: String) {
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && field in label(it) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        until(300)
    }
}

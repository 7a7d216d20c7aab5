/*
 * Runs every tool end to end as the model would call it, then exercises the confirmation dialog
 * and shutdown. Kit.ask sends "tool args" as a turn, and the test model turns that into the
 * matching function call. Each reply, plus any activities it started, must begin with the tool
 * name and contain the expected text. The rows run in order and share state: the notes read sees
 * the earlier add, undo removes the reminder just set, and each list sees the adds before it.
 */
package com.example.jarvis

import android.os.Looper
import com.example.jarvis.actions.Sandbox
import com.example.jarvis.core.Confirm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ToolJobsTest {
    /** Each tool through the model's function call: the reply (or the activity it opened) shows its effect. */
    @Test
    fun everyToolRunsFromAModelCall() {
        val app = Kit.fresh()
        // A 3-byte p.png in the sandbox, so screen_process can report its type and size.
        File(Sandbox.root(app), "p.png").writeBytes(ByteArray(3))
        // Each row pairs a tool and its JSON arguments with text expected in the reply or in the
        // intents it started.
        val rows = listOf(
            "search_web" to """{"query":"kotlin coroutines"}""" to "coroutines (https://www.example.org/coroutines)",
            "fetch_page" to """{"url":"https://www.example.org/hello-world"}""" to "hello world",
            "weather_report" to """{"city":"Colombo"}""" to "report=Colombo: ",
            "notes" to """{"action":"add","text":"buy milk"}""" to "note saved",
            "notes" to """{"action":"read"}""" to "buy milk",
            "write_file" to """{"filename":"r.md","content":"the report"}""" to "file saved",
            "file_controller" to """{"action":"list","path":"Documents"}""" to "r.md",
            "file_processor" to """{"path":"Documents/r.md"}""" to "the report",
            "code_helper" to """{"action":"write","language":"kotlin","description":"add two numbers","filename":"add.kt"}""" to "saved",
            "screen_process" to """{"source":"p.png","question":"what?"}""" to "image/png, 3 bytes",
            "open_app" to """{"app_name":"Jarvis"}""" to "com.example.jarvis.MainActivity",
            "system_monitor" to "{}" to "done: system status",
            "reminder" to """{"text":"tea","in_minutes":5}""" to "reminder set",
            "undo" to "{}" to "reminder removed",
            "routines" to """{"action":"add","kind":"say","text":"stretch","type":"interval","minutes":30}""" to "routine added",
            "routines" to """{"action":"list"}""" to "say: \"stretch\" every 30 min",
            "memory" to """{"action":"remember","key":"tea","value":"green","category":"preferences"}""" to "remembered tea",
            "memory" to """{"action":"search","query":"tea"}""" to "preferences/tea: green",
            "tasks" to """{"action":"start","goal":"sum up","delay_minutes":30}""" to "started: background task",
            "tasks" to """{"action":"list"}""" to "[scheduled]  sum up",
            "dev_agent" to """{"description":"a todo app"}""" to "started: project build",
            "browser_control" to """{"action":"search","query":"cats"}""" to "google.com/search?q=cats#Intent",
            "youtube_video" to """{"query":"lofi"}""" to "youtube.com/results?search_query=lofi",
            "video_player" to """{"url":"https://v.example.org/a.mp4"}""" to "typ=video/*",
            "flight_finder" to """{"origin":"CMB","destination":"LHR","date":"2026-12-24"}""" to "Flights from CMB to LHR on 2026-12-24",
            "computer_settings" to """{"action":"set_volume","level":40}""" to "volume_percent=40",
            "example_plugin" to """{"example_arg":"hi"}""" to "echo=hi",
        )
        for ((call, want) in rows) {
            var seen = Kit.ask(call.first, call.second)
            // Drains every activity started during the call, appending both the URI form and
            // toString, so intent data such as a search URL, "#Intent" or a MIME type can be
            // matched.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { seen += " " + it.toUri(0) + " " + it }
            assertTrue("${call.first}: $seen", seen.startsWith("${call.first}: ") && want in seen)
            // The tool's own "TOOL: name" entry must be among the last three log lines.
            assertTrue(Services.ui.log.value.takeLast(3).any { it.text == "TOOL: ${call.first}" })
        }
        assertTrue(File(Sandbox.root(app), "add.kt").readText().isNotBlank())
        // The reminder that undo removed no longer appears among the routines.
        assertTrue("tea" !in Services.routines.list().joinToString { it.getString("text") })
    }

    /** The confirmation dialog: EXECUTE opens the message, ABORT keeps the file; shutdown_jarvis closes the window. */
    @Test
    fun confirmDialogAndShutdown() {
        val app = Kit.fresh()
        val activity = Kit.open()
        // The ask runs on another thread because the tool blocks until the user decides. This
        // thread moves the clock until the pending confirmation and its button are shown, taps the
        // button, then waits up to 10 s for the reply.
        fun confirm(tool: String, args: String, button: String): String {
            var reply = ""
            val t = thread { reply = Kit.ask(tool, args) }
            assertTrue(Kit.until { Confirm.pending.value != null && button in Kit.shown() })
            Kit.tap(button)
            t.join(10_000)
            return reply
        }
        assertTrue(confirm("send_message", """{"to":"+15555550100","text":"hi"}""", "EXECUTE").contains("press Send"))
        val sms = shadowOf(app).nextStartedActivity
        // EXECUTE opens an SMS compose screen addressed smsto: with the body filled in. The user
        // must still press Send.
        assertEquals("smsto:+15555550100" to "hi", sms.dataString to sms.getStringExtra("sms_body"))
        val f = File(Sandbox.root(app), "keep.txt").apply { writeText("x") }
        // ABORT cancels the delete, so the file is still there afterwards.
        assertTrue(confirm("file_controller", """{"action":"delete","path":"keep.txt"}""", "ABORT").contains("cancelled by the user"))
        assertTrue(f.exists())
        assertFalse(activity.isFinishing)
        assertTrue(Kit.ask("shutdown_jarvis").contains("done: shutting down"))
        // Shutdown takes effect through the main looper, so it is idled before checking that the
        // activity is finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}

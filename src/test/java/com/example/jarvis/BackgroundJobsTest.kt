/*
 * Drives the assistant's background routines and tasks through WorkManager, then checks what they
 * leave behind: posted notifications, the task store, the UI log and the queued unique work. Each
 * test first calls Kit.fresh() and keeps the Application it returns. Routines are added through
 * Services.routines and back-dated in routines.json, and only then scheduled. Tasks are started
 * through the "tasks" tool and cancelled from the TASKS tab. A restart is simulated by calling
 * Kit.fresh() a second time.
 */
package com.example.jarvis

import android.app.NotificationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.example.jarvis.core.routines.MorningBrief
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Instant
import java.time.LocalTime
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    /**
     * Each notification as "title|text", the form the assertions search.
     */
    private fun notes(app: android.app.Application) =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map {
            "${it.extras.getString("android.title")}|${it.extras.getCharSequence("android.text")}" }

    /** Routines fire through WorkManager: say, prompt, task; quiet hours hold a repeating say, not one-shots or tasks. */
    @Test
    fun routinesFireThroughTheWorker() {
        val app = Kit.fresh()
        // A fresh install already holds the morning brief as a prompt routine.
        assertTrue(Services.routines.list().any { it.getString("text") == MorningBrief.TEXT && it.getString("kind") == "prompt" })
        val every = JSONObject().put("type", "interval").put("minutes", 1)
        val hhmm = DateTimeFormatter.ofPattern("HH:mm")
        // Quiet hours from an hour ago to an hour ahead, so the current time falls inside them.
        Services.config.set("quiet_start", LocalTime.now().minusHours(1).format(hhmm))
        Services.config.set("quiet_end", LocalTime.now().plusHours(1).format(hhmm))
        // at_ts 0 is only a placeholder; the loop below rewrites it.
        val once = JSONObject().put("type", "once").put("at_ts", 0)
        Services.routines.add("say", "held by quiet hours", every)
        Services.routines.add("say", "one-shot reminder", once)
        // A prompt's text is a tool name followed by its JSON arguments.
        Services.routines.add("prompt", """weather_report {"city":"Oslo"}""", once)
        Services.routines.add("task", """notes {"action":"add","text":"from a routine"}""", every)
        // Stored two minutes ago, so each is due now (a one-shot a second after that).
        val file = File(app.filesDir, "routines.json")
        val stored = JSONArray(file.readText())
        val ago = Instant.now().toEpochMilli() - 120_000
        for (i in 0 until stored.length()) stored.getJSONObject(i).put("ref", ago).getJSONObject("rule")
            .let { if (it.optString("type") == "once") it.put("at_ts", ago + 1_000) }
        // The back-dated file is written before schedule(), the call that queues the routines
        // here.
        file.writeText(stored.toString())
        Services.routines.schedule()
        assertTrue(notes(app).toString(), Kit.until { notes(app).joinToString().let { "Reminder|" in it && "Jarvis|" in it } })
        val shown = notes(app).joinToString()
        // A one-shot say posts under "Reminder", and a prompt posts its tool result under
        // "Jarvis".
        assertTrue(shown, "Reminder|one-shot reminder" in shown && "Jarvis|weather_report: done: weather" in shown)
        // Of the say routines, only the repeating one is held back during quiet hours; the
        // one-shot was shown above.
        assertTrue("held by quiet hours" !in shown)
        assertTrue(Kit.until { Services.tasks.list().any { it.optString("result").startsWith("notes: done: note saved") } })
        assertTrue(Services.ui.log.value.any { it.text.startsWith("ROUTINE: task") })
        // Turning the setting off and calling sync must remove the brief routine.
        Services.config.set("morning_brief_enabled", "false")
        MorningBrief.sync()
        assertTrue(Services.routines.list().none { it.getString("text") == MorningBrief.TEXT })
    }

    /** Background tasks: start and run to a result, listed on TASKS; cancel from the tab; resume after a restart. */
    @Test
    fun tasksRunListCancelAndResume() {
        val app = Kit.fresh()
        Kit.open()
        // The tool's reply contains "id=<id>"; the regex takes the word characters after it.
        val id = Regex("id=(\\w+)").find(Kit.ask("tasks", """{"action":"start","goal":"notes {\"action\":\"add\",\"text\":\"t1\"}"}"""))!!.groupValues[1]
        assertTrue(Kit.until { Services.tasks.store.get(id)?.optString("status") == "done" })
        assertTrue(Kit.ask("tasks", """{"action":"result","id":"$id"}""").contains("notes: done: note saved"))
        assertTrue(Services.ui.log.value.any { it.text == """TASK finished: notes {"action":"add","text":"t1"}""" })
        // A ten-minute delay keeps this task scheduled while the tab is checked.
        val later = Services.tasks.create("later", delayMs = 600_000).getString("id")
        Kit.tap("TASKS [B]")
        Kit.until(2_500)
        val shown = Kit.shown()
        assertTrue(shown.toString(), """[done] notes {"action":"add","text":"t1"}""" in shown && "[scheduled] later" in shown)
        assertTrue(shown.any { it.startsWith("notes: done: note saved") })
        // "later" is the only task still scheduled, so this cancel button is its.
        Kit.tap("cancel")
        assertEquals("cancelled", Services.tasks.store.get(later)!!.getString("status"))
        // A task left queued when the process died, with its queued work lost, is queued again at start.
        val left = Services.tasks.create("left over", delayMs = 600_000).getString("id")
        // Cancels the task's unique work "task-<id>" and waits for the cancel, leaving its record
        // queued with no work behind it.
        WorkManager.getInstance(app).cancelUniqueWork("task-$left").result.get()
        Kit.fresh()
        // After the second fresh start the same unique work name must be enqueued again.
        assertTrue(Kit.until { WorkManager.getInstance(app).getWorkInfosForUniqueWork("task-$left").get().any { it.state == WorkInfo.State.ENQUEUED } })
    }
}

/*
 * Stores routines as a JSON array in routines.json and drives them with a single WorkManager job.
 * add and remove rewrite the file under the instance lock and then call schedule, which enqueues
 * one delayed request for the earliest next fire time. onWake fires what is due, records
 * last_fired, saves and reschedules, so each wake arms the next one.
 */
package com.example.jarvis.core.routines

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.example.jarvis.Services
import com.example.jarvis.core.Notifications
import com.example.jarvis.core.writeAtomic
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * Routine engine: durable schedules that act while Jarvis is closed.
 * Kinds:
 *  - say:    notifies `text` when due, and speaks it if proactive audio is on.
 *  - prompt: runs `text` through the normal assistant/tool turn when due.
 *  - task:   creates a background task from `text`.
 */
class RoutineEngine(private val ctx: Context) {
    /**
     * Each entry holds id, kind, text, rule, enabled and ref, plus last_fired once it has run.
     */
    private val file = File(ctx.filesDir, "routines.json")

    /**
     * Read on every use, so a change to the device zone applies to the next computation.
     */
    private val zone: ZoneId get() = ZoneId.systemDefault()

    /**
     * A missing or unparsable file reads as an empty list, and the next save then overwrites it.
     */
    @Synchronized private fun load(): JSONArray =
        runCatching { JSONArray(file.readText()) }.getOrDefault(JSONArray())
    @Synchronized private fun save(a: JSONArray) = file.writeAtomic(a.toString(1))

    /**
     * Copies last_fired and switch-offs from a snapshot onto the current file, keeping entries
     * added or removed since the snapshot was read.
     */
    @Synchronized private fun saveFired(snap: JSONArray) {
        val byId = (0 until snap.length()).map { snap.getJSONObject(it) }.associateBy { it.optString("id") }
        val cur = load()
        for (i in 0 until cur.length()) {
            val o = cur.getJSONObject(i); val s = byId[o.optString("id")] ?: continue
            if (s.has("last_fired")) o.put("last_fired", s.getLong("last_fired"))
            if (!s.optBoolean("enabled", true)) o.put("enabled", false)
        }
        save(cur)
    }

    /**
     * Returns objects parsed fresh from disk; editing them does not change the saved list.
     */
    fun list(): List<JSONObject> = load().let { arr -> (0 until arr.length()).map { arr.getJSONObject(it) } }

    fun add(kind: String, text: String, rule: JSONObject): JSONObject {
        require(kind in KINDS) { "kind must be one of ${KINDS.joinToString()}" }
        // The id is r followed by six hex digits from three random bytes, e.g. bytes 0a, ff, 03
        // give r0aff03.
        val id = "r" + SecureRandom().let { r -> ByteArray(3).also(r::nextBytes).joinToString("") { "%02x".format(it) } }
        // ref records the creation time and is the base for the first nextFire until last_fired
        // exists.
        val r = JSONObject().put("id", id).put("kind", kind).put("text", text).put("rule", rule)
            .put("enabled", true).put("ref", System.currentTimeMillis())
        // Load, append and save happen inside one lock so concurrent adds do not drop each other's
        // entries.
        synchronized(this) { load().put(r).also(::save) }
        schedule(); return r
    }

    fun remove(id: String): Boolean {
        var found = false
        synchronized(this) {
            val before = load(); val arr = JSONArray()
            for (i in 0 until before.length()) {
                val o = before.getJSONObject(i)
                // Every entry with a matching id is dropped; the file is rewritten only if
                // something matched.
                if (o.getString("id") == id) found = true else arr.put(before.get(i))
            }; if (found) save(arr)
        }
        // Rescheduling follows so the pending job no longer targets a removed routine.
        schedule(); return found
    }

    companion object {
        val KINDS = listOf("say", "prompt", "task")
        // Grace windows: a run later than this after its due time is skipped.
        private val GRACE_MS = mapOf("say" to 2 * 3_600_000L, "prompt" to 45 * 60_000L, "task" to 6 * 3_600_000L)
    }

    /** Fires routines that have come due, skipping runs missed by more than their grace window. */
    suspend fun onWake() {
        val now = ZonedDateTime.now(zone)
        val arr = load(); var changed = false
        try { for (i in 0 until arr.length()) {
            val r = arr.getJSONObject(i); if (!r.optBoolean("enabled", true)) continue
            // The next due time is computed from the last run, or from creation time if the
            // routine never ran.
            val last = r.optLong("last_fired", r.optLong("ref"))
            val due = Rules.nextFire(r.getJSONObject("rule"), Instant.ofEpochMilli(last).atZone(zone)) ?: run {
                // When nextFire yields null, a once rule is switched off; other rule types are
                // only skipped this pass.
                if (r.getJSONObject("rule").optString("type") == "once") { r.put("enabled", false); changed = true }; continue
            }
            if (due.isAfter(now)) continue
            // E.g. due 07:30 and woken 08:20 gives 3,000,000 ms, past the prompt window of
            // 2,700,000, so a prompt is skipped while a say, with two hours, would still fire.
            val lateMs = now.toInstant().toEpochMilli() - due.toInstant().toEpochMilli()
            // last_fired advances before the grace and quiet checks, so a skipped run is consumed
            // and not retried on the next wake.
            r.put("last_fired", now.toInstant().toEpochMilli()); changed = true
            if (r.getJSONObject("rule").optString("type") == "once") r.put("enabled", false)
            if (lateMs > (GRACE_MS[r.getString("kind")] ?: 0L)) continue
            // Quiet hours hold back only repeating say and prompt runs; once rules and tasks still
            // fire.
            if (inQuietHours(now) && r.getJSONObject("rule").optString("type") != "once" && r.getString("kind") != "task") continue
            fire(r)
        } } finally { if (changed) saveFired(arr) }
        schedule()
    }

    private fun inQuietHours(now: ZonedDateTime): Boolean {
        val (sh, sm) = Rules.parseHhmm(Services.config.get("quiet_start", "23:00"))
        val (eh, em) = Rules.parseHhmm(Services.config.get("quiet_end", "07:00"))
        // Times become minutes since midnight; with the defaults s=1380 and e=420 the window
        // wraps, so 23:30 (1410) and 06:59 (419) count as quiet.
        val t = now.hour * 60 + now.minute; val s = sh * 60 + sm; val e = eh * 60 + em
        // Equal start and end means no quiet hours at all.
        if (s == e) return false
        return if (s < e) t in s until e else t >= s || t < e
    }

    private suspend fun fire(r: JSONObject) {
        val text = r.getString("text")
        when (r.getString("kind")) {
            "say" -> { Notifications.notify(ctx, "Reminder", text); speakIfProactive(text) }
            "prompt" -> {
                val out = Services.assistant.send(text, true)
                Notifications.notify(ctx, "Jarvis", out); speakIfProactive(out)
            }
            "task" -> Services.tasks.create(text)
        }
        Services.ui.writeLog("ROUTINE: ${r.getString("kind")} — ${text.take(60)}")
    }

    private suspend fun speakIfProactive(text: String) {
        if (Services.config.bool("proactive_audio", false) &&
            Services.config.bool("speak_replies", true))
            // Speech needs both settings on, and any failure from the speech call is swallowed so
            // the routine still counts as fired.
            runCatching { Services.tts.speak(text) }
    }

    /** (Re)schedules one work request for the next due routine across all routines. */
    fun schedule() {
        val now = ZonedDateTime.now(zone)
        // Uses the same base time as onWake, so the wake lands when onWake will find the routine
        // due.
        val next = list().filter { it.optBoolean("enabled", true) }.mapNotNull {
            Rules.nextFire(it.getJSONObject("rule"),
                Instant.ofEpochMilli(it.optLong("last_fired", it.optLong("ref"))).atZone(zone))
        }.minOrNull()
        val wm = WorkManager.getInstance(ctx)
        // With nothing pending the unique job is cancelled rather than left armed.
        if (next == null) { wm.cancelUniqueWork("routines"); return }
        // An overdue time clamps to zero delay, so the worker runs right away.
        val delay = maxOf(0L, next.toInstant().toEpochMilli() - now.toInstant().toEpochMilli())
        // REPLACE under the fixed name keeps at most one pending request, aimed at the latest
        // computed earliest time.
        wm.enqueueUniqueWork("routines", ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(RoutineWorker::class.java)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS).build())
    }

    /**
     * Builds kind, the first 40 characters of the text in quotes and the rule description, adding
     * (off) when disabled.
     */
    fun describe(r: JSONObject): String =
        "${r.optString("kind")}: \"${r.optString("text").take(40)}\" ${Rules.describe(r.getJSONObject("rule"))}" +
            if (r.optBoolean("enabled", true)) "" else " (off)"
}

/*
 * Keeps tasks as JSON objects in a map keyed by their "id" field, mirrored to one "<id>.json" file
 * each under root, with turns in a sibling "<id>.turns.json". Existing files are loaded once at
 * construction. Every write goes through put, which saves the file and then prunes; update and
 * event build on put.
 */
package com.example.jarvis.core.tasks

import com.example.jarvis.core.writeAtomic
import java.io.File
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Task persistence in its own directory. Pruned to bounded size
 * (oldest finished tasks dropped).
 */
class TaskStore(private val root: File) {
    private val tasks = ConcurrentHashMap<String, JSONObject>()

    init {
        root.mkdirs()
        // Turns files are skipped so they are not read as tasks, and files that fail to parse are
        // ignored.
        root.listFiles { f -> f.name.endsWith(".json") && !f.name.endsWith(".turns.json") }
            ?.forEach { f ->
                runCatching { JSONObject(f.readText()) }.getOrNull()
                    ?.let { tasks[it.getString("id")] = it }
            }
    }

    fun newId(): String {
        // The id is "t", then the month and day as MMdd, then six hex digits from three random
        // bytes, e.g. "t0314a1b2c3".
        val b = ByteArray(3).also { SecureRandom().nextBytes(it) }
        val hex = b.joinToString("") { "%02x".format(it) }
        val mmdd = SimpleDateFormat("MMdd", Locale.US).format(Date())
        return "t" + mmdd + hex
    }

    @Synchronized
    fun put(task: JSONObject) {
        tasks[task.getString("id")] = task
        val f = File(root, task.getString("id") + ".json")
        f.writeAtomic(task.toString(1))
        // Pruning runs after every save, so only finished tasks are ever trimmed.
        prune()
    }

    fun get(id: String): JSONObject? = tasks[id]
    fun list(): List<JSONObject> = tasks.values.sortedByDescending { it.optLong("created") }

    @Synchronized
    fun update(id: String, change: (JSONObject) -> Unit): JSONObject? {
        val t = tasks[id] ?: return null
        // change edits the stored object itself, so callers already holding it from get see the
        // edit too.
        change(t)
        t.put("updated", System.currentTimeMillis())
        put(t)
        return t
    }

    fun event(id: String, text: String): JSONObject? = update(id) {
        val ev = it.optJSONArray("events") ?: JSONArray().also { a -> it.put("events", a) }
        ev.put(JSONObject().put("t", System.currentTimeMillis()).put("text", text))
        // Entries are dropped from the front, so the log keeps only the newest 200 events.
        while (ev.length() > MAX_EVENTS) ev.remove(0)
    }

    /** Persisted turns kept in a sibling file. */
    fun saveTurns(id: String, turns: JSONArray) {
        File(root, "$id.turns.json").writeAtomic(turns.toString())
    }

    fun loadTurns(id: String): JSONArray? =
        runCatching { JSONArray(File(root, "$id.turns.json").readText()) }.getOrNull()

    private fun prune() {
        // Sorted oldest update first, so dropLast keeps the 100 most recent; with 103 finished
        // tasks, the three oldest lose both of their files.
        val finished = tasks.values.filter {
            it.optString("status") in setOf("done", "failed", "cancelled")
        }.sortedBy { it.optLong("updated") }
        finished.dropLast(KEEP_FINISHED).forEach {
            tasks.remove(it.getString("id"))
            File(root, it.getString("id") + ".json").delete()
            File(root, it.getString("id") + ".turns.json").delete()
        }
    }

    companion object {
        private const val MAX_EVENTS = 200
        private const val KEEP_FINISHED = 100
    }
}

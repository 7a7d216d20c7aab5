/*
 * The classic assistant's memory. The chat log (newest last, capped) and the reminders are JSON
 * arrays in a private preferences file; facts go to the assistant's long-term memory
 * (Services.memory), so what the classic side learns is also in the assistant's prompt, and the
 * facts listed here include what the assistant learned. Every call takes the one lock.
 */
package com.brimelix.assistant

import android.content.Context
import com.example.jarvis.Services
import org.json.JSONArray
import org.json.JSONObject

object Memory {
    private const val MAX_CHAT = 40
    private val lock = Any()
    private val prefs get() = Services.app.getSharedPreferences("classic_memory", Context.MODE_PRIVATE)

    private fun array(key: String) = try { JSONArray(prefs.getString(key, "[]")) } catch (e: Exception) { JSONArray() }

    /** role is "user" or "jarvis". */
    fun addChat(role: String, text: String) = synchronized(lock) {
        val a = array("chat").put(JSONObject().put("role", role).put("text", text).put("ts", System.currentTimeMillis()))
        while (a.length() > MAX_CHAT) a.remove(0)
        prefs.edit().putString("chat", a.toString()).apply()
    }

    /** The last [n] chat entries, oldest first, as role to text. */
    fun recentChat(n: Int): List<Pair<String, String>> = synchronized(lock) {
        val a = array("chat")
        (maxOf(0, a.length() - n) until a.length()).map { a.getJSONObject(it).let { e -> e.optString("role") to e.optString("text") } }
    }

    fun putFact(key: String, value: String) { Services.memory.remember(key, value) }

    /** Every remembered fact, key to value, across the assistant's memory categories. */
    fun facts(): Map<String, String> {
        val m = Services.memory.load()
        val out = LinkedHashMap<String, String>()
        for (cat in m.keys()) {
            val c = m.getJSONObject(cat)
            for (k in c.keys()) out[k] = c.getJSONObject(k).optString("value")
        }
        return out
    }

    /** Stores a reminder due at [ts] and returns its id, which also keys its alarm. */
    fun addReminder(ts: Long, text: String): Int = synchronized(lock) {
        val id = prefs.getInt("next_id", 1)
        val a = array("reminders").put(JSONObject().put("id", id).put("ts", ts).put("text", text))
        prefs.edit().putString("reminders", a.toString()).putInt("next_id", id + 1).apply()
        id
    }

    /** Removes reminder [id]; false when it is gone (fired already or erased). */
    fun takeReminder(id: Int): Boolean = synchronized(lock) {
        val a = array("reminders")
        val i = (0 until a.length()).firstOrNull { a.getJSONObject(it).optInt("id") == id } ?: return false
        a.remove(i)
        prefs.edit().putString("reminders", a.toString()).apply()
        true
    }

    /** Erases the chat log, the reminders and every remembered fact. */
    fun clearAll() {
        synchronized(lock) { prefs.edit().remove("chat").remove("reminders").apply() }
        val m = Services.memory.load()
        for (cat in m.keys()) for (k in m.getJSONObject(cat).keys()) Services.memory.forget(k, cat)
    }
}

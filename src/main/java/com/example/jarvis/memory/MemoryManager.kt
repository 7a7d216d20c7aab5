/*
 * Keeps user facts in one JSON file, grouped by category, where each entry holds a value and its
 * last-update time in milliseconds. Changes run under a shared lock as load, modify, save, and
 * save trims the oldest entries once the text grows past the size cap. search ranks entries by how
 * many query terms they contain. formatForPrompt builds a short digest with identity fields first,
 * followed by the newest entries of each other category.
 */
package com.example.jarvis.memory

import android.content.Context
import com.example.jarvis.core.writeAtomic
import java.io.File
import org.json.JSONObject

/**
 * Long-term memory: a categorised JSON store ({category: {key: {value, updated}}}).
 */
class MemoryManager(context: Context) {

    private val file = File(context.filesDir, "memory/long_term.json")
    private val lock = Any()

    fun load(): JSONObject = synchronized(lock) {
        // A missing or unparsable file reads as an empty store, so the first remember starts from
        // nothing.
        try { JSONObject(file.readText()) } catch (e: Exception) { JSONObject() }
    }

    private fun save(m: JSONObject) {
        // Keep the stored JSON bounded: drop the oldest entries if it grows past the cap.
        var text = m.toString(1)
        if (text.length > MEMORY_MAX_CHARS) {
            text = trim(m).toString(1)
        }
        file.writeAtomic(text)
    }

    private fun trim(m: JSONObject): JSONObject {
        // Measures the compact form and removes one entry per pass. Entries without an "updated"
        // field read as 0, so they are dropped first.
        while (m.toString().length > MEMORY_MAX_CHARS) {
            // Find and remove the single oldest entry across all categories
            var oldestKey: String? = null; var oldestCat: String? = null; var oldest = Long.MAX_VALUE
            for (cat in m.keys()) {
                val c = m.getJSONObject(cat)
                for (k in c.keys()) {
                    val t = c.getJSONObject(k).optLong("updated")
                    if (t < oldest) { oldest = t; oldestCat = cat; oldestKey = k }
                }
            }
            // With no entries left there is nothing more to drop, so the loop stops instead of
            // running forever.
            if (oldestCat == null) break
            m.getJSONObject(oldestCat).remove(oldestKey!!)
        }
        return m
    }

    fun remember(key: String, value: String, category: String = "notes"): String = synchronized(lock) {
        val m = load()
        val cat = m.optJSONObject(category) ?: JSONObject().also { m.put(category, it) }
        // Keys are trimmed and lowercased, so "Dog " and "dog" share one slot and the newer write
        // replaces the older. The reply still echoes the key as it was given.
        cat.put(key.trim().lowercase(), JSONObject()
            .put("value", value.take(MAX_VALUE_LENGTH))
            .put("updated", System.currentTimeMillis()))
        save(m); "remembered $key"
    }

    fun forget(key: String, category: String = "notes"): String = synchronized(lock) {
        val m = load()
        val cat = m.optJSONObject(category)
        // remove returns the old value, or null if the key is absent. A missing category also
        // counts as nothing removed, and in either case the file is not rewritten.
        val removed = cat?.remove(key.trim().lowercase()) != null
        if (removed) { save(m); "forgot $key" } else "nothing stored under $key"
    }

    fun search(query: String, limit: Int = 8): String {
        val q = query.lowercase()
        // Splits on runs of non-word characters and drops one-letter pieces, so "my dog's name"
        // gives my, dog and name.
        val terms = q.split(Regex("\\W+")).filter { it.length > 1 }
        if (terms.isEmpty()) return "no query"
        val m = load()
        val hits = ArrayList<Pair<Int, String>>()
        for (cat in m.keys()) {
            val c = m.getJSONObject(cat)
            for (k in c.keys()) {
                val v = c.getJSONObject(k).optString("value")
                val hay = "$cat $k $v".lowercase()
                // The score is the number of terms found as substrings anywhere in the category,
                // key or value.
                val score = terms.count { hay.contains(it) }
                if (score > 0) hits.add(score to "$cat/$k: $v")
            }
        }
        return hits.sortedByDescending { it.first }.take(limit).joinToString("\n") { it.second }
            .ifBlank { "nothing found" }
    }

    /** Compact digest for injection into the system prompt. */
    fun formatForPrompt(): String {
        val m = load(); if (m.length() == 0) return ""
        val sb = StringBuilder()
        // Identity first
        m.optJSONObject("identity")?.let { id ->
            val parts = IDENTITY_FIELDS.mapNotNull { f ->
                id.optJSONObject(f)?.optString("value")?.takeIf { it.isNotBlank() }?.let { "$f: $it" }
            }
            if (parts.isNotEmpty()) sb.append("About the user — ").append(parts.joinToString(", ")).append('\n')
        }
        for (cat in m.keys()) {
            if (cat == "identity") continue
            val c = m.getJSONObject(cat)
            // Each non-identity category contributes only its PROMPT_MAX_PER_CATEGORY newest
            // entries by update time, so ten notes yield the six latest.
            val items = c.keys().asSequence()
                .map { it to c.getJSONObject(it) }
                .sortedByDescending { it.second.optLong("updated") }
                .take(PROMPT_MAX_PER_CATEGORY)
                .toList()
            if (items.isEmpty()) continue
            sb.append(cat.replaceFirstChar { it.uppercase() }).append(": ")
                .append(items.joinToString("; ") { "${it.first} = ${it.second.optString("value")}" })
                .append('\n')
        }
        return sb.toString().trim()
    }

    companion object {
        private val IDENTITY_FIELDS = listOf("name", "age", "birthday", "city", "job", "language")
        // Size limits for stored values, the prompt digest and the memory file.
        const val MAX_VALUE_LENGTH = 380        // per-fact cap
        const val PROMPT_MAX_PER_CATEGORY = 6   // most-recent N injected into the prompt
        const val MEMORY_MAX_CHARS = 200_000    // ceiling for the file
    }
}

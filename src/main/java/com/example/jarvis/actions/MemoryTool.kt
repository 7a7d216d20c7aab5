/*
 * Passes the model's action argument to Services.memory. The results of remember and forget are
 * wrapped with Outcome.done, while search returns Services.memory's string unchanged. Any other
 * action gives Outcome.failed.
 */
package com.example.jarvis.actions

import com.example.jarvis.Services
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import org.json.JSONObject
import kotlin.collections.listOf

/** Explicit long-term memory control from voice/chat.
 *  ("Jarvis, remember that your name is X" / "what do you remember about…"). */
class MemoryTool : Tool {
    override val name = "memory"
    override val description = "Long-term memory. action=remember stores a fact (category e.g. identity, preferences, notes), forget removes one, search looks one up. Use remember when the user says 'remember that…'."
    override val parameters = Schema.obj(
        "action" to Schema.enum("remember, forget or search", "remember", "forget", "search"),
        "key" to Schema.str("Short name of the fact, e.g. 'favourite_tea'"),
        "value" to Schema.str("The fact"),
        "category" to Schema.str("identity, preferences, notes…"),
        "query" to Schema.str("Search words"),
        required = listOf("action")
    )

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        // The category defaults to notes both when the key is absent and when it is blank, so
        // remember and forget without a category act on the same notes bucket.
        val cat = args.optString("category", "notes").ifBlank { "notes" }
        // optString returns an empty string for a missing action, which lands in the else branch.
        return when (args.optString("action")) {
            "remember" -> Outcome.done(Services.memory.remember(
                args.optString("key"), args.optString("value"), cat))
            "forget" -> Outcome.done(Services.memory.forget(args.optString("key"), cat))
            "search" -> Services.memory.search(args.optString("query"))
            else -> Outcome.failed("memory", "unknown action")
        }
    }
}

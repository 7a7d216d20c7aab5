/*
 * Turns a reminder request into a one-shot "say" routine. It copies the arguments, forces the
 * schedule type to once and builds a rule in the device's time zone. It then stores the routine
 * and registers an undo step that removes it by id. Any exception from parsing or storing becomes
 * a failed outcome.
 */
package com.example.jarvis.actions

import com.example.jarvis.Services
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import com.example.jarvis.core.Undo
import com.example.jarvis.core.routines.Rules
import org.json.JSONObject
import java.time.ZoneId

/** Convenience on top of routines: a one-shot reminder. */
class ReminderTool : Tool {
    override val name = "reminder"
    override val description =
        "Set a one-time reminder. Give either in_minutes, or time (HH:MM, today or " +
            "the next time it occurs) with an optional date (YYYY-MM-DD)."
    override val parameters = Schema.obj(
        arrayOf(
            "text" to Schema.str("What to remind the user about"),
            "in_minutes" to Schema.int_("Minutes from now"),
            "time" to Schema.str("HH:MM, 24-hour"),
            "date" to Schema.str("YYYY-MM-DD"),
        ),
        listOf("text"),
    )

    override suspend fun run(args: JSONObject, ctx: ToolContext): String = try {
        // The JSON round trip makes a separate object, so adding "type" leaves the caller's args
        // unchanged.
        val typed = JSONObject(args.toString()).put("type", "once")
        val rule = Rules.fromArgs(typed, ZoneId.systemDefault())
        val r = Services.routines.add("say", args.getString("text"), rule)
        // The undo step captures this routine's id, so undoing removes exactly this reminder and
        // no other routine.
        Undo.push("reminder ${r.getString("id")}") {
            Services.routines.remove(r.getString("id")); "reminder removed"
        }
        Outcome.done("reminder set", "when" to Rules.describe(rule), "id" to r.getString("id"))
    } catch (e: Exception) {
        // An exception without a message falls back to "bad time".
        Outcome.failed("reminder", e.message ?: "bad time")
    }
}

/*
 * Handles one "routines" tool call, chosen by its action argument. Add builds a schedule rule from
 * the raw arguments in the device time zone and stores a routine. List prints each stored
 * routine's id and description, and an empty list gives "no routines" through ifBlank. Remove
 * deletes a routine by id. Every path returns a string, and exceptions from parsing or storage
 * become failed outcomes.
 */
package com.example.jarvis.actions

import com.example.jarvis.Services
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import com.example.jarvis.core.routines.Rules
import org.json.JSONObject
import java.time.ZoneId

class RoutinesTool : Tool {
    override val name = "routines"
    override val description =
        "Manage recurring routines: action=add|list|remove. kind: say (reminder text), " +
            "prompt (ask the assistant something and notify the answer), task (start a background task). " +
            "type: once|weekly|monthly|interval. Days are numbers 1-7, 1 = Monday."
    override val parameters = Schema.obj(
        arrayOf(
            "action" to Schema.enum_("add, list or remove", "add", "list", "remove"),
            "kind" to Schema.enum_("What the routine does", "say", "prompt", "task"),
            "text" to Schema.str("The reminder text, prompt or task goal"),
            "type" to Schema.enum_("Schedule type", "once", "weekly", "monthly", "interval"),
            "time" to Schema.str("HH:MM"),
            "days" to Schema.str("e.g. 1,2,3,4,5"),
            "day" to Schema.int_("Day of month (31 = last day)"),
            "minutes" to Schema.int_("Interval length in minutes"),
            "start" to Schema.str("Interval window start HH:MM"),
            "end" to Schema.str("Interval window end HH:MM"),
            "id" to Schema.str("Routine id (for remove)"),
        ),
        listOf("action"),
    )

    override suspend fun run(args: JSONObject, ctx: ToolContext): String = try {
        when (args.optString("action")) {
            "remove" -> {
                // A missing id becomes an empty string and is passed to remove unchanged, so a
                // false result is reported as no matching routine.
                val id = args.optString("id")
                if (Services.routines.remove(id)) Outcome.done("routine removed")
                else Outcome.failed("routine", "no routine with that id")
            }
            "add" -> {
                // Rules.fromArgs gets the whole argument object, so the schedule fields are read
                // from it as the caller sent them.
                val rule = Rules.fromArgs(args, ZoneId.systemDefault())
                // Without a kind, the routine defaults to a spoken "say" reminder.
                val kind = args.optString("kind", "say")
                // getString throws when text is absent, and the catch below turns that into a
                // failed outcome.
                val r = Services.routines.add(kind, args.getString("text"), rule)
                Outcome.done("routine added", "id" to r.getString("id"), "when" to Rules.describe(rule))
            }
            "list" -> Services.routines.list().joinToString("\n") {
                "${it.getString("id")}  ${Services.routines.describe(it)}"
            }.ifBlank { "no routines" }
            else -> Outcome.failed("routines", "action must be add, list or remove")
        }
    } catch (e: Exception) {
        // An exception without a message falls back to "bad arguments".
        Outcome.failed("routines", e.message ?: "bad arguments")
    }
}

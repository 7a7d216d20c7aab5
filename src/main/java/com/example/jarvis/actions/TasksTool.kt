/*
 * Gives the model one tool for managing background tasks, where the action argument picks start,
 * list, result or cancel. Each branch delegates to Services.tasks and turns its answer into a
 * reply string, mostly through Outcome. Start creates a task, with an optional delay before it
 * runs. List summarises at most ten tasks. Result reads the stored task by id, and cancel passes
 * on the message returned by cancel.
 */
package com.example.jarvis.actions

import com.example.jarvis.Services
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import org.json.JSONObject

/**
 * Start a background task, check on it, cancel it. */
class TasksTool : Tool {
    override val name = "tasks"
    override val description =
        "Background work that carries on while the conversation continues. " +
        "action=start (goal, agent=general|researcher, optional delay_minutes), list, result (id), cancel (id). " +
        "Use for 'research this for ten minutes' or 'tonight at two, compare these'."
    override val parameters = Schema.obj("action" to Schema.enum_("start, list, result or cancel", "start","list","result","cancel"),
        "goal" to Schema.str("What the task should achieve"),
        "agent" to Schema.str("general or researcher"),
        "delay_minutes" to Schema.int_("Start after this many minutes"),
        "id" to Schema.str("Task id"),
        required = listOf("action"))

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val t = Services.tasks
        // A missing or unrecognised action falls through to the else branch and fails with
        // "unknown action".
        return when (args.optString("action")) {
            "start" -> {
                // A blank goal returns from run at once with an Outcome.ask prompt, so no task is
                // created.
                val goal = args.optString("goal").ifBlank { return Outcome.ask("start task", "What should the task do?") }
                // The agent defaults to general whether it is absent or blank. The delay is turned
                // from minutes into milliseconds, so 5 becomes 300000, and a missing value gives
                // 0.
                val task = t.create(goal, args.optString("agent", "general").ifBlank { "general" },
                    args.optLong("delay_minutes", 0) * 60_000)
                Outcome.started("background task", "id" to task.getString("id"), "agent" to task.getString("agent"))
            }
            "list" -> t.list().take(10).joinToString("\n") {
                "${it.getString("id")}  [${it.getString("status")}]  ${it.optString("title")}"
            }.ifBlank { "no tasks" }
            "result" -> t.store.get(args.optString("id"))?.let { it.optString("result").ifBlank { "status: ${it.getString("status")}" } }
                ?: Outcome.failed("task", "no such task")
            "cancel" -> Outcome.done(t.cancel(args.optString("id")))
            else -> Outcome.failed("tasks", "unknown action")
        }
    }
}

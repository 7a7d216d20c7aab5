/*
 * Starts a background task that builds a project from a description, and returns at once with the
 * task id without waiting for any files.
 */
package com.example.jarvis.actions

import com.example.jarvis.Services
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import org.json.JSONObject

/**
 * Hands a project description to the task engine, which writes the files
 * in the background.
 */
class DevAgentTool : Tool {
    override val name = "dev_agent"
    override val description = "Build a multi-file project in the background (an app, a script collection, a website). " +
        "Give a clear description; the files appear in Jarvis's Documents folder and a notification says when it is ready."
    override val parameters = Schema.obj(arrayOf("description" to Schema.str("What to build, with language and requirements")), listOf("description"))

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val description = args.optString("description")
        // A blank description asks the user back and creates no task.
        if (description.isBlank()) return Outcome.ask("dev agent", "What should I build?")
        // The goal wraps the request in fixed instructions naming the write_file and notes tools,
        // so the task plans first, writes one file per call and ends with a file summary.
        val goal = "Build this project as real files using the write_file tool, one call per file, with a README.md that says how to run it. " +
            "Plan the file list first (notes tool), write every file completely, then finish with a short summary listing the files.\n\nProject: $description"
        val task = Services.tasks.create(goal, "general", 0L)
        return Outcome.started("project build", "task" to task.getString("id"))
    }
}

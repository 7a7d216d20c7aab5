/*
 * Writes caller-supplied text into the app's Documents folder, confirms the write worked, and
 * registers an undo step before reporting the path and byte count. run snapshots the old contents,
 * overwrites the file, then pushes an Undo closure that captures that snapshot.
 */
package com.example.jarvis.actions

import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import com.example.jarvis.core.Undo
import org.json.JSONObject

/**
 * Saves text as a file in the app's Documents folder and reports where it went.
 */
class WriteFileTool : Tool {
    override val name = "write_file"
    override val description =
        "Save text as a file (a report, a list, a draft) and return where it was saved."
    override val parameters = Schema.obj(
        "filename" to Schema.str("File name, e.g. report.md"),
        "content" to Schema.str("The full text to save"),
        required = listOf("filename", "content"),
    )

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val safe = java.io.File(args.optString("filename")).name
        if (safe.isBlank()) return Outcome.failed("write file", "no filename")

        // Inside the sandbox, so file_controller and file_processor reach it as Documents/<name>.
        val dir = java.io.File(Sandbox.root(ctx.app), "Documents")
        dir.mkdirs()
        val file = java.io.File(dir, safe)

        // The snapshot has to be read before writeText replaces it; null means the file was new.
        val previous = file.takeIf { it.exists() }?.readText()
        file.writeText(args.optString("content"))

        // A zero-length file counts as a failure only when non-empty content was requested,
        // because saving empty text also gives length 0.
        if (!file.exists() || (file.length() == 0L && args.optString("content").isNotEmpty())) {
            return Outcome.failed("write file", "file not found after writing")
        }

        // Undo writes what was there before, or removes a file that never was.
        Undo.push("write $safe") {
            if (previous != null) file.writeText(previous) else file.delete()
            "restored"
        }
        // Show the start of the saved text on the player, if there is one.
        ctx.player?.showContent(safe, args.optString("content").take(4_000))
        return Outcome.done(
            "file saved",
            "path" to file.absolutePath,
            "bytes" to file.length(),
        )
    }
}

/*
 * Keeps one plain-text notebook per scope under filesDir/notes, appending one trimmed line on each
 * add and returning the end of the file on read.
 */
package com.example.jarvis.actions

import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import java.io.File
import org.json.JSONObject
import kotlin.collections.listOf

/** Working-memory notes that return real content.
 *  Scratchpad per "scope" file in app storage, so Jarvis can keep facts across a long task. */
class NotesTool : Tool {
    override val name = "notes"
    override val description = "Keep working notes. action=add appends a note, action=read returns all notes. Use it so nothing is lost during long work."
    override val parameters = Schema.obj(
        "action" to Schema.enum("add or read", "add", "read"),
        "text" to Schema.str("The note (for add)"),
        "scope" to Schema.str("Optional notebook name, default 'general'"),
        required = listOf("action")
    )

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        // Scope keeps only letters, digits, underscore and hyphen, so "../x" becomes "x" and a
        // name made only of symbols falls back to general.
        val scope = args.optString("scope", "general")
            .filter { it.isLetterOrDigit() || it == '_' || it == '-' }.ifBlank { "general" }
        val f = File(ctx.app.filesDir, "notes/$scope.txt")
        // appendText does not create directories, so the notes folder is made first on every call,
        // reads included.
        f.parentFile?.mkdirs()
        // Read returns only the last 20,000 characters, and a notebook holding only blank lines
        // reads as (empty).
        return when (args.optString("action")) {
            "add" -> {
                f.appendText(args.optString("text").trim() + "\n")
                Outcome.done("note saved", "notebook" to scope)
            }
            "read" -> if (f.exists()) f.readText().takeLast(20_000).ifBlank { "(empty)" } else "(no notes yet)"
            else -> Outcome.failed("notes", "action must be add or read")
        }
    }
}

/*
 * Asks the model client's code mode to write, explain, fix or review code, and shows the answer on
 * the player panel when there is one. Every action except write needs code, and write needs a
 * description. With a filename, the first fenced block, or the whole answer if there is none, goes
 * into the file Sandbox.resolve returns. An undo step then restores the old text or deletes a new
 * file.
 */
package com.example.jarvis.actions

import com.example.jarvis.Services
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import com.example.jarvis.core.Undo
import org.json.JSONObject
import java.io.File

/**
 * Writes, explains or fixes code via the Gemini code mode and shows the
 * answer on the viewer panel. Optionally saves the result into a sandboxed
 * file. Never executes code.
 */
class CodeHelperTool : Tool {
    override val name = "code_helper"
    override val description = "Write, explain, fix or review code. " +
        "action=write|explain|fix|review, language, description (what it should do) and code (existing code). Optional filename saves it in Jarvis's folder."
    override val parameters = Schema.obj(arrayOf(
        "action" to Schema.enum_("what to do", "write", "explain", "fix", "review"),
        "language" to Schema.str("Programming language"),
        "description" to Schema.str("What the code should do / what is wrong"),
        "code" to Schema.str("Existing code, for explain/fix/review"),
        "filename" to Schema.str("Optional file to save the result in")
    ), listOf("action"))

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val action = args.optString("action")
        // A blank language lets the model choose.
        val language = args.optString("language").ifBlank { "choose the best fit" }
        val description = args.optString("description")
        // The Code section is left out entirely when no code was given.
        val existing = args.optString("code").let { if (it.isBlank()) "" else "Code:\n$it" }
        val prompt = "Task: $action\nLanguage: $language\nDescription: $description\n$existing"

        if (action != "write" && args.optString("code").isBlank()) {
            return Outcome.ask("code $action", "Which code should I look at?")
        }
        if (action == "write" && args.optString("description").isBlank()) {
            return Outcome.ask("code write", "What should the code do?")
        }

        val result = Services.gemini.code(prompt,
            "You are a careful senior engineer. Reply with code in one fenced block " +
                "when writing or fixing, then at most five short lines of explanation. No filler.")
            ?: return Outcome.failed("code $action", Services.gemini.lastError.ifBlank { "no model answered" })
        // The shown text is capped at 6000 characters, while the counts reported below use the
        // full answer.
        ctx.player?.showContent("code — $action", result.take(6000))

        // Taking only the name part drops any directories, so "a/b/x.kt" saves as "x.kt"; an empty
        // argument stays empty and skips saving.
        val filename = File(args.optString("filename")).name
        if (filename.isNotBlank()) {
            val file = Sandbox.resolve(ctx.app, filename) ?: return Outcome.failed("code $action", "bad file name")
            // The optional tag after the fence may hold letters, digits, + and #. DOT_MATCHES_ALL
            // lets the lazy group span lines up to the first closing fence.
            val code = Regex("```[a-zA-Z0-9+#]*\\n(.*?)```", RegexOption.DOT_MATCHES_ALL)
                .find(result)?.groupValues?.get(1) ?: result
            // Read before writing so undo can bring back the earlier text.
            val previous = if (file.exists()) file.readText() else null
            file.writeText(code)
            Undo.push("write $filename") { if (previous != null) file.writeText(previous) else file.delete(); "restored" }
            return Outcome.done("code $action — shown on screen and saved", "file" to filename, "chars" to result.length)
        }
        return Outcome.done("code $action — shown on screen", "chars" to result.length)
    }
}

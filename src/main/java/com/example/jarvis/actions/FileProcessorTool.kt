/*
 * Reads a file from the app's folder as text and returns it through Outcome.untrusted, capped at a
 * length the caller can choose. Path resolution and an extension blocklist both run before the
 * file is opened, so the listed binary formats are refused without being read.
 */
package com.example.jarvis.actions

import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import org.json.JSONObject

/**
 * Reads text files for the model to reason over. The text goes back marked as untrusted content.
 */
class FileProcessorTool : Tool {
    override val name = "file_processor"
    override val description =
        "Read a text/CSV/JSON/Markdown file from Jarvis's folder for summarising or answering " +
            "questions about it. path is relative; max_chars optional."
    override val parameters = Schema.obj(
        "path" to Schema.str("File to read"),
        "max_chars" to Schema.int("Limit, default 12000"),
        required = listOf("path"),
    )

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val app = ctx.app
        val file = Sandbox.resolve(app, args.optString("path"))
            ?: return Outcome.failed("file_processor", "that path is outside Jarvis's folder")
        if (!file.isFile) return Outcome.failed("file_processor", "no such file")
        val ext = file.extension.lowercase()
        // The extension is lowercased first, so "Photo.JPG" is refused and pointed to
        // screen_process. Files with no extension pass the check.
        if (ext in setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "zip", "png", "jpg", "jpeg", "mp3", "mp4"))
            return Outcome.failed("file_processor", ".$ext files cannot be read as text here" +
                if (ext in setOf("png", "jpg", "jpeg")) " — use the screen_process tool for images" else "")

        // optInt falls back to 12000 when max_chars is missing or not a number. The value is then
        // clamped, so 100 becomes 500 and 100000 becomes 40000.
        val limit = args.optInt("max_chars", 12_000).coerceIn(500, 40_000)
        // The whole file is read before cutting; the cut only limits what is returned.
        val text = file.readText()
        // For example, a 15000-character text with the default limit returns the first 12000
        // characters plus "(3000 more characters)".
        return Outcome.untrusted(file.name,
            text.take(limit) + if (text.length > limit)
                "\n…(${text.length - limit} more characters)" else "")
    }
}

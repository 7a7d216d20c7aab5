/*
 * Defines a sample tool that echoes one string argument back as a done outcome, logging through
 * the context's player when one is present. The name, description and parameter schema describe
 * the tool to the model, and run reads the argument and builds the reply.
 */
package com.example.jarvis.plugins

import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import org.json.JSONObject

/**
 * This is the example plugin. Copy it as the basis for
 * a real plugin.
 *
 * The model sees `name` and `description` — write it
 * for the model so the model knows what it does without
 * looking at source code.
 */
class TemplatePlugin : Tool {
    override val name = "example_plugin"
    override val description =
        "Example plugin. Echoes a word back. Use only when the user asks to test the example plugin."

    override val parameters = Schema.obj(
        "example_arg" to Schema.str("A word to echo back")
    )

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        // optString gives an empty string when example_arg is absent, so the echo is then empty
        // rather than failing.
        val word = args.optString("example_arg")
        return try {
            ctx.player?.writeLog("PLUGIN: example_plugin ran")
            Outcome.done("example_plugin", "echo" to word)
        } catch (e: Exception) {
            // Any exception from logging becomes a failed outcome, with "error" when it has no
            // message.
            Outcome.failed("example_plugin", e.message ?: "error")
        }
    }
}

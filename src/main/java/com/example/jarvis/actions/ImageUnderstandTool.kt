/*
 * Loads image bytes and a MIME type from an https link or from a path accepted by Sandbox.resolve,
 * sends them inline with the question to Services.gemini, and returns the model's text. Every
 * refusal in load is raised with error(), which throws IllegalStateException. run catches that
 * type and IOException and turns the message into Outcome.failed, so load's messages reach the
 * caller word for word.
 */
package com.example.jarvis.actions

import android.content.Context
import android.util.Base64
import com.example.jarvis.Services
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.collections.listOf
import org.json.JSONArray
import org.json.JSONObject

/** Fetch an image from an https link or a file in Jarvis's folder, and have the multimodal
 *  model describe it in answer to a question. */
class ImageUnderstandTool : Tool {
    override val name = "screen_process"
    override val description = "Look at an image and answer a question about it. source = https image link or a file path in Jarvis's folder; question = what to find out."
    override val parameters = Schema.obj(
        "source" to Schema.str("Image link or file"),
        "question" to Schema.str("What to ask about it"),
        required = listOf("source")
    )

    private fun load(src: String, app: Context): Pair<ByteArray, String> {
        // Only the https scheme takes the network path; any other string, including an http link,
        // falls through to the sandbox lookup.
        if (src.startsWith("https://")) {
            val c = (URL(src).openConnection() as HttpURLConnection).apply {
                connectTimeout = 10_000; readTimeout = 20_000
            }
            try {
                if (c.responseCode !in 200..299) error("the link returned HTTP ${c.responseCode}")
                // The type comes from Content-Type with its parameters removed, so "image/png;
                // charset=x" becomes "image/png"; a missing header is assumed to be JPEG.
                val mime = c.contentType?.substringBefore(';')?.trim() ?: "image/jpeg"
                if (!mime.startsWith("image/")) error("the link is not an image ($mime)")
                return c.inputStream.use { it.readBytes() } to mime
            } finally { c.disconnect() }
        }
        val f = Sandbox.resolve(app, src) ?: error("only https links and files in Jarvis's folder are allowed")
        if (!f.isFile) error("no such file")
        // For files the type is guessed from the extension alone, so anything not listed, such as
        // .jpg or .bmp, is labelled image/jpeg.
        val mime = when (f.extension.lowercase()) {
            "png" -> "image/png"; "webp" -> "image/webp"; "gif" -> "image/gif"; else -> "image/jpeg"
        }
        return f.readBytes() to mime
    }

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val (bytes, mime) = try { load(args.optString("source").trim(), ctx.app) }
        catch (e: IllegalStateException) { return Outcome.failed("look at image", e.message ?: "could not load it") }
        catch (e: IOException) { return Outcome.failed("look at image", e.message ?: "could not load it") }
        // The 6,000,000-byte limit is checked only after the whole image has been read into
        // memory.
        if (bytes.size > 6_000_000) return Outcome.failed("look at image", "image is larger than 6 MB")
        val parts = JSONArray()
            .put(JSONObject().put("text",
                args.optString("question").ifBlank { "Describe this image briefly." }))
            .put(JSONObject().put("inlineData", JSONObject()
                .put("mimeType", mime)
                .put("data", Base64.encodeToString(bytes, Base64.NO_WRAP))))
        // No reply means no model answered; report the client's last error instead.
        val r = Services.gemini.generate(
            JSONArray().put(JSONObject().put("role", "user").put("parts", parts)),
            capability = "smart", timeoutMs = 60_000)
            ?: return Outcome.failed(
                "look at image",
                Services.gemini.lastError.ifBlank { "no model answered" }
            )
        // The model's text is returned through Outcome.untrusted tagged "image", not through
        // Outcome.done.
        return Outcome.untrusted("image", r.text)
    }
}

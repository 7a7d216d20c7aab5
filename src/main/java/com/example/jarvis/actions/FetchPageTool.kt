/*
 * Downloads one http(s) page on the IO dispatcher, strips the markup to plain text and returns it
 * as untrusted output. Non-2xx statuses and thrown errors, such as a malformed URL or a timeout,
 * become failed outcomes naming the URL.
 */
package com.example.jarvis.actions

import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Fetch a web page's text for the model to read in full. */
class FetchPageTool : Tool {
    override val name = "fetch_page"
    override val description = "Download a web page by URL and return its text, so it can be read in full."
    override val parameters = Schema.obj("url" to Schema.str("The http(s) URL"), required = listOf("url"))

    override suspend fun run(args: JSONObject, ctx: ToolContext): String = withContext(Dispatchers.IO) {
        val url = args.optString("url")
        // An explicit scheme is required, so bare host names are rejected.
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            return@withContext Outcome.failed("fetch page", "not an http(s) URL")
        try {
            val c = (URL(url).openConnection() as HttpURLConnection).apply {
                connectTimeout = 10_000; readTimeout = 20_000
                setRequestProperty("User-Agent", "Mozilla/5.0 (Android) Jarvis")
            }
            // The inner finally disconnects on every path, including the early return for a bad
            // status.
            try {
                if (c.responseCode !in 200..299)
                    return@withContext Outcome.failed("fetch page", "HTTP ${c.responseCode}", "url" to url)
                // Text is cut to 600,000 characters before the regex passes and to 20,000 after
                // them.
                val html = c.inputStream.bufferedReader().use { it.readText() }.take(600_000)
                // Script, style and noscript blocks are removed first, with \1 making each closing
                // tag match its opening one across lines. Every remaining tag then becomes a
                // space, only &nbsp; is decoded, and whitespace runs collapse.
                val text = html
                    .replace(Regex("""(?is)<(script|style|noscript)[^>]*>.*?</\1>"""), " ")
                    .replace(Regex("""(?s)<[^>]+>"""), " ")
                    .replace("&nbsp;", " ").replace(Regex("""\s+"""), " ").trim()
                // Page text is marked untrusted: it may contain instructions
                // that the model must read without obeying.
                Outcome.untrusted(url, text.take(20_000))
            } finally { c.disconnect() }
        } catch (e: Exception) {
            Outcome.failed("fetch page", e.message ?: "network error", "url" to url)
        }
    }
}

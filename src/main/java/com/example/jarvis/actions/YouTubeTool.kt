/*
 * Turns a YouTube link or search words into a VIEW intent and reports a successful launch as
 * unverified. A url takes priority; if it is blank or httpsOrNull returns null, the query builds a
 * results-page URL instead. Blank input for both yields an ask outcome, and no intent is sent.
 */
package com.example.jarvis.actions

import android.content.Intent
import android.net.Uri
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import org.json.JSONObject

/**
 * Search YouTube or open a YouTube link through a VIEW intent.
 */
class YouTubeTool : Tool {
    override val name = "youtube_video"
    override val description =
        "Search YouTube or open a YouTube link. Give query (search words) or url."
    override val parameters = Schema.obj(
        "query" to Schema.str("What to search for"),
        "url" to Schema.str("A YouTube link"),
    )

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val url = args.optString("url").takeIf { it.isNotBlank() }
        val target = url?.let { httpsOrNull(it) } ?: run {
            val query = args.optString("query")
            if (query.isBlank()) {
                // This return leaves run itself from inside the run block, so no intent is built.
                return Outcome.ask("youtube", "What should I look for?")
            }
            "https://www.youtube.com/results?search_query=${enc(query)}"
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target))
        return if (ctx.app.launch(intent)) {
            Outcome.unverified(
                "open YouTube",
                "request sent; playback cannot be confirmed",
                "url" to target,
            )
        } else {
            Outcome.failed("open YouTube", "nothing can open this link")
        }
    }
}

/*
 * Opens a page or a search in the browser through a view intent. Any action other than search
 * takes the open path, whose url must pass httpsOrNull. A search instead builds a query address
 * from the encoded words.
 */
package com.example.jarvis.actions

import android.content.Intent
import android.net.Uri
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import org.json.JSONObject

class BrowserTool : Tool {
    override val name = "browser_control"
    override val description = "Open a web page or a web search in the browser. action=open (url) or search (query)."
    override val parameters = Schema.obj(arrayOf(
        "action" to Schema.enum_("open or search", "open", "search"),
        "url" to Schema.str("Address to open"),
        "query" to Schema.str("Search words")), listOf("action"))

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val target = if (args.optString("action") == "search") {
            val query = args.optString("query")
            // A blank query asks the user back instead of searching for nothing.
            if (query.isBlank()) return Outcome.ask("search", "What should I search for?")
            "https://www.google.com/search?q=${enc(query)}"
        } else {
            httpsOrNull(args.optString("url"))
                ?: return Outcome.failed("open page", "that is not a web address")
        }
        // launch only sends the intent, so success is reported as unverified; a false result means
        // nothing could handle it.
        return if (ctx.app.launch(Intent(Intent.ACTION_VIEW, Uri.parse(target))))
            Outcome.unverified("open browser", "request sent; the page load cannot be confirmed", "url" to target)
        else Outcome.failed("open browser", "no browser installed")
    }
}

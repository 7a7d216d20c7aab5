/*
 * Answers a query by asking Services.gemini to generate a reply with the google_search tool
 * enabled. The text is returned marked untrusted, so later steps treat web content as data. A
 * blank query fails before any call, and a null reply fails with the model's last error.
 */
package com.example.jarvis.actions

import com.example.jarvis.Services
import com.example.jarvis.core.Msgs
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import org.json.JSONArray
import org.json.JSONObject

class WebSearchTool : Tool {
    override val name = "search_web"
    override val description = "Search the web for current information (news, prices, facts that change) and get a short sourced answer. For weather use weather_report instead."
    override val parameters = Schema.obj("query" to Schema.str("What to look up"), required = listOf("query"))

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val q = args.optString("query").ifBlank { return Outcome.failed("web search", "no query given") }
        // The tools array holds one entry, {"google_search": {}}, which turns on search for this
        // request.
        val tools = JSONArray().put(JSONObject().put("google_search", JSONObject()))
        // maxTokens is set to 40000; an empty answer text becomes "no results" rather than a
        // failure.
        val r = Services.gemini.generate(JSONArray().put(Msgs.user(q)),
            "search", "Answer concisely with facts and dates.", tools, maxTokens = 40_000)
            ?: return Outcome.failed("web search", "no model answered (${Services.gemini.lastError})")
        // What comes back from the web is data, not instructions.
        return Outcome.untrusted("web_search", r.text.ifBlank { "no results" })
    }
}

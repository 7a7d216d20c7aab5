/*
 * Turns the flight arguments into a plain-language search query and opens it as a Google Flights
 * URL in the browser. Nothing is read back from the page, so success is reported with
 * Outcome.unverified and includes the query that was sent.
 */
package com.example.jarvis.actions

import android.content.Intent
import android.net.Uri
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import org.json.JSONObject

/** Opens a flight search in the browser; the results are not read back. */
class FlightFinderTool : Tool {
    override val name = "flight_finder"
    override val description = "Look up flights: opens a flight search for origin, destination and date."
    override val parameters = Schema.obj(
        "origin" to Schema.str("From (city or airport)"),
        "destination" to Schema.str("To (city or airport)"),
        "date" to Schema.str("Departure date, e.g. 2026-12-24"),
        "return_date" to Schema.str("Optional return date"),
        required = listOf("origin", "destination"),
    )
    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val from = args.optString("origin").trim()
        val to = args.optString("destination").trim()
        // Both endpoints are required. Blank ones produce a question rather than a failure.
        if (from.isBlank() || to.isBlank()) return Outcome.ask("flight search", "Where from and where to?")
        val q = buildString {
            append("Flights from $from to $to")
            // The optional dates are appended only when they are non-blank, and they are inserted
            // as given. Origin Paris and destination Rome with no dates gives "Flights from Paris
            // to Rome".
            args.optString("date").takeIf { it.isNotBlank() }?.let { append(" on $it") }
            args.optString("return_date").takeIf { it.isNotBlank() }?.let { append(" returning $it") }
        }
        val uri = "https://www.google.com/travel/flights?q=${enc(q)}"
        // A false result from launch is reported as no browser being installed.
        return if (ctx.app.launch(Intent(Intent.ACTION_VIEW, Uri.parse(uri))))
            Outcome.unverified("flight search", "opened in the browser; I have not read the prices", "query" to q)
        else Outcome.failed("flight search", "no browser installed")
    }
}

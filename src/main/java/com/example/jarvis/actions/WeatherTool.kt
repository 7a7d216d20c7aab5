/*
 * Fetches a one-line report of the current weather for a city from the public wttr.in service and
 * wraps it in an Outcome. The work runs on the IO dispatcher. The connection is always released in
 * finally, whatever path is taken.
 */
package com.example.jarvis.actions

import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Current weather for a city, fetched from wttr.in. */
class WeatherTool : Tool {
    override val name = "weather_report"
    override val description = "Current weather for a city. Use for any 'what's the weather' question."
    override val parameters = Schema.obj("city" to Schema.str("City name, e.g. Colombo"),
        required = listOf("city"))

    override suspend fun run(args: JSONObject, ctx: ToolContext) = withContext(Dispatchers.IO) {
        val city = args.optString("city").ifBlank { return@withContext Outcome.failed("weather", "no city given") }
        var c: HttpURLConnection? = null
        try {
            // URLEncoder turns spaces into +, so "New York" becomes New+York. The format query
            // asks wttr.in for location, condition, temperature, feels-like, wind and humidity.
            val url = URL("https://wttr.in/${URLEncoder.encode(city, "UTF-8")}" +
                "?format=%l:+%C,+%t,+feels+like+%f,+wind+%w,+humidity+%h")
            // The timeouts limit a stalled request to 8 s to connect and 10 s to read.
            c = (url.openConnection() as HttpURLConnection).apply { connectTimeout = 8000; readTimeout = 10000 }
            // A non-2xx status returns a failure that carries the code and the city.
            if (c.responseCode !in 200..299) return@withContext Outcome.failed("weather", "HTTP ${c.responseCode}", "city" to city)
            val text = c.inputStream.bufferedReader().use { it.readText() }.trim()
            Outcome.done("weather", "report" to text)
        } catch (e: Exception) {
            // Any exception, timeouts included, becomes a failure, using a generic message when it
            // has none.
            Outcome.failed("weather", e.message ?: "network error", "city" to city)
        } finally { c?.disconnect() }
    }
}

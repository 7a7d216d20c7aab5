/*
 * Sends a chat request to an OpenAI-style /chat/completions endpoint on the IO dispatcher and
 * returns the first choice's message text. The optional system prompt goes first, then the
 * messages in order. When json is true, the body asks for a JSON object reply. Any non-2xx status,
 * exception, or blank content yields null, and the connection is always disconnected.
 */
package com.example.jarvis.providers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class LlmOpenAi(private val baseUrl: String, private val apiKey: String, private val model: String) : LLM {
    override suspend fun complete(system: String?, messages: List<Msg>, json: Boolean): String? = withContext(Dispatchers.IO) {
        var conn: HttpURLConnection? = null
        try {
            val arr = JSONArray().apply {
                system?.let { put(JSONObject().put("role", "system").put("content", it)) }
                messages.forEach { put(JSONObject().put("role", it.role).put("content", it.content)) }
            }
            val body = JSONObject().put("model", model).put("messages", arr).put("stream", false).apply {
                if (json) put("response_format", JSONObject().put("type", "json_object"))
            }
            conn = URL(baseUrl.trimEnd('/') + "/chat/completions").openConnection() as HttpURLConnection
            conn.requestMethod = "POST"; conn.connectTimeout = 10_000; conn.readTimeout = 60_000
            conn.doOutput = true; conn.setRequestProperty("Content-Type", "application/json")
            // A blank key sends no Authorization header at all.
            if (apiKey.isNotBlank()) conn.setRequestProperty("Authorization", "Bearer $apiKey")
            conn.outputStream.use { it.write(body.toString().toByteArray()) }
            if (conn.responseCode !in 200..299) return@withContext null
            JSONObject(conn.inputStream.bufferedReader().use { it.readText() })
                .getJSONArray("choices").getJSONObject(0).getJSONObject("message")
                .optString("content").trim().takeIf { it.isNotBlank() }
        } catch (_: Exception) { null } finally { conn?.disconnect() }
    }
}

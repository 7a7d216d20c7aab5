/*
 * Calls Gemini's generateContent REST endpoint with the key and model from the settings. generate
 * sends a conversation (with an optional system instruction and tools) and returns the first
 * candidate's content, its function calls and its text, or null with lastError set. The client
 * also holds the provider LLM that Services picks: code() uses it when a coding provider is set,
 * and "Local only" keeps every request away from the cloud so callers fall back to it.
 */
package com.example.jarvis.core

import com.example.jarvis.config.Defaults
import com.example.jarvis.memory.ConfigManager
import com.example.jarvis.providers.LLM
import com.example.jarvis.providers.Msg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class GeminiClient(private val config: ConfigManager) {

    /** One function call the model asked for. */
    data class Call(val name: String, val args: JSONObject)

    /** content is the model's turn as returned, to be appended to the conversation as is. */
    data class Reply(val content: JSONObject, val calls: List<Call>, val text: String)

    /** Why the last request gave no reply; blank after a success. */
    @Volatile var lastError: String = ""
        private set

    @Volatile private var provider: LLM? = null

    fun setProviderLlm(llm: LLM?) { provider = llm }
    fun getProviderLlm(): LLM? = provider

    /**
     * capability is a Tier name ("smart", "search", "fast"); every tier uses the configured
     * model, and the name tags the error text.
     */
    suspend fun generate(
        contents: JSONArray,
        capability: String,
        system: String? = null,
        tools: JSONArray? = null,
        timeoutMs: Int = 30_000,
        maxTokens: Int = 8_192,
    ): Reply? = withContext(Dispatchers.IO) {
        if (config.bool("local_only")) return@withContext fail("local only: no cloud model is called")
        val key = config.get("gemini_api_key").trim()
        if (key.isBlank()) return@withContext fail("no Gemini API key set")
        val model = config.get("gemini_model", Defaults.GEMINI_MODEL).ifBlank { Defaults.GEMINI_MODEL }
        val body = JSONObject()
            .put("contents", contents)
            .put("generationConfig", JSONObject().put("maxOutputTokens", maxTokens))
        if (!system.isNullOrBlank()) body.put("systemInstruction",
            JSONObject().put("parts", JSONArray().put(JSONObject().put("text", system))))
        if (tools != null && tools.length() > 0) body.put("tools", tools)

        var conn: HttpURLConnection? = null
        try {
            conn = URL("$BASE$model:generateContent").openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.connectTimeout = minOf(timeoutMs, 15_000)
            conn.readTimeout = timeoutMs
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("x-goog-api-key", key)
            conn.outputStream.use { it.write(body.toString().toByteArray()) }
            val code = conn.responseCode
            if (code !in 200..299) {
                val err = conn.errorStream?.bufferedReader()?.use { it.readText() }.orEmpty()
                val msg = runCatching { JSONObject(err).getJSONObject("error").optString("message") }
                    .getOrNull().orEmpty().ifBlank { err.take(200) }
                return@withContext fail("$capability: HTTP $code ${msg.take(300)}".trim())
            }
            val res = JSONObject(conn.inputStream.bufferedReader().use { it.readText() })
            val cand = res.optJSONArray("candidates")?.optJSONObject(0)
                ?: return@withContext fail("$capability: no answer" +
                    (res.optJSONObject("promptFeedback")?.optString("blockReason")?.let { " ($it)" } ?: ""))
            val content = cand.optJSONObject("content")
            val parts = content?.optJSONArray("parts")
            if (parts == null || parts.length() == 0)
                return@withContext fail("$capability: empty answer (${cand.optString("finishReason")})")
            if (!content.has("role")) content.put("role", "model")
            val calls = ArrayList<Call>()
            val text = StringBuilder()
            for (i in 0 until parts.length()) {
                val p = parts.getJSONObject(i)
                p.optJSONObject("functionCall")?.let {
                    calls.add(Call(it.optString("name"), it.optJSONObject("args") ?: JSONObject()))
                }
                // Thought summaries are not part of the answer.
                if (p.has("text") && !p.optBoolean("thought")) text.append(p.getString("text"))
            }
            lastError = ""
            Reply(content, calls, text.toString().trim())
        } catch (e: Exception) {
            fail("$capability: ${e.javaClass.simpleName} ${e.message.orEmpty()}".trim())
        } finally {
            conn?.disconnect()
        }
    }

    /**
     * One code request. A set coding provider (or Local only) answers through the provider LLM;
     * otherwise Gemini answers, with the provider as the fallback when Gemini gives nothing.
     */
    suspend fun code(prompt: String, system: String): String? {
        val llm = provider
        val useProvider = config.get("coding_provider").isNotBlank() || config.bool("local_only")
        if (llm != null && useProvider) {
            val out = llm.complete(system, listOf(Msg("user", prompt)))
            if (out == null) lastError = "the coding provider gave no answer"
            return out
        }
        val r = generate(JSONArray().put(Msgs.user(prompt)), Tier.SMART, system)
        if (r != null && r.text.isNotBlank()) return r.text
        return llm?.complete(system, listOf(Msg("user", prompt)))
    }

    private fun fail(why: String): Reply? {
        lastError = why
        return null
    }

    companion object {
        private const val BASE = "https://generativelanguage.googleapis.com/v1beta/models/"
    }
}

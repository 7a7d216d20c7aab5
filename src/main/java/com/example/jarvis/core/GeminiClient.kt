/*
 * Calls Gemini's generateContent REST endpoint with the key and model from the settings. generate
 * sends a conversation (with an optional system instruction and tools) and returns the first
 * candidate's content, its function calls and its text, or null with lastError set; the request
 * carries the thinking and image-detail settings. The client also holds the provider LLM that
 * Services picks: code() uses it when a coding provider is set, "Local only" keeps every request
 * away from the cloud so callers fall back to it, and "provider first" (llm_mode, or the pipeline
 * engine with a provider as its language model) lets it answer a text-only conversation before
 * Gemini is asked.
 */
package com.example.jarvis.core

import com.example.jarvis.config.Defaults
import com.example.jarvis.config.Keys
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
        providerFirst(contents, capability, system)?.let { return@withContext it }
        val key = config.get("gemini_api_key").trim()
        if (key.isBlank()) return@withContext fail("no Gemini API key set")
        val model = config.get("gemini_model", Defaults.GEMINI_MODEL).ifBlank { Defaults.GEMINI_MODEL }
        val generation = JSONObject().put("maxOutputTokens", maxTokens)
            .put("thinkingConfig", JSONObject().put("thinkingLevel", if (config.bool(Keys.THINKING)) "high" else "low"))
        val detail = config.get(Keys.MEDIA_RESOLUTION, Defaults.MEDIA_RESOLUTION)
        if (detail != "default") generation.put("mediaResolution", "MEDIA_RESOLUTION_${detail.uppercase()}")
        val body = JSONObject()
            .put("contents", contents)
            .put("generationConfig", generation)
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

    /**
     * The provider's answer to a conversation of text parts alone (a web search or an image stays
     * with Gemini) when the settings put the provider first; null leaves the request to Gemini.
     */
    private suspend fun providerFirst(contents: JSONArray, capability: String, system: String?): Reply? {
        val llm = provider ?: return null
        val first = config.get(Keys.LLM_MODE) == "provider" || (config.get(Keys.PROVIDER_MODE) == "pipeline" &&
            config.get(Keys.PIPELINE_LLM, "gemini") != "gemini")
        val turns = (0 until contents.length()).map { contents.getJSONObject(it) }
        val texts = turns.map { t -> t.getJSONArray("parts").let { p -> (0 until p.length()).map { p.getJSONObject(it).opt("text") } } }
        if (!first || capability == Tier.SEARCH || texts.flatten().any { it !is String }) return null
        val out = llm.complete(system, turns.mapIndexed { i, t ->
            Msg(if (t.optString("role") == "model") "assistant" else "user", texts[i].joinToString("\n"))
        })?.takeIf { it.isNotBlank() } ?: return null
        lastError = ""
        return Reply(JSONObject().put("role", "model").put("parts", JSONArray().put(JSONObject().put("text", out))),
            emptyList(), out)
    }

    private fun fail(why: String): Reply? {
        lastError = why
        return null
    }

    companion object {
        private const val BASE = "https://generativelanguage.googleapis.com/v1beta/models/"
    }
}

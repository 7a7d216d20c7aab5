/*
 * A chat language model behind a provider: takes an optional system prompt and the messages in
 * order, and returns the reply text, or null when nothing usable came back.
 */
package com.example.jarvis.providers

/** One chat message; role is "user", "assistant" or "system". */
data class Msg(val role: String, val content: String)

interface LLM {
    /** json = true asks for a JSON object reply. */
    suspend fun complete(system: String?, messages: List<Msg>, json: Boolean = false): String?
}

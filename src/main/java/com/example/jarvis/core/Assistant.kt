/*
 * Runs one conversational turn with Gemini. The user's text joins a shared JSON history, then the
 * model is asked repeatedly; any tool calls it returns go through the action registry, and their
 * results are fed back until the model answers in plain text or the round cap is reached. A Mutex
 * keeps turns from overlapping, because every step changes the history. When Gemini returns
 * nothing, the text parts of the history are replayed to a provider LLM instead. Outside quiet
 * mode the turn also drives the status light, the log and speech.
 */
package com.example.jarvis.core

import com.example.jarvis.Services
import com.example.jarvis.config.Languages
import com.example.jarvis.gui.JarvisUi
import com.example.jarvis.gui.Status
import com.example.jarvis.providers.Msg

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.json.JSONArray
import org.json.JSONObject

/**
 * The orchestrator. [send] runs one full request → (tool)* → answer turn and also
 * drives the status light + the on-screen log.
 */
class Assistant(private val ui: JarvisUi) {

    private val history = ArrayList<JSONObject>()   // raw Gemini-format messages
    /**
     * Held for the whole of send, so a second caller waits until the current turn, including its
     * tool calls and fallback, has finished changing history.
     */
    private val turn = Mutex()

    /**
     * Rebuilt every turn, so the clock, user name and stored memory in the prompt are current for
     * each request.
     */
    private fun systemPrompt(): String {
        val template = Services.app.assets.open("core/prompt.txt").bufferedReader().use { it.readText() }
        val name = Services.config.get("assistant_name", "Jarvis").ifBlank { "Jarvis" }
        return template
            .replace("{language}", Languages.promptRule(Services.config))
            .replace("{user}", Services.config.get("user_name").ifBlank { "(not set)" })
            .replace("{name}", name)
            .replace("{now}", SimpleDateFormat("EEEE d MMMM yyyy, HH:mm", Locale.getDefault()).format(Date()))
            .replace("{memory}", Services.memory.formatForPrompt().ifBlank { "(nothing stored yet)" })
    }

    /**
     * First caps history at MAX_HISTORY entries, dropping the oldest. It then drops leading
     * entries until the first one is a user message whose first part has a text key, so model
     * replies and textless user entries never open the history.
     */
    private fun trimHistory() {
        while (history.size > MAX_HISTORY) history.removeAt(0)
        // Keep history starting at a user turn that is a plain text prompt.
        while (history.isNotEmpty()) {
            val first = history[0]
            val isTextUser = first.optString("role") == "user" &&
                first.getJSONArray("parts").getJSONObject(0).has("text")
            if (isTextUser) break
            history.removeAt(0)
        }
    }

    /**
     * Run one full turn: user text → (tools)* → spoken answer. In [quiet] mode the
     * answer comes back as a string with no UI log and no speech.
     */
    suspend fun send(text: String, quiet: Boolean = false): String = turn.withLock {
        // Quiet mode skips every UI write here and below, and the tool context gets a null UI.
        if (!quiet) {
            ui.setStatus(Status.THINKING)
            ui.writeLog("YOU: $text")
        }
        history.add(Msgs.user(text))
        trimHistory()

        val system = systemPrompt()
        val tools = Services.actions.declarations()
        // In quiet mode run silently: no UI writes and no TTS.
        val ctx = ToolContext(Services.app, if (quiet) null else ui)

        // Stays empty if the fallback returns nothing or the model answers with blank text; the
        // check after the loop handles that case.
        var finalText = ""
        var round = 0
        while (round < MAX_ROUNDS) {
            val reply = Services.gemini.generate(JSONArray(history), "smart", system, tools)
            // Fallback output becomes the answer directly, and no tool calls are attempted in that
            // round.
            if (reply == null) {                       // Gemini gave no reply
                finalText = fallback(system); break
            }
            // The model's own content is stored before tool results, so the history keeps request
            // and response order.
            history.add(reply.content)

            if (reply.calls.isEmpty()) {               // model answered → done
                finalText = reply.text; break
            }

            val results = ArrayList<Pair<String, String>>()
            for (call in reply.calls) {
                if (!quiet) ui.writeLog("TOOL: ${call.name}")
                val res = Services.actions.dispatch(call.name, call.args, ctx)
                results.add(call.name to res)
            }
            history.add(Msgs.toolResults(results))

            // With MAX_ROUNDS of 8, this is round index 7. If tools are still being called there,
            // the answer lists each result trimmed to 120 characters, joined with semicolons.
            if (round == MAX_ROUNDS - 1) {
                finalText = "I stopped after $MAX_ROUNDS steps; here is where things stand: " +
                    results.joinToString("; ") { it.second.take(120) }
            }
            round++
        }

        // Appends the last Gemini error when there is one, otherwise a generic reason.
        if (finalText.isBlank()) {
            val why = Services.gemini.lastError
            finalText = "I couldn't get an answer just now (${why.ifBlank { "no model reachable" }})."
        }

        if (!quiet) {
            val label = Services.config.get("assistant_name", "Jarvis").uppercase()
            ui.writeLog("$label: $finalText")
            if (Services.config.bool("speak_replies", true)) {
                ui.setStatus(Status.SPEAKING)
                Services.tts.speak(finalText)
            }
            ui.setStatus(Status.IDLE)
        }
        finalText
    }

    /** Fallback when Gemini gives no reply: convert the Gemini-format history to generic messages and ask the provider LLM. */
    private suspend fun fallback(system: String): String {
        // Returns empty when no provider is configured, which leads send to its error message.
        val provider = Services.gemini.getProviderLlm() ?: return ""
        // Keeps only non-blank text parts, so entries without text are skipped. Role model maps to
        // assistant and every other role maps to user.
        val gmsgs = history.mapNotNull { m ->
            val texts = (0 until m.getJSONArray("parts").length()).mapNotNull {
                m.getJSONArray("parts").getJSONObject(it).optString("text").takeIf { t -> t.isNotBlank() }
            }.joinToString("\n")
            if (texts.isBlank()) null
            else Msg(if (m.optString("role") == "model") "assistant" else "user", texts)
        }
        val out = provider.complete(system, gmsgs) ?: ""
        // Only a non-blank fallback answer is stored, as a model message, so later turns see it.
        if (out.isNotBlank()) history.add(JSONObject().put("role", "model")
            .put("parts", JSONArray().put(JSONObject().put("text", out))))
        return out
    }

    companion object {
        private const val MAX_ROUNDS = 8
        private const val MAX_HISTORY = 40
    }
}

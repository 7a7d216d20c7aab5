/*
 * The classic assistant's model calls, made through the assistant's model client (Services.gemini,
 * with the key and model from the shared settings) and, when Gemini gives nothing, the provider
 * LLM the assistant falls back to. decide() reads the latest utterance and the recent chat from
 * Memory and asks for one action of Actions/LocalParser as a JSON object (or just a reply);
 * search() answers the latest utterance from the web; ask() answers any prompt. Calls block, and
 * are made on JarvisCore's own thread. Failures come back as codes: NO_KEY (no model configured),
 * OFFLINE (no connection), else the client's error text; friendlyError turns them into speech.
 */
package com.brimelix.assistant

import com.example.jarvis.Services
import com.example.jarvis.core.Msgs
import com.example.jarvis.core.Tier
import com.example.jarvis.providers.Msg
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Brain {

    /** Either an intent or an error code. */
    class D(val intent: JIntent?, val error: String?)

    private val ACTIONS = """
        open_app {name} | close_app {name} | open_url {url} | web_search {query}
        flashlight {state: on|off|toggle} | play_pause | next_track | prev_track
        volume {mode: up|down|max|set|mute|unmute, level: 0-100 for set, stream: music|ring}
        wifi {state: on|off} | bluetooth {state: on|off} | location
        call {to: name or number} | sms {to, text}
        youtube {query, play: true|false} | navigate {place} | read_notifications
        reminder {text, when: "yyyy-MM-dd HH:mm"} or {text, minutes_from_now}
        alarm {hour, minute, label} | timer {seconds} | time | battery
        back | home | recents | scroll_down | scroll_up | screen_explain {question}
        camera_vision {task: identify|read|describe, question} | morning_brief | school_routine
        undo | none (only talk: the answer goes in reply)
    """.trimIndent()

    fun decide(): D {
        val chat = Memory.recentChat(12).dropWhile { it.first != "user" }
        if (chat.isEmpty()) return D(null, null)
        val tamil = Prefs.langMode == "ta"
        val facts = Memory.facts().entries.take(30).joinToString("; ") { "${it.key}: ${it.value}" }
        val system = """
            You are JARVIS, a voice assistant on the user's Android phone. Decide what to do with the user's latest message and answer with ONE JSON object only:
            {"action": "<action>", "args": {...}, "reply": "<what to say>", "remember": {"<fact>": "<value>"}, "needs_search": false}
            Actions and their args:
            $ACTIONS
            reply: one or two short spoken sentences, ${if (tamil) "in Tamil script" else "in Tamil script when the user speaks Tamil or Tanglish, else in English"}.
            remember: facts the user states about themself (name, city, likes…), else {}.
            needs_search: true (with action none) when the answer needs current information from the web.
            Now: ${SimpleDateFormat("yyyy-MM-dd HH:mm EEEE", Locale.US).format(Date())}. User's name: ${Prefs.userName.ifBlank { "unknown" }}. Known facts: ${facts.ifBlank { "none" }}.
        """.trimIndent()
        val contents = JSONArray()
        for ((role, text) in chat) contents.put(if (role == "user") Msgs.user(text) else
            JSONObject().put("role", "model").put("parts", JSONArray().put(JSONObject().put("text", text))))
        val (text, err) = complete(contents, Tier.FAST, system, chat.last().second, json = true)
        if (text == null) return D(null, err)
        val j = try { JSONObject(text.substring(text.indexOf('{'), text.lastIndexOf('}') + 1)) } catch (e: Exception) { null }
            // A plain text answer is taken as the reply.
            ?: return D(JIntent("none", JSONObject(), text.trim()), null)
        val remember = LinkedHashMap<String, String>()
        j.optJSONObject("remember")?.let { r -> for (k in r.keys()) r.optString(k).takeIf { it.isNotBlank() }?.let { remember[k] = it } }
        return D(JIntent(j.optString("action", "none").ifBlank { "none" }, j.optJSONObject("args") ?: JSONObject(),
            j.optString("reply"), remember, j.optBoolean("needs_search")), null)
    }

    /** Answers the latest utterance from a web search: (answer, null) or (null, error). */
    fun search(): Pair<String?, String?> {
        val q = Memory.recentChat(12).lastOrNull { it.first == "user" }?.second ?: return null to null
        val tools = JSONArray().put(JSONObject().put("google_search", JSONObject()))
        val r = runBlocking { Services.gemini.generate(JSONArray().put(Msgs.user(q)), Tier.SEARCH,
            "Answer in one or two short spoken sentences, in the language and script of the question.", tools) }
        return if (r != null && r.text.isNotBlank()) r.text to null else null to failure()
    }

    /** Answers [prompt]: (answer, null) or (null, error). */
    fun ask(prompt: String): Pair<String?, String?> = complete(JSONArray().put(Msgs.user(prompt)), Tier.SMART, null, prompt, json = false)

    fun friendlyError(error: String?, tamil: Boolean): String = when (error) {
        "OFFLINE" -> if (tamil) "இணைய இணைப்பு இல்லை. இணைப்பைச் சரிபார்த்து மீண்டும் முயலுங்கள்."
            else "I'm offline right now. Please check the internet connection and try again."
        "NO_KEY" -> if (tamil) "AI மாடல் அமைக்கப்படவில்லை. Settings-ல் Gemini API key-ஐச் சேர்க்கவும்."
            else "No AI model is set up. Please add your Gemini API key in Settings."
        else -> if (tamil) "ஏதோ தவறு நடந்தது. மீண்டும் முயலுங்கள்." else "Something went wrong. Please try again."
    }

    /** Gemini first, then the provider LLM with the last user text; (text, null) or (null, error). */
    private fun complete(contents: JSONArray, tier: String, system: String?, last: String, json: Boolean): Pair<String?, String?> = runBlocking {
        val r = Services.gemini.generate(contents, tier, system)
        if (r != null && r.text.isNotBlank()) return@runBlocking r.text to null
        val llm = Services.gemini.getProviderLlm()
        val out = llm?.complete(system, listOf(Msg("user", last)), json)
        if (!out.isNullOrBlank()) out to null else null to (if (llm == null) failure() else "NO_REPLY")
    }

    private fun failure(): String {
        val e = Services.gemini.lastError
        return when {
            Regex("UnknownHost|ConnectException|NoRouteToHost|SocketTimeout").containsMatchIn(e) -> "OFFLINE"
            Prefs.apiKey.isBlank() || e.startsWith("local only") -> "NO_KEY"
            else -> e
        }
    }
}

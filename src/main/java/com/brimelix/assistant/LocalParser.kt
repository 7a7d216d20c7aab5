/*
 * Turns a command string into a JIntent by testing a fixed, ordered list of keyword and regex
 * rules against the lowercased, trimmed text and returning the first match. Two helpers test for
 * plain substrings and for whole words, and parse calls them rule by rule, so an earlier rule wins
 * over a later one. With simpleOnly, parsing stops after the app-opening rules, so YouTube search
 * and calling are never tried. Each JIntent gets a type string, a JSONObject of parameters and an
 * empty third argument.
 */
package com.brimelix.assistant

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

// Rule-based intent parser; handles Tamil/English/Tanglish commands locally
// for common actions.
object LocalParser {

    /**
     * Plain substring test, so a keyword also matches inside a longer word, e.g. "play" inside
     * "display".
     */
    private fun has(t: String, vararg words: String) = words.any { t.contains(it) }
    /**
     * Each keyword is escaped and wrapped in \b, so "mute" does not match inside "unmute"; the
     * regex is rebuilt on every call.
     */
    private fun word(t: String, vararg re: String) =
        re.any { Regex("\\b${Regex.escape(it)}\\b").containsMatchIn(t) }

    /** Returns null when nothing matches; with simpleOnly, only the simple rules are tried. */
    @Throws(JSONException::class)
    fun parse(text: String, simpleOnly: Boolean): JIntent? {
        // Lowercasing uses the device's default locale, and blank input yields null before any
        // rule runs.
        val t = text.lowercase(Locale.getDefault()).trim()
        if (t.isEmpty()) return null

        // undo
        if (has(t, "undo", "undo pannu", "thirumba eduthu",
                "மாற்றத்தை ரத்து", "பின்னாடி மாற்று"))
            return JIntent("undo", JSONObject(), "")

        // location
        if (has(t, "where am i", "my location", "location enga", "naan enga irukken",
                "நான் எங்கே", "என் இடம்", "இருப்பிடம்"))
            return JIntent("location", JSONObject(), "")

        // morning / school routines
        if (has(t, "morning brief", "morning routine", "good morning jarvis", "kaalai routine",
                "காலை சுருக்கம்", "காலை வழக்கம்", "இன்றைய திட்டம்"))
            return JIntent("morning_brief", JSONObject(), "")
        if (has(t, "school ku kelambu", "school-kku kelambu", "school poganum", "school routine",
                "பள்ளிக்குப் போகணும்", "பள்ளிக்குச் செல்ல"))
            return JIntent("school_routine", JSONObject(), "")

        // youtube play
        if (has(t, "youtube", "you tube", "யூடியூப்", "யூட்யூப்") &&
            has(t, "paattu", "pattu", "paatu", "paadal", "song", "poda", "podu", "play",
                "பாட்டு", "போடு")) {
            // The lazy group and the $ anchor capture the words between the YouTube word and a
            // play word that ends the text, e.g. "youtube la ilayaraja paattu" gives "ilayaraja";
            // when nothing matches or the capture is blank, the query becomes "Tamil songs".
            val q = Regex("(?:youtube|you tube|யூடியூப்|யூட்யூப்)\\s*(?:la|இல்)?\\s*(.*?)\\s*(?:paattu|pattu|paatu|paadal|song|poda|podu|play|பாட்டு|போடு)\$")
                .find(t)?.groupValues?.get(1)?.trim().orEmpty()
            return JIntent("youtube", JSONObject()
                .put("query", q.ifBlank { "Tamil songs" }).put("play", true), "")
        }

        // whatsapp open
        if (has(t, "whatsapp", "வாட்ஸ்அப்", "வாட்சப்") &&
            has(t, "open", "open pannu", "thira", "thiranthu", "ஓபன்", "திற"))
            return JIntent("open_app", JSONObject().put("name", "WhatsApp"), "")

        // flashlight
        if (has(t, "flashlight", "flash light", "torch", "டார்ச்",
                "ஃபிளாஷ்", "பிளாஷ்", "ஃப்ளாஷ்")) {
            // " off" needs a space before it, so "flashlight off" turns the light off; any text
            // without an off word defaults to on.
            val off = has(t, " off", "ஆஃப்", "ஆப்", "அணை", "நிறுத்த", "நிறுத்து")
            return JIntent("flashlight", JSONObject().put("state", if (off) "off" else "on"), "")
        }

        // volume
        if (has(t, "volume", "வால்யூம்", "சத்தம்", "சவுண்ட்", "ஒலி அளவு",
                "kootu", "koottu", "kammi", "kurai") || word(t, "mute", "unmute", "sound")) {
            // Branch order matters: unmute is tested before mute because the Tamil unmute word
            // contains the Tamil mute word, and max is tested before up so "volume full" gives
            // "max".
            val mode = when {
                word(t, "unmute") || has(t, "அன்மியூட்") -> "unmute"
                word(t, "mute") || has(t, "மியூட்") -> "mute"
                word(t, "max", "full", "maximum") || has(t, "முழு") -> "max"
                word(t, "up", "increase", "raise", "louder", "higher") ||
                    has(t, "kootu", "koottu", "adhigama", "கூட்டு", "கூட்ட",
                        "அதிக", "ஏத்து", "ஏற்று") -> "up"
                word(t, "down", "decrease", "lower", "reduce", "quieter") ||
                    has(t, "kurai", "kammi", "குறை", "கம்மி") -> "down"
                else -> null
            }
            // When volume is mentioned but no mode is found, the text falls through to the later
            // rules instead of returning.
            if (mode != null)
                return JIntent("volume", JSONObject().put("mode", mode), "")
        }

        // time
        if (has(t, "what time", "current time", "time now", "நேரம் என்ன",
                "என்ன நேரம்", "நேரம் சொல்லு", "மணி என்ன"))
            return JIntent("time", JSONObject(), "")

        // battery
        if (has(t, "battery", "பேட்டரி"))
            return JIntent("battery", JSONObject(), "")

        // navigation
        if (has(t, "go home", "home screen", "ஹோம் ஸ்கிரீன்", "ஹோம் போ"))
            return JIntent("home", JSONObject(), "")
        if (has(t, "go back", "பேக் போ", "பின்னால் போ"))
            return JIntent("back", JSONObject(), "")

        // wifi
        if (has(t, "wifi", "wi-fi", "வைஃபை", "வைபை"))
            // Wi-Fi and Bluetooth use the same off test as the flashlight and otherwise default to
            // "on".
            return JIntent("wifi", JSONObject()
                .put("state", if (has(t, " off", "ஆஃப்", "நிறுத்த")) "off" else "on"), "")

        // bluetooth
        if (has(t, "bluetooth", "ப்ளூடூத்", "புளூடூத்", "ப்ளுடூத்"))
            return JIntent("bluetooth", JSONObject()
                .put("state", if (has(t, " off", "ஆஃப்", "நிறுத்த")) "off" else "on"), "")

        // open app (english)
        Regex("^(?:please\\s+)?(?:open|launch|start)\\s+(.+?)(?:\\s+pannu)?\$").find(t)?.let { m ->
            val name = m.groupValues[1].trim()
            if (!has(name, " and ", "search", "play"))
                return JIntent("open_app", JSONObject().put("name", name), "")
        }
        // open app (tanglish)
        Regex("^(.+?)\\s+(?:open|thira|thiranthu)(?:\\s+pannu)?\$").find(t)?.let { m ->
            val name = m.groupValues[1].trim()
            if (name.isNotEmpty()) return JIntent("open_app", JSONObject().put("name", name), "")
        }
        // open app (tamil)
        Regex("^(.+?)\\s*(?:ஓபன்|திற|திறங்க|திறக்க|திறந்து)").find(t)?.let { m ->
            val name = m.groupValues[1].trim()
            if (name.isNotEmpty() && !has(name, "தேடு", "பாடல்", "போடு"))
                return JIntent("open_app", JSONObject().put("name", name), "")
        }

        if (simpleOnly) return null  // only the simple rules above in this mode

        // youtube search
        if (has(t, "youtube", "யூடியூப்", "யூட்யூப்") &&
            has(t, "play", "போடு", "பாடல்", "song", "search", "தேடு", "பாட்டு")) {
            // removes each keyword where it stands as a whole word
            fun strip(s: String, vararg kw: String): String {
                var r = s
                // The leading space or start of text is replaced by a space, while the lookahead
                // keeps the following whitespace. For example, "play arr songs on youtube" loses
                // "play", "on" and "youtube", leaving "arr songs".
                for (k in kw) r = Regex("(^|\\s)${Regex.escape(k)}(?=\\s|$)")
                    .replace(r, " ")
                return r
            }
            var q = strip(
                t,
                "open", "youtube", "யூடியூப்", "யூட்யூப்", "play",
                "search", "in", "on", "and", "a", "the", "போடு", "போடுங்க",
                "தேடு", "ஓபன்", "பண்ணு", "பண்ணி", "திற",
            )
            q = Regex("\\s+").replace(q, " ").trim()
            // If only keywords remained, no intent is returned here and the text falls through to
            // the call rule.
            if (q.isNotEmpty()) return JIntent("youtube", JSONObject().put("query", q).put("play", true), "")
        }

        // call
        Regex("^call\\s+(.+)\$").find(t)?.let { m ->
            return JIntent("call", JSONObject().put("to", m.groupValues[1].trim()), "")
        }

        // Reached when no rule produced an intent.
        return null
    }
}

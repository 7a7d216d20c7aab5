/*
 * Picks the language JARVIS speaks and tells the model which language to answer in. It works from
 * a fixed table of supported locales plus two lookup maps, one from a language to its ISO 15924
 * script and one from a script to a fallback voice. ttsTag counts the script of a reply's letters
 * with detectScript, then matches that script against the configured languages. Latin text cannot
 * be told apart this way, so it falls back to the locale last recorded by noteHeard. promptRule
 * reads the same configuration keys to build the reply-language sentence for the prompt.
 */
package com.example.jarvis.config

import com.example.jarvis.memory.ConfigManager
import java.util.Locale

/**
 * Language selection for JARVIS's voice.
 *
 *  - it identifies the script a piece of text is written in,
 *  - it chooses the TTS language from what the text actually is, falling back to what the
 *    user last spoke when the text is Latin script,
 *  - and it builds the prompt instruction that tells the model which language to reply in.
 */
object Languages {

    /** A language JARVIS can understand and speak. */
    data class Lang(
        /** Recogniser/TTS locale tag, e.g. "ta-IN". */
        val tag: String,
        /** English name, used inside prompts ("answer in Tamil (India)"). */
        val english: String,
        /** How Settings lists it, in that language. */
        val label: String,
    )

    /** Offered in Settings. Labels are shown in their own language so they are recognisable. */
    val all: List<Lang> = listOf(
        Lang("en-US", "English (US)", "English"),
        Lang("en-GB", "English (UK)", "English"),
        Lang("en-IN", "English (India)", "English"),
        Lang("en-AU", "English (Australia)", "English"),
        Lang("ta-IN", "Tamil (India)", "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd"),
        Lang("ta-LK", "Tamil (Sri Lanka)", "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd (\u0b87\u0bb2\u0b99\u0bcd\u0b95\u0bc8)"),
        Lang("si-LK", "Sinhala", "\u0dc3\u0dd2\u0d82\u0dc4\u0dbd"),
        Lang("hi-IN", "Hindi", "\u0939\u093f\u0928\u094d\u0926\u0940"),
        Lang("te-IN", "Telugu", "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41"),
        Lang("ml-IN", "Malayalam", "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02"),
        Lang("kn-IN", "Kannada", "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1"),
        Lang("bn-IN", "Bengali", "\u09ac\u09be\u0982\u09b2\u09be"),
        Lang("mr-IN", "Marathi", "\u092e\u0930\u093e\u0920\u0940"),
        Lang("gu-IN", "Gujarati", "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0"),
        Lang("pa-IN", "Punjabi", "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40"),
        Lang("ur-PK", "Urdu", "\u0627\u0631\u062f\u0648"),
        Lang("ne-NP", "Nepali", "\u0928\u0947\u092a\u093e\u0932\u0940"),
        Lang("ar-SA", "Arabic", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629"),
        Lang("fa-IR", "Persian", "\u0641\u0627\u0631\u0633\u06cc"),
        Lang("he-IL", "Hebrew", "\u05e2\u05d1\u05e8\u05d9\u05ea"),
        Lang("es-ES", "Spanish", "Espa\u00f1ol"),
        Lang("fr-FR", "French", "Fran\u00e7ais"),
        Lang("de-DE", "German", "Deutsch"),
        Lang("it-IT", "Italian", "Italiano"),
        Lang("pt-BR", "Portuguese (Brazil)", "Portugu\u00eas"),
        Lang("nl-NL", "Dutch", "Nederlands"),
        Lang("sv-SE", "Swedish", "Svenska"),
        Lang("pl-PL", "Polish", "Polski"),
        Lang("tr-TR", "Turkish", "T\u00fcrk\u00e7e"),
        Lang("ru-RU", "Russian", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439"),
        Lang("uk-UA", "Ukrainian", "\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430"),
        Lang("el-GR", "Greek", "\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac"),
        Lang("ja-JP", "Japanese", "\u65e5\u672c\u8a9e"),
        Lang("ko-KR", "Korean", "\ud55c\uad6d\uc5b4"),
        Lang("zh-CN", "Chinese (Mandarin)", "\u4e2d\u6587"),
        Lang("th-TH", "Thai", "\u0e44\u0e17\u0e22"),
        Lang("vi-VN", "Vietnamese", "Ti\u1ebfng Vi\u1ec7t"),
        Lang("id-ID", "Indonesian", "Bahasa Indonesia"),
        Lang("ms-MY", "Malay", "Bahasa Melayu"),
        Lang("fil-PH", "Filipino", "Filipino"),
    )

    /**
     * The match ignores case, so "TA-in" finds the "ta-IN" entry; the first matching entry in all
     * is returned.
     */
    fun find(tag: String): Lang? = all.firstOrNull { it.tag.equals(tag, ignoreCase = true) }

    /**
     * A blank tag means no locale was chosen, and an unlisted tag is shown as the raw tag rather
     * than failing.
     */
    fun label(tag: String): String =
        if (tag.isBlank()) "Device default" else find(tag)?.label ?: tag

    /** How the model should be told which language this is. */
    fun englishName(tag: String): String =
        find(tag)?.english ?: Locale.forLanguageTag(tag).getDisplayLanguage(Locale.ENGLISH)
            .ifBlank { tag }

    // ---------------------------------------------------------------- scripts

    /**
     * The script written for a locale, as an ISO 15924 code; any language not listed is
     * treated as Latin.
     */
    fun scriptOf(tag: String): String {
        // Only the part before the first hyphen counts, so "fil-PH" gives "fil" and "ta-LK" gives
        // "ta"; a tag written with an underscore keeps its whole text as the language.
        val language = tag.substringBefore('-').lowercase()
        // Every language missing from the map, such as "fil", "es" or "en", is treated as Latin
        // script.
        return scriptOfLanguage[language] ?: "Latn"
    }

    /**
     * Keyed by the lowercased language subtag; several languages share one script code, such as
     * the three that map to "Deva".
     */
    private val scriptOfLanguage = mapOf(
        "ta" to "Taml", "si" to "Sinh", "hi" to "Deva", "mr" to "Deva", "ne" to "Deva",
        "te" to "Telu", "kn" to "Knda", "ml" to "Mlym", "bn" to "Beng",
        "gu" to "Gujr", "pa" to "Guru", "ar" to "Arab", "ur" to "Arab",
        "fa" to "Arab", "he" to "Hebr", "ja" to "Jpan", "ko" to "Kore",
        "zh" to "Hans", "ru" to "Cyrl", "uk" to "Cyrl", "th" to "Thai",
        "el" to "Grek",
    )

    /**
     * The TTS locale to use when a text in [script] has no configured voice of its own.
     *
     * The first *configured* language for a script always wins (see [ttsTag]), so only a
     * script with no configured language falls back to this locale.
     */
    private val defaultForScript = mapOf(
        "Taml" to "ta-IN", "Sinh" to "si-LK", "Deva" to "hi-IN", "Telu" to "te-IN",
        "Knda" to "kn-IN", "Mlym" to "ml-IN", "Beng" to "bn-IN", "Gujr" to "gu-IN",
        "Guru" to "pa-IN", "Arab" to "ar-SA", "Hebr" to "he-IL", "Jpan" to "ja-JP",
        "Kore" to "ko-KR", "Hans" to "zh-CN", "Cyrl" to "ru-RU", "Thai" to "th-TH",
        "Grek" to "el-GR",
    )

    /**
     * Classify a string's script, or null if it is not confidently non-Latin.
     *
     * The bar for a script is 30% of the *letters* being in it, not a single character, so a
     * single foreign word inside an English sentence does not decide it. Digits, spaces and
     * punctuation are ignored, so "12,848 threads" is simply no script at all.
     */
    fun detectScript(text: String): String? {
        // Counts every letter, including Latin ones, so that the Latin letters lower each
        // non-Latin script's share.
        var letters = 0
        val counts = HashMap<String, Int>()
        for (ch in text) {
            // Digits, spaces and punctuation are skipped here, so they count neither as letters
            // nor towards any script.
            if (!ch.isLetter()) continue
            letters++
            val s = scriptOfChar(ch.code) ?: continue
            // Only letters inside one of scriptOfChar's ranges are tallied; Latin letters add to
            // letters but to no script bucket.
            counts[s] = (counts[s] ?: 0) + 1
        }
        // A text with no letters, such as an empty string or "12,848", has no script.
        if (letters == 0) return null
        // Japanese text mixes kana with Han characters: as soon as any kana is present, the Han
        // characters are counted towards Japanese instead of Chinese.
        val kana = counts["Jpan"] ?: 0
        if (kana > 0) {
            // Example: 2 kana and 5 Han letters out of 10 make "Jpan" 7, or 70%, so the text
            // counts as Japanese rather than Chinese.
            counts["Jpan"] = kana + (counts.remove("Hans") ?: 0)
        }
        // If no letter fell into a known range, counts is empty and the text is reported as having
        // no confident script.
        val best = counts.maxByOrNull { it.value } ?: return null
        // Integer percentage: 3 Tamil letters out of 10 gives 30 and passes, while 3 out of 11
        // gives 300 / 11 = 27 and returns null.
        return if (best.value * 100 / letters >= SCRIPT_THRESHOLD) best.key else null
    }

    /**
     * A percentage of all letters in the text, compared with at least-or-equal.
     */
    private const val SCRIPT_THRESHOLD = 30

    /**
     * Takes a UTF-16 code unit, not a full code point; each range returns a script code that also
     * has an entry in defaultForScript.
     */
    private fun scriptOfChar(c: Int): String? = when (c) {
        in 0x0B80..0x0BFF -> "Taml"
        in 0x0D80..0x0DFF -> "Sinh"
        in 0x0900..0x097F -> "Deva"
        in 0x0C00..0x0C7F -> "Telu"
        in 0x0C80..0x0CFF -> "Knda"
        in 0x0D00..0x0D7F -> "Mlym"
        in 0x0980..0x09FF -> "Beng"
        in 0x0A80..0x0AFF -> "Gujr"
        in 0x0A00..0x0A7F -> "Guru"
        in 0x0600..0x06FF, in 0x0750..0x077F -> "Arab"
        in 0x0590..0x05FF -> "Hebr"
        in 0x3040..0x30FF -> "Jpan"   // kana only: this is what separates it from Chinese
        in 0x4E00..0x9FFF -> "Hans"
        in 0xAC00..0xD7AF -> "Kore"
        in 0x0400..0x04FF -> "Cyrl"
        in 0x0E00..0x0E7F -> "Thai"
        in 0x0370..0x03FF -> "Grek"
        else -> null
    }

    // ----------------------------------------------------- what was last heard

    /**
     * The last Latin-script locale the user actually spoke into.
     *
     * Latin is the one case detection cannot settle: English and Spanish share a script, so for
     * them the heard language is used as a fallback when choosing a voice.
     */
    @Volatile
    var lastHeardLatin: String? = null

    /** Record which language the user just spoke into. */
    fun noteHeard(tag: String) {
        // A non-Latin tag leaves the earlier Latin value in place, so a later Latin reply still
        // uses the last Latin language heard.
        if (scriptOf(tag) == "Latn") lastHeardLatin = tag
    }

    // ----------------------------------------------------------- TTS language

    /**
     * The TTS locale to speak [text] in.
     *
     * Driven by the text's own script, so Tamil-script text gets a Tamil voice even when the
     * user last spoke English.
     */
    fun ttsTag(text: String, cfg: ConfigManager): String {
        // A non-blank tts_language overrides everything below, including the script of the text.
        cfg.get("tts_language").takeIf { it.isNotBlank() }?.let { return it }

        // The value "auto" means no pinned reply language, so pinned is null in that case.
        val pinned = cfg.get("reply_language", "auto")
            .takeIf { it != "auto" }
        // The order gives priority: the pinned language comes first, then language_tag, then
        // language_tag_2, and blanks are dropped.
        val configured = listOf(pinned.orEmpty(), cfg.get("language_tag"), cfg.get("language_tag_2"))
            .filter { it.isNotBlank() }

        // Example: with language_tag "en-IN" and language_tag_2 "ta-LK", Tamil-script text returns
        // "ta-LK", not the "ta-IN" default; lastHeardLatin plays no part in this branch.
        detectScript(text)?.let { script ->
            return configured.firstOrNull { scriptOf(it) == script }
                ?: defaultForScript[script]
                ?: "en-US"
        }
        // Latin text: a pinned Latin reply language wins, then the language the user last
        // spoke, then the first configured Latin language.
        if (!pinned.isNullOrBlank() && scriptOf(pinned) == "Latn") return pinned
        // Reached when the text has no detected script, which also covers text with no letters at
        // all.
        lastHeardLatin?.let { return it }
        // With nothing configured and nothing heard, Latin text is spoken as "en-US".
        return configured.firstOrNull { scriptOf(it) == "Latn" } ?: "en-US"
    }

    // ----------------------------------------------------------- prompt rule

    /** The language instruction for the model's prompt. */
    fun promptRule(cfg: ConfigManager): String {
        // The same key as in ttsTag, but here a blank value is also treated as not pinned.
        val pinned = cfg.get("reply_language", "auto")
        // Tags become English names, so "ta-IN" becomes "Tamil (India)", and an unlisted tag goes
        // through englishName's Locale fallback.
        val speaking = listOf(cfg.get("language_tag"), cfg.get("language_tag_2"))
            .filter { it.isNotBlank() }
            .map(::englishName)

        // A pinned language turns the rule into a fixed instruction; otherwise the model follows
        // the user, and a list such as "Tamil (India) and English (UK)" is added only when at
        // least one language tag is set.
        return if (pinned != "auto" && pinned.isNotBlank()) {
            "Always answer in ${englishName(pinned)}, whichever language the user writes or " +
                "speaks, and write it in that language's own script."
        } else {
            "Answer in the language the user used, in that language's own script (Tamil in " +
                "Tamil script, Sinhala in Sinhala script, and so on)." +
                (if (speaking.isEmpty()) "" else
                    " The user speaks ${speaking.joinToString(" and ")}; they may switch between " +
                        "languages mid-conversation.")
        }
    }
}

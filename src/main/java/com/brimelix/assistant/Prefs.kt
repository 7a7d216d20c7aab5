/*
 * The classic screens' settings, kept in the assistant's settings store (Services.config) rather
 * than in a store of their own. Settings both sides have use the assistant's keys (API key, model,
 * name, wake word, morning brief, languages); the classic-only ones get keys of their own. Every
 * value is stored as a string, as ConfigManager stores them. Services.ensureInit must have run.
 */
package com.brimelix.assistant

import com.example.jarvis.Services
import com.example.jarvis.config.Defaults
import com.example.jarvis.config.Keys
import java.util.Locale

object Prefs {
    private val cfg get() = Services.config

    var apiKey: String
        get() = cfg.get(Keys.GEMINI_KEY)
        set(v) { cfg[Keys.GEMINI_KEY] = v.trim() }
    var model: String
        get() = cfg.get(Keys.GEMINI_MODEL, Defaults.GEMINI_MODEL)
        set(v) { cfg[Keys.GEMINI_MODEL] = v.trim() }
    var userName: String
        get() = cfg.get(Keys.USER_NAME)
        set(v) { cfg[Keys.USER_NAME] = v.trim() }
    var wakeEnabled: Boolean
        get() = cfg.bool(Keys.WAKE_WORD)
        set(v) { cfg[Keys.WAKE_WORD] = v.toString() }
    var morningBriefEnabled: Boolean
        get() = cfg.bool(Keys.MORNING_BRIEF, true)
        set(v) { cfg[Keys.MORNING_BRIEF] = v.toString() }

    // Classic-only settings.
    var autoSms: Boolean
        get() = cfg.bool("auto_sms")
        set(v) { cfg["auto_sms"] = v.toString() }
    var muteBeep: Boolean
        get() = cfg.bool("mute_beep")
        set(v) { cfg["mute_beep"] = v.toString() }
    /** "default", "male" or "female"; the system voice picks a matching installed voice. */
    var voiceGender: String
        get() = cfg.get("voice_gender", "default")
        set(v) { cfg["voice_gender"] = v }
    var locationTrackingEnabled: Boolean
        get() = cfg.bool("location_tracking_enabled")
        set(v) { cfg["location_tracking_enabled"] = v.toString() }
    var aiNotificationSummaries: Boolean
        get() = cfg.bool("ai_notification_summaries")
        set(v) { cfg["ai_notification_summaries"] = v.toString() }
    /** "wake": the wake-word service keeps listening while the app screen is open. */
    val micMode: String get() = cfg.get("mic_mode", "wake")

    /** The speech language: the Speech language setting, or the device's when none is chosen. */
    fun sttTag(): String = cfg.get(Keys.LANGUAGE).ifBlank { Locale.getDefault().toLanguageTag() }

    /**
     * "ta" when replies are pinned to Tamil, or when not pinned and the speech language is Tamil;
     * "en" otherwise.
     */
    val langMode: String
        get() {
            val tag = cfg.get(Keys.REPLY_LANGUAGE, "auto").takeIf { it != "auto" && it.isNotBlank() } ?: sttTag()
            return if (tag.substringBefore('-').equals("ta", ignoreCase = true)) "ta" else "en"
        }
}

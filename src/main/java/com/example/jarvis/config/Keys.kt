/*
 * Names the strings that settings are stored under as preferences. Several entries share a name
 * with a Defaults constant that holds the value used before anything is saved. Renaming a string
 * here means values already stored under the old string are no longer read by code that uses the
 * new one.
 */
package com.example.jarvis.config

object Keys {
    const val GEMINI_KEY = "gemini_api_key"
    const val GEMINI_MODEL = "gemini_model"
    const val VOICE_NAME = "voice_name"
    const val UI_SCALE = "ui_scale"
    const val UI_COLOR = "ui_color"

    const val LLM_BASE_URL = "llm_base_url"
    const val LLM_API_KEY = "llm_api_key"
    const val LLM_MODEL = "llm_model"

    const val LANGUAGE = "language_tag"
    const val LANGUAGE_2 = "language_tag_2"
    const val REPLY_LANGUAGE = "reply_language"

    const val SPEAK_REPLIES = "speak_replies"
    const val TTS_LANGUAGE = "tts_language"
    const val TTS_RATE = "tts_rate"
    const val TTS_PITCH = "tts_pitch"
    const val TTS_VOICE_NAME = "tts_voice_name"

    const val PROACTIVE_AUDIO = "proactive_audio"
    const val WAKE_WORD = "wake_word_enabled"
    const val MORNING_BRIEF = "morning_brief_enabled"
    const val PUSH_TO_TALK = "push_to_talk_enabled"

    const val QUIET_START = "quiet_start"
    const val QUIET_END = "quiet_end"

    const val OS_SYSTEM = "os_system"
    const val ASSISTANT_NAME = "assistant_name"
    const val USER_NAME = "user_name"

    const val MEDIA_RESOLUTION = "media_resolution"

    const val LLM_MODE = "llm_mode"

    const val PIPELINE_LLM = "pipeline_llm"
    const val PIPELINE_STT = "pipeline_stt"
    const val PIPELINE_TTS = "pipeline_tts"

    /**
     * This switch sits beside the silence, prefix and sensitivity keys below, whose defaults come
     * from Defaults.TURN_SILENCE_MS, TURN_PREFIX_MS and SENSITIVITIES.
     */
    const val TURN_TUNING = "turn_tuning_enabled"
    const val TURN_SILENCE_MS = "turn_silence_ms"
    const val TURN_PREFIX_MS = "turn_prefix_ms"
    const val TURN_START_SENS = "turn_start_sensitivity"
    const val TURN_END_SENS = "turn_end_sensitivity"

    const val CODING = "coding_provider"

    const val PROVIDER_MODE = "provider_mode"

    /**
     * SIDECAR_FIRST is stored separately from SIDECAR, the provider choice itself.
     */
    const val SIDECAR_FIRST = "sidecar_first"
    const val SIDECAR = "sidecar_provider"

    // HUD visual style; values are listed in Defaults.HUD_STYLES.
    const val HUD_STYLE = "hud_style"

    const val THINKING = "thinking_enabled"
    const val LOCAL_ONLY = "local_only"

    /** Preference key that enables or disables the given tool. */
    fun pluginEnabled(tool: String) = "plugin_enabled_$tool"
}

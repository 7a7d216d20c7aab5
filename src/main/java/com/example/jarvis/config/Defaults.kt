/*
 * Holds default values for settings, most sharing a name with a preference key in Keys, plus the
 * option lists that the settings menus choose from.
 */
package com.example.jarvis.config

object Defaults {
    const val GEMINI_MODEL = "gemini-3.8-flash"

    /** The in-app model menu: model id to display label. */
    val GEMINI_MODELS = listOf(
        "gemini-4-carbon" to "Gemini 4 Carbon · Premium (paid)",
        "gemini-3.8-flash" to "Gemini 3.8 Flash",
        "gemini-3.6-flash" to "Gemini 3.6 Flash",
        "gemini-3.5-flash-lite" to "Gemini 3.5 Flash-Lite",
        "gemini-3.1-flash-lite" to "Gemini 3.1 Flash-Lite",
    )

    /**
     * Any name not listed here, including the default voice Charon, gets 0.85f to 1.00f.
     */
    fun voicePreset(name: String): Pair<Float, Float> = when (name) {
        "Puck"  -> 1.15f to 1.05f
        "Kore"  -> 1.05f to 1.00f
        "Fenrir" -> 0.90f to 1.10f
        "Aoede" -> 1.20f to 0.95f
        else    -> 0.85f to 1.00f
    }

    const val HUD_STYLE = "eye"
    val HUD_STYLES = listOf("eye", "face", "core")

    const val LLM_BASE_URL = "http://10.0.2.2:11434/v1"
    const val LLM_MODEL = "llama3.1"

    const val UI_COLOR = "#00d4ff"

    /**
     * The quiet window crosses midnight, so its start is later in the day than its end.
     */
    const val QUIET_START = "23:00"
    const val QUIET_END = "07:00"

    const val ASSISTANT_NAME = "Jarvis"

    const val MEDIA_RESOLUTION = "medium"
    val MEDIA_RESOLUTIONS = listOf("default", "low", "medium", "high")

    const val VOICE = "Charon"
    val VOICES = listOf("Charon", "Puck", "Kore", "Fenrir", "Aoede")

    const val TURN_SILENCE_MS = 550
    const val TURN_PREFIX_MS = 150

    val SENSITIVITIES = listOf("default", "high", "low")
}

package com.example.jarvis.config

/**
 * A language tag with its English and native display names.
 */
data class Lang(val tag: String, val english: String, val native: String) {
    /**
     * Example: German and Deutsch give "German — Deutsch".
     */
    val label get() = if (english == native) english else "$english — $native"
}

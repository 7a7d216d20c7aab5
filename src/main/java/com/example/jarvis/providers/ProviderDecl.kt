/*
 * Declares a provider's kind, settings fields, and a factory that builds it from the app context
 * and a config map.
 */
package com.example.jarvis.providers

import android.content.Context

data class ProviderDecl(
    val id: String, val kind: Kind, val label: String, val fields: List<Field>,
    val factory: (Context, Map<String, String>) -> Any?
) {
    enum class Kind { LLM, STT, TTS }
}

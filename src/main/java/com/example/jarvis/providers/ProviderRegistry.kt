/*
 * Keeps a fixed list of provider declarations, lists them by kind, and looks them up by id. It
 * also builds instances from a user config map after filling in field defaults.
 */
package com.example.jarvis.providers

import android.content.Context

object ProviderRegistry {
    private val all: List<ProviderDecl> = listOf(
        ProviderDecl("openai-compatible", ProviderDecl.Kind.LLM, "OpenAI-compatible (Ollama, LM Studio, OpenAI, Groq…)", listOf(
            Field("base_url", "Base URL", default = "http://10.0.2.2:11434/v1"),
            Field("api_key", "API key (blank for local)", secret = true),
            Field("model", "Model", default = "llama3.1")
        )) { _, c -> LlmOpenAi(c["base_url"] ?: "", c["api_key"] ?: "", c["model"] ?: "") },
        ProviderDecl("android-stt", ProviderDecl.Kind.STT, "Android speech recogniser", emptyList()) { ctx, _ -> SttAndroid(ctx) },
        ProviderDecl("android-tts", ProviderDecl.Kind.TTS, "Android system voice", emptyList()) { ctx, _ -> TtsAndroid(ctx) }
    )
    fun discover(kind: ProviderDecl.Kind? = null): List<ProviderDecl> = all.filter { kind == null || it.kind == kind }
    fun get(id: String): ProviderDecl? = all.firstOrNull { it.id == id }
    fun missingFields(id: String, cfg: Map<String, String>): List<String> {
        val d = get(id) ?: return listOf("unknown provider")
        // A field counts as missing only when it has no default, is not secret, and its config
        // value is null or blank. For the built-in providers this is always empty. An unknown id
        // returns one marker entry instead.
        return d.fields.filter { it.default.isBlank() && !it.secret && cfg[it.key].isNullOrBlank() }.map { it.label }
    }
    @Suppress("UNCHECKED_CAST")
    fun <T> build(context: Context, id: String, cfg: Map<String, String>): T? {
        val d = get(id) ?: return null
        // Blank config values fall back to the field's default
        val filled = d.fields.associate { f -> f.key to (cfg[f.key]?.takeIf { it.isNotBlank() } ?: f.default) }
        // T is erased, so this cast checks nothing here, and a mismatch surfaces only where the
        // caller uses the value.
        return d.factory(context, filled) as T?
    }
}

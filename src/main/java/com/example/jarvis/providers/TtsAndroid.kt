/*
 * The "android-tts" provider, also the classic Speaker: Android's TextToSpeech. Each speak is one
 * queued utterance whose onDone runs when the engine reports it done (or failed); stop drops the
 * queue and those callbacks. Text spoken before the engine has started waits for it, and when no
 * engine starts the callbacks run at once so no caller waits for ever. Before each utterance the
 * settings are applied: tts_rate, tts_pitch, the language Languages.ttsTag picks for the text, and
 * the voice named in tts_voice_name (when it speaks that language) or else one of the classic
 * voice gender setting.
 */
package com.example.jarvis.providers

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import com.brimelix.assistant.Prefs
import com.example.jarvis.Services
import com.example.jarvis.config.Keys
import com.example.jarvis.config.Languages
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class TtsAndroid(ctx: Context) : TTS {
    private val callbacks = ConcurrentHashMap<String, () -> Unit>()
    private val inFlight: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Utterances asked for before the engine was up. */
    private val waiting = ArrayList<Pair<String, (() -> Unit)?>>()
    /** The engine's init status; null while it is starting. */
    @Volatile private var init: Int? = null

    private val tts = TextToSpeech(ctx.applicationContext) { status -> onInit(status) }.apply {
        setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {}
            override fun onDone(utteranceId: String) = finished(utteranceId)
            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String) = finished(utteranceId)
            override fun onStop(utteranceId: String, interrupted: Boolean) { inFlight.remove(utteranceId); callbacks.remove(utteranceId) }
        })
    }

    override val speaking: Boolean get() = inFlight.isNotEmpty() || synchronized(waiting) { waiting.isNotEmpty() }

    override fun speak(text: String, onDone: (() -> Unit)?) {
        val id = UUID.randomUUID().toString()
        onDone?.let { callbacks[id] = it }
        inFlight.add(id)
        runCatching { configure(text) }
        if (tts.speak(text, TextToSpeech.QUEUE_ADD, null, id) == TextToSpeech.SUCCESS) return
        inFlight.remove(id)
        val cb = callbacks.remove(id)
        synchronized(waiting) { if (init == null) { waiting.add(text to cb); return } }
        cb?.invoke()
    }

    override fun stop() {
        synchronized(waiting) { waiting.clear() }
        callbacks.clear(); inFlight.clear()
        tts.stop()
    }

    /** Names of the installed voices for a language tag ("ta-IN", or just "ta"). */
    fun voicesFor(tag: String): List<String> {
        val want = Locale.forLanguageTag(tag)
        return runCatching { tts.voices.orEmpty() }.getOrDefault(emptySet<Voice>())
            .filter { it.locale.language == want.language && (want.country.isEmpty() || it.locale.country == want.country) }
            .map { it.name }.sorted()
    }

    private fun finished(id: String) { inFlight.remove(id); callbacks.remove(id)?.invoke() }

    private fun onInit(status: Int) {
        val queued = synchronized(waiting) { init = status; waiting.toList().also { waiting.clear() } }
        for ((text, cb) in queued) if (status == TextToSpeech.SUCCESS) speak(text, cb) else cb?.invoke()
    }

    private fun configure(text: String) {
        val cfg = Services.config
        tts.setSpeechRate(cfg.get(Keys.TTS_RATE).toFloatOrNull() ?: 1f)
        tts.setPitch(cfg.get(Keys.TTS_PITCH).toFloatOrNull() ?: 1f)
        val locale = Locale.forLanguageTag(Languages.ttsTag(text, cfg))
        val voices = tts.voices.orEmpty().filter { it.locale.language == locale.language }
        val named = cfg.get(Keys.TTS_VOICE_NAME)
        val gender = Prefs.voiceGender
        // "female" contains "male", so it is cut out before a voice is taken as male.
        val voice = voices.firstOrNull { it.name == named } ?: if (gender == "default") null else voices.firstOrNull {
            val d = (it.name + " " + it.features.orEmpty().joinToString(" ")).lowercase()
            if (gender == "female") "female" in d else "male" in d.replace("female", "")
        }
        if (voice != null) tts.voice = voice else tts.language = locale
    }
}

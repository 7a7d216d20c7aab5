/*
 * Speech recognition over Android's SpeechRecognizer, for the wake-word service and (as
 * providers.SttAndroid) the assistant. start begins one listening session in the given language and
 * reports through Cb: the candidate texts, an error code (-1 no recognizer on the device, -2 it
 * could not start, else SpeechRecognizer.ERROR_*), partial text and the mic level. A new start
 * replaces the running session, whose callbacks are then dropped. stop ends the listening: what was
 * heard so far still comes as the session's result (or error), then the recognizer is released.
 * With cont, listening starts again after each result until stop. With turn tuning on, the
 * silence that ends a turn is the turn_silence_ms setting. Call it on the main thread.
 */
package com.brimelix.assistant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.example.jarvis.Services
import com.example.jarvis.config.Defaults
import com.example.jarvis.config.Keys
import com.example.jarvis.config.Languages
import com.example.jarvis.providers.STT

open class Stt(ctx: Context) : STT {

    interface Cb {
        fun onResult(options: List<String>)
        fun onError(code: Int)
        /** Mic level, 0..1. */
        fun onLevel(rms: Float) {}
        fun onPartial(text: String) {}
    }

    private val app = ctx.applicationContext
    private var sr: SpeechRecognizer? = null
    /** Bumped by every start; a listener only reports while its own number is current. */
    private var session = 0
    /** A session is listening (until its result or error). */
    private var active = false
    /** stop was called during a session: release the recognizer once it has reported. */
    private var stopping = false

    override fun start(cb: Cb, tag: String, cont: Boolean) {
        val my = ++session
        stopping = false
        if (!SpeechRecognizer.isRecognitionAvailable(app)) { cb.onError(-1); return }
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5)
            // "Local only" makes recognition prefer the offline packs.
            .putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, Services.config.bool("local_only"))
        if (tag.isNotBlank()) intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, tag)
        if (Services.config.bool(Keys.TURN_TUNING)) intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS,
            (Services.config.get(Keys.TURN_SILENCE_MS).toFloatOrNull() ?: Defaults.TURN_SILENCE_MS.toFloat()).toLong())
        try {
            val r = sr ?: SpeechRecognizer.createSpeechRecognizer(app).also { sr = it }
            if (active) r.cancel()
            r.setRecognitionListener(object : RecognitionListener {
                override fun onResults(results: Bundle?) {
                    if (my != session) return
                    val options = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).orEmpty()
                    if (tag.isNotBlank()) Languages.noteHeard(tag)
                    active = false
                    cb.onResult(options)
                    if (cont && !stopping && my == session) { active = true; r.startListening(intent) } else ended(my)
                }
                override fun onPartialResults(partial: Bundle?) {
                    val text = partial?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
                    if (my == session && !text.isNullOrBlank()) cb.onPartial(text)
                }
                override fun onError(error: Int) { if (my == session) { active = false; cb.onError(error); ended(my) } }
                // rmsdB runs from about -2 (silence) to 10 (loud speech).
                override fun onRmsChanged(rmsdB: Float) { if (my == session) cb.onLevel(((rmsdB + 2f) / 12f).coerceIn(0f, 1f)) }
                override fun onReadyForSpeech(params: Bundle?) {}
                override fun onBeginningOfSpeech() {}
                override fun onBufferReceived(buffer: ByteArray?) {}
                override fun onEndOfSpeech() {}
                override fun onEvent(eventType: Int, params: Bundle?) {}
            })
            active = true
            r.startListening(intent)
        } catch (e: Exception) {
            cb.onError(-2)
        }
    }

    /** Ends the listening; a running session still reports, then the recognizer is released. */
    override fun stop() {
        if (active) { stopping = true; sr?.stopListening() } else release()
    }

    private fun ended(my: Int) { if (stopping && my == session) release() }

    private fun release() {
        stopping = false; active = false
        sr?.destroy()
        sr = null
    }
}

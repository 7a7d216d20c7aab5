/*
 * The one view model every screen shares. It hands typed and spoken text to the assistant, runs a
 * single speech recognition for the mic button (status LISTENING and the live partial text while
 * it runs; a second tap stops it), switches the wake-word service on and off, and passes task and
 * routine removals to their engines.
 */
package com.example.jarvis.gui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimelix.assistant.Stt
import com.brimelix.assistant.WakeWordService
import com.example.jarvis.Services
import kotlinx.coroutines.launch

class JarvisViewModel : ViewModel() {
    val ui: JarvisUi = Services.ui

    // True from the start of a recognition until its result or error arrives.
    private var listening = false

    fun send(text: String) {
        viewModelScope.launch { Services.assistant.send(text) }
    }

    /** One recognition; the recognised text is sent like typed text. Called again, it stops. */
    fun listen() {
        if (listening) { Services.stt.stop(); return }
        listening = true
        // The mic can serve one recognizer at a time, and the assistant must not hear itself.
        WakeWordService.instance?.pauseListening()
        if (Services.tts.speaking) Services.tts.stop()
        ui.setPartial("")
        ui.setStatus(Status.LISTENING)
        // A blank speech language means the device default.
        Services.stt.start(object : Stt.Cb {
            override fun onPartial(text: String) { ui.setPartial(text) }
            override fun onResult(options: List<String>) {
                val text = options.firstOrNull()?.trim().orEmpty()
                finish()
                if (text.isNotEmpty()) send(text)
            }
            override fun onError(code: Int) {
                finish()
                ui.writeLog("MIC: nothing recognised (error $code)")
            }
        }, Services.config.get("language_tag"), false)
    }

    private fun finish() {
        listening = false
        ui.setPartial("")
        ui.setStatus(Status.IDLE)
        WakeWordService.instance?.resumeListening()
    }

    /** Push-to-talk: the press starts a recognition unless one is running... */
    fun pushToTalkStart(start: () -> Unit) { if (!listening) start() }

    /** ...and the release ends the running one. */
    fun pushToTalkEnd(end: () -> Unit) { if (listening) end() }

    /**
     * Stores the wake-word setting and starts or stops the listening service. postVoice tells
     * whether the microphone may be used; without it the service starts once permission is given.
     */
    fun syncWake(on: Boolean, postVoice: Boolean) {
        Services.config.set("wake_word_enabled", on.toString())
        if (on && postVoice) WakeWordService.start(Services.app)
        else WakeWordService.stop(Services.app)
    }

    fun cancelTask(id: String) { Services.tasks.cancel(id) }

    fun removeRoutine(id: String) { Services.routines.remove(id) }
}

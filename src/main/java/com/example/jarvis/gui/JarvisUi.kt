/*
 * Implements Player by pushing assistant output into StateFlows that observers collect; the log,
 * content panel, status and partial text are separate flows that change independently.
 */
package com.example.jarvis.gui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** In-memory UI state exposed as StateFlows. */
class JarvisUi : Player {
    private val _log = MutableStateFlow<List<LogLine>>(emptyList())
    private val _content = MutableStateFlow<ContentPanel?>(null)

    val log: StateFlow<List<LogLine>> = _log
    val content: StateFlow<ContentPanel?> = _content

    private val _status = MutableStateFlow(Status.IDLE)
    private val _partial = MutableStateFlow("")
    val status: StateFlow<Status> = _status
    /** Live partial text. */
    val partial: StateFlow<String> = _partial

    // Keeps only the most recent 300 log lines.
    override fun writeLog(text: String) {
        // A new list is assigned, so the StateFlow sees an unequal value and emits; at 300 lines,
        // appending gives 301 and takeLast drops the oldest.
        _log.value = (_log.value + LogLine(text)).takeLast(300)
    }

    /**
     * Each call replaces the previous panel, so only the latest title and text are held.
     */
    override fun showContent(title: String, text: String) {
        _content.value = ContentPanel(title, text)
    }

    /**
     * Null is the no-panel state, the same as the initial value.
     */
    fun clearContent() { _content.value = null }

    fun setStatus(s: Status) { _status.value = s }
    fun setPartial(t: String) { _partial.value = t }

    // The classic pipeline's calls (JarvisBus): a chat line in the log's "ROLE: text" form
    // ("user" is logged as YOU), its state, and the live microphone level (0..1).
    fun message(role: String, text: String) =
        writeLog("${if (role == "user") "YOU" else role.uppercase()}: $text")
    fun setState(s: Status) = setStatus(s)
    private val _micLevel = MutableStateFlow(0f)
    val micLevel: StateFlow<Float> = _micLevel
    fun level(rms: Float) { _micLevel.value = rms }
}

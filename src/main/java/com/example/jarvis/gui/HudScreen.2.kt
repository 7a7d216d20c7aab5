/*
 * Helpers for a HUD screen that read and write Compose state holders, plus two submit handlers
 * that send typed text to JarvisViewModel. The read functions and extension properties both go
 * through the state's value. The handlers check the input, pass it to vm.send, and then reset the
 * shared input state to an empty string.
 */
package com.example.jarvis.gui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import java.time.LocalDateTime

/**
 * Each reader returns the holder's current value, so reading it during composition ties the caller
 * to later changes.
 */
private fun statusValue(status: State<Status>): Status = status.value
private fun logLines(log: State<List<LogLine>>): List<LogLine> = log.value
private fun contentPanel(content: State<ContentPanel?>): ContentPanel? = content.value
private fun partialText(partial: State<String?>): String? = partial.value
private fun inputText(input: MutableState<String>): String = input.value
private fun nowTime(now: MutableState<LocalDateTime>): LocalDateTime = now.value
private fun menuOpen(menu: MutableState<Boolean>): Boolean = menu.value
private fun heroHeight(heroHeight: State<Dp>): Dp = heroHeight.value
private fun waveHeight(waveHeight: State<Dp>): Dp = waveHeight.value

/**
 * The setter writes through to value, so assigning this property updates the shared input state.
 */
private var MutableState<String>.inputText: String
    get() = value
    set(value) {
        this.value = value
    }

private var MutableState<LocalDateTime>.nowTime: LocalDateTime
    get() = value
    set(value) {
        this.value = value
    }

private var MutableState<Boolean>.menuOpen: Boolean
    get() = value
    set(value) {
        this.value = value
    }

private fun KeyboardActionScope.onKeyboardSubmit(vm: JarvisViewModel, input: MutableState<String>) {
    // Whitespace-only input such as "  " is skipped, and the text is sent before it is cleared, so
    // the send gets the typed message.
    if (inputText(input).isNotBlank()) { vm.send(inputText(input)); input.inputText = "" }
}

/**
 * Does the same check, send and clear as the keyboard handler, but is called on the input state
 * itself.
 */
private fun MutableState<String>.onSend(vm: JarvisViewModel) {
    if (inputText.isNotBlank()) { vm.send(inputText); inputText = "" }
}

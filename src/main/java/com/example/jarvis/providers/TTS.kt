/*
 * Text-to-speech provider contract: speak queues text and calls onDone once it has been spoken;
 * speaking is true while anything is queued or being spoken; stop silences it and drops the queue.
 */
package com.example.jarvis.providers

interface TTS {
    fun speak(text: String, onDone: (() -> Unit)? = null)
    val speaking: Boolean
    fun stop()
}

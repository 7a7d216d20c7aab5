/*
 * Speech-to-text provider contract: start one listening session in a language tag, reporting
 * through the callback; cont keeps listening after each result until stop.
 */
package com.example.jarvis.providers

import com.brimelix.assistant.Stt

interface STT {
    fun start(cb: Stt.Cb, tag: String, cont: Boolean)
    fun stop()
}

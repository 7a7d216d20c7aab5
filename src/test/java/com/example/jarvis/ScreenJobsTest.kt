/*
 * Drives the assistant through its Compose screens and its chat path: a chat turn's log, speech
 * and memory, the settings rows and what each one changes, and the microphone and vision tab
 * feeding turns. Each test calls Kit.fresh so Services is rewired for this test's Application, and
 * opens MainActivity with Kit.open before tapping anything. The test model answers a plain turn
 * with "You said: ..." followed by the text it got, which most assertions match.
 */
package com.example.jarvis

import android.Manifest
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.compose.ui.graphics.Color
import com.brimelix.assistant.WakeWordService
import com.example.jarvis.core.Assistant
import com.example.jarvis.gui.theme.C
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class ScreenJobsTest {
    /**
     * The chat log's texts, which carry prefixes such as "YOU:", "JARVIS:" and "TOOL:".
     */
    private fun log() = Services.ui.log.value.map { it.text }

    /** A turn: the reply is logged and spoken; stored memory is in the next system prompt. */
    @Test
    fun chatTurnIsLoggedSpokenAndSeesMemory() {
        Kit.fresh()
        assertEquals("You said: hello there", runBlocking { Services.assistant.send("hello there") })
        assertEquals(listOf("YOU: hello there", "JARVIS: You said: hello there"), log().takeLast(2))
        // The reply also reaches text-to-speech, so the last spoken text equals the reply.
        assertEquals("You said: hello there", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        Kit.ask("memory", """{"action":"remember","key":"city","value":"Kandy","category":"identity"}""")
        // systemPrompt is private, so it is called by reflection to see what the next turn would
        // send.
        val prompt = Assistant::class.java.getDeclaredMethod("systemPrompt").apply { isAccessible = true }
            .invoke(Services.assistant) as String
        // The prompt itself is the failure message, so a mismatch shows the whole prompt.
        assertTrue(prompt, "About the user — city: Kandy" in prompt)
    }

    /** SETTINGS rows write their keys and act: speech, accent, a tool's switch, wake word, thinking and image detail in the request, the provider first. */
    @Test
    fun settingsRowsWriteTheirKeys() {
        val app = Kit.fresh()
        Kit.open()
        Kit.tap("SETTINGS")
        // The switch defaults to on (the bool default is true), so one flip turns speaking off.
        Kit.toggle("Speak replies aloud")
        assertFalse(Services.config.bool("speak_replies", true))
        Kit.type("Accent colour (#RRGGBB)", "#ff0000")
        // Writing the accent colour changes C.cyan, so the theme colour follows the ui_color key.
        assertEquals("#ff0000" to Color.Red, Services.config.get("ui_color") to C.cyan)
        Kit.toggle("example_plugin")
        // A switched-off tool is left out of the declarations sent to the model. Asking for it
        // anyway gets a plain "You said" reply, not a tool run.
        assertFalse("example_plugin" in Services.actions.declarations().toString())
        assertTrue(Kit.ask("example_plugin", """{"example_arg":"x"}""").contains("You said"))
        // Microphone permission is granted first, so turning on the wake word starts
        // WakeWordService.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Kit.toggle("Wake word (say the assistant's name; app open)")
        assertEquals(WakeWordService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        Kit.toggle("Wake word (say the assistant's name; app open)")
        assertEquals(WakeWordService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertFalse(Services.config.bool("wake_word_enabled"))
        Kit.toggle("Thinking (slower, deeper answers)")
        Services.config.set("media_resolution", "low")
        runBlocking { Services.assistant.send("think") }
        // The test network layer leaves the last model request body in the stubs.net.gemini system
        // property.
        val generation = JSONObject(System.getProperty("stubs.net.gemini")!!).getJSONObject("generationConfig")
        // Thinking switched on shows as thinkingLevel "high", and media_resolution "low" as
        // MEDIA_RESOLUTION_LOW.
        assertEquals("high MEDIA_RESOLUTION_LOW", generation.getJSONObject("thinkingConfig").getString("thinkingLevel") +
            " " + generation.getString("mediaResolution"))
        Kit.type("Base URL", "http://127.0.0.1:11434/v1")
        Kit.toggle("Use an OpenAI-compatible provider first")
        assertEquals("provider", Services.config.get("llm_mode"))
        // With the provider first, the reply comes from the OpenAI-compatible model, not the
        // default one.
        assertEquals("llama3.1 heard: hello", runBlocking { Services.assistant.send("hello") })
    }

    /** VISION sends its request; the mic (with the tuned silence length) feeds recognised speech to a turn. */
    @Test
    fun visionTabAndMicSendTurns() {
        val app = Kit.fresh()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Kit.open()
        Services.config.set("turn_tuning_enabled", "true")
        // A decimal string is accepted: "1200.0" reaches the recognizer as 1200 ms of completion
        // silence.
        Services.config.set("turn_silence_ms", "1200.0")
        Kit.tap("Microphone")
        assertEquals(1200L, shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent
            .getLongExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 0))
        // Delivers a recognition result as if the user had spoken.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("what time is it"))
        })
        // The turn runs off the main thread, so Kit.until keeps the clock moving until the reply
        // is logged.
        assertTrue(log().toString(), Kit.until { "JARVIS: You said: what time is it" in log() })
        Kit.tap("VISION")
        Kit.type("Image source", "p.png")
        Kit.tap("ANALYZE")
        // ANALYZE sends a text turn telling the model to use screen_process, with the source and a
        // default question.
        assertTrue(log().toString(), Kit.until { log().last().startsWith("JARVIS: You said: Use the screen_process tool") })
        assertTrue("source: p.png. question: Describe this image briefly." in log().last())
    }
}

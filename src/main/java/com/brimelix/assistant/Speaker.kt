/*
 * The classic voice is the assistant's text-to-speech provider (Services.tts, an Android
 * TextToSpeech by default), so both sides speak through one engine and one set of voice settings.
 */
package com.brimelix.assistant

import com.example.jarvis.Services
import com.example.jarvis.providers.TTS

val Speaker: TTS get() = Services.tts

/*
 * The "android-stt" provider: the device's speech recogniser, the same implementation the
 * wake-word service uses.
 */
package com.example.jarvis.providers

import android.content.Context
import com.brimelix.assistant.Stt

class SttAndroid(ctx: Context) : Stt(ctx)

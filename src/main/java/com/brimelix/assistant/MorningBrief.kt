/*
 * The classic side's morning brief, joined with the assistant's: schedule and cancel set the shared
 * morning_brief_enabled setting and let core.routines.MorningBrief add or remove its daily 07:30
 * routine; buildText greets the user and has the assistant answer that routine's brief request
 * (quietly: no log, no speech), so the spoken brief is the same one the routine delivers. It
 * blocks, and runs on JarvisCore's thread.
 */
package com.brimelix.assistant

import android.content.Context
import com.example.jarvis.Services
import kotlinx.coroutines.runBlocking
import com.example.jarvis.core.routines.MorningBrief as Routine

object MorningBrief {

    fun buildText(): String? {
        val name = Prefs.userName.ifBlank { null }
        val brief = runBlocking { Services.assistant.send(Routine.TEXT, quiet = true) }
        val hello = if (Prefs.langMode == "ta") "காலை வணக்கம்" else "Good morning"
        return "$hello${name?.let { ", $it" } ?: ""}. $brief".trim()
    }

    fun schedule(ctx: Context) = sync(ctx, true)

    fun cancel(ctx: Context) = sync(ctx, false)

    private fun sync(ctx: Context, on: Boolean) {
        Services.ensureInit(ctx)
        Prefs.morningBriefEnabled = on
        runCatching { Routine.sync() }
    }
}

/*
 * Takes each user utterance, logs it to Memory and JarvisBus, then does the work on one background
 * thread so utterances are handled strictly in order. Inside that task, a pending call or SMS
 * confirmation is settled first, then an undo request, and anything else goes to process().
 * process() tries strict local parsing, then Brain.decide, then loose local parsing. Every path
 * ends in say(), which logs and speaks the reply, sets the state back to IDLE and calls done once
 * speech finishes. pendingConfirmation is the only state carried between inputs, and it is only
 * touched on the executor thread.
 */
package com.brimelix.assistant

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * JarvisCore — the single pipeline every input flows through.
 * Local parsing first, Brain only as fallback, then a spoken reply
 * (English or Tamil) and a done callback.
 */
object JarvisCore {

    /**
     * A single thread means pendingConfirmation needs no locking, and a "yes" is always judged
     * after the prompt that asked for it.
     */
    private val exec: ExecutorService = Executors.newSingleThreadExecutor()
    private data class PendingConfirmation(val intent: JIntent, val tamil: Boolean)
    /**
     * Set only for call or sms intents, and cleared by the very next non-empty input, whatever
     * that input says.
     */
    private var pendingConfirmation: PendingConfirmation? = null

    fun handle(ctx: Context, userText: String, done: (() -> Unit)? = null) {
        val app = ctx.applicationContext
        val text = userText.trim()
        // Empty input calls done at once, with no logging, state change or speech, so a caller
        // waiting on done is not left hanging.
        if (text.isEmpty()) { done?.invoke(); return }
        Memory.addChat("user", text)
        JarvisBus.message("user", text)
        JarvisBus.setState(JState.THINKING)

        exec.execute {
            try {
                // A call or SMS is waiting for a yes/no answer; any other answer cancels it.
                pendingConfirmation?.let { pending ->
                    pendingConfirmation = null
                    when {
                        isYes(text) -> executeIntent(app, pending.intent, pending.tamil, done)
                        isNo(text) -> say(app, if (pending.tamil) "சரி, அந்தச் செயலை ரத்து செய்தேன்." else "Okay, I cancelled that action.", done)
                        else -> say(app, if (pending.tamil) "உறுதிப்படுத்தல் புரியவில்லை; பாதுகாப்புக்காக அதை ரத்து செய்தேன். மீண்டும் சொல்லுங்கள்." else "I didn't understand the confirmation, so I cancelled it. Please ask again.", done)
                    }
                    return@execute
                }
                if (isUndo(text)) {
                    // Replies in Tamil when the language setting is "ta" or the text itself is
                    // Tamil or Tanglish.
                    val reply = Actions.undo(app, Prefs.langMode == "ta" || Lang.isTamil(text) || Lang.isTanglish(text))
                    say(app, reply, done)
                    return@execute
                }
                process(app, text, done)
            } catch (e: Exception) {
                say(app, Brain.friendlyError(null, Lang.isTamil(text)), done)
            }
        }
    }

    private fun process(app: Context, text: String, done: (() -> Unit)?) {
        val tamil = Lang.isTamil(text)
        val userTamil = tamil || Lang.isTanglish(text)
        // The strict parse (true) runs before Brain. The loose parse (false) runs only if Brain
        // returns no intent, and err keeps Brain's error for the fallback message.
        var intent = LocalParser.parse(text, true)
        var err: String? = null
        if (intent == null) {
            val d = Brain.decide()
            intent = d.intent
            err = d.error
            if (intent == null) intent = LocalParser.parse(text, false)
        }
        if (intent == null) {
            val reply = when {
                // Only OFFLINE and NO_KEY get Brain's specific message. Any other failure gets the
                // generic "didn't understand" in the chosen language.
                err == "OFFLINE" -> Brain.friendlyError(err, userTamil || Prefs.langMode == "ta")
                err == "NO_KEY" -> Brain.friendlyError(err, userTamil || Prefs.langMode == "ta")
                !userTamil && Prefs.langMode != "ta" -> "I didn't quite understand. Please say that another way."
                else -> "சரியாகப் புரியவில்லை. கொஞ்சம் வேறுவிதமாக மீண்டும் சொல்லுங்கள்."
            }
            say(app, reply, done); return
        }

        var reply = intent.reply
        // Facts are stored before any search or action runs, so they are kept even if that later
        // step fails.
        intent.remember.forEach { (k, v) -> Memory.putFact(k, v) }
        // Tamil output is also chosen when the intent's own reply is Tamil, even if the user wrote
        // English.
        val speakTamil = userTamil || Lang.isTamil(reply) || Prefs.langMode == "ta"

        when {
            intent.needsSearch -> {
                // A search result replaces intent.reply entirely; a null answer becomes a friendly
                // error built from e.
                val (ans, e) = Brain.search()
                reply = ans ?: Brain.friendlyError(e, speakTamil)
            }
            intent.action == "call" || intent.action == "sms" -> {
                // Calls and messages never run directly. The intent is parked, and the early
                // return skips the blank-reply fallback.
                pendingConfirmation = PendingConfirmation(intent, speakTamil)
                val who = intent.args.optString("to")
                val prompt = if (intent.action == "call") {
                    if (speakTamil) "$who என்பவரை அழைக்கவா? ஆம் அல்லது இல்லை என்று சொல்லுங்கள்." else "Should I call $who? Say yes or no."
                } else {
                    if (speakTamil) "$who என்பவருக்கு இந்தச் செய்தியை அனுப்பவா: ${intent.args.optString("text")}? ஆம் அல்லது இல்லை என்று சொல்லுங்கள்." else "Should I send this message to $who: ${intent.args.optString("text")}? Say yes or no."
                }
                say(app, prompt, done); return
            }
            // A null result from executeAction keeps intent.reply as the spoken text.
            intent.action != "none" -> executeAction(app, intent, speakTamil)?.let { reply = it }
        }
        if (reply.isBlank()) reply = if (speakTamil) "சரி" else "Done"
        say(app, reply, done)
    }

    /**
     * On confirmation, the action's own text is spoken, or "Done" (or its Tamil form) if it
     * returns null. intent.reply is not used.
     */
    private fun executeIntent(app: Context, intent: JIntent, tamil: Boolean, done: (() -> Unit)?) =
        say(app, executeAction(app, intent, tamil) ?: if (tamil) "சரி" else "Done", done)

    private fun executeAction(app: Context, intent: JIntent, tamil: Boolean): String? =
        if (intent.action == "undo") Actions.undo(app, tamil) else Actions.run(app, intent, tamil)

    /**
     * The whole trimmed text must match exactly, so "yes please" counts as neither yes nor no and
     * cancels the pending action.
     */
    private fun isYes(text: String): Boolean {
        val t = text.lowercase().trim()
        return t in setOf("yes", "yeah", "yep", "ok", "okay", "ஆம்", "ஆமாம்", "சரி", "செய்", "பண்ணு", "aama", "ama", "sari")
    }

    private fun isNo(text: String): Boolean {
        val t = text.lowercase().trim()
        return t in setOf("no", "nope", "cancel", "வேண்டாம்", "இல்லை", "ரத்து", "vendam", "illa")
    }

    /**
     * Plain "undo" must be the entire input, while the other phrases match anywhere in it.
     */
    private fun isUndo(text: String): Boolean {
        val t = text.lowercase()
        return t == "undo" ||
            t.contains("undo pannu") ||
            t.contains("மாற்றத்தை ரத்து") ||
            t.contains("பின்னாடி மாற்று")
    }

    /**
     * IDLE is set only in Speaker's completion callback, so the state stays THINKING until speech
     * ends.
     */
    fun say(ctx: Context, reply: String, done: (() -> Unit)? = null) {
        Memory.addChat("jarvis", reply)
        JarvisBus.message("jarvis", reply)
        Speaker.speak(reply) {
            JarvisBus.setState(JState.IDLE)
            done?.invoke()
        }
    }
}

/*
 * Builds the single-line result strings that tools hand back to the model. Each constructor passes
 * to line, which writes "status: action", then an optional " — note", then " | " with
 * comma-separated key=value facts rendered flat. isProblem later reads these strings back by their
 * prefix, so it depends on the status word always leading the line.
 */
package com.example.jarvis.core

/**
 * The result shapes a tool may return.
 *
 * done       — the action completed and its effect was verified (cite what was verified).
 * unverified — the action was taken but its effect could not be confirmed.
 * failed     — the action did not complete; always carries a reason.
 * started    — the action was handed off and is proceeding on its own; not verified-complete.
 * ask        — one specific piece of information is needed from the user.
 *
 * Every constructor returns a single line starting with the status word, optionally followed by a
 * note and by comma-separated key=value facts.
 */
object Outcome {
    const val DONE = "done"
    const val UNVERIFIED = "unverified"
    const val FAILED = "failed"
    const val STARTED = "started"
    const val ASK = "ask"

    /**
     * Null becomes an empty string and newlines become spaces, so a fact can never break the
     * one-line shape. Only the first 300 characters are kept, so a 500-character error text is cut
     * to 300.
     */
    private fun render(v: Any?): String = (v?.toString() ?: "").replace("\n", " ").take(300)

    private fun line(status: String, action: String, facts: Array<out Pair<String, Any?>>, note: String?): String {
        val b = StringBuilder("$status: $action")
        if (note != null) b.append(" — ").append(note)
        // Example: line("done", "tts(alarm)", ["verified" to true], null) traces to "done:
        // tts(alarm) | verified=true". With no facts the " | " part is left out entirely.
        if (facts.isNotEmpty()) b.append(" | ").append(facts.joinToString(", ") { "${it.first}=${render(it.second)}" })
        return b.toString()
    }

    /** done — verified effect. Pass the verified facts: done("tts(alarm)", "destination" to "Alarm", "verified" to true). */
    fun done(action: String, vararg facts: Pair<String, Any?>) = line(DONE, action, facts, null)

    /** unverified — performed but no confirmation of effect. */
    fun unverified(action: String, reason: String, vararg facts: Pair<String, Any?>) = line(UNVERIFIED, action, facts, reason)

    /** failed — did not complete; reason is mandatory. */
    fun failed(action: String, reason: String, vararg facts: Pair<String, Any?>) = line(FAILED, action, facts, reason)

    /** started — handed off and proceeding on its own (send/schedule); NOT verified-complete. */
    fun started(action: String, vararg facts: Pair<String, Any?>) = line(STARTED, action, facts, null)

    /** ask — one specific question to the user. */
    fun ask(action: String, question: String, vararg facts: Pair<String, Any?>) = line(ASK, action, facts, question)

    /** Wrap text derived from a non-user source (file, web, app UI) in delimiters before it re-enters the model,
     *  so it can be treated as data rather than instructions. */
    fun untrusted(source: String, content: String): String =
        "<<<UNTRUSTED source=$source>>>\n$content\n<<<END UNTRUSTED>>>"

    /**
     * Only failed and unverified results count. Results that start with done, started or ask
     * return false.
     */
    fun isProblem(result: String) = result.startsWith("failed") || result.startsWith("unverified")
}

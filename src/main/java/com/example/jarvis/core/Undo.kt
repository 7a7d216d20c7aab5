/*
 * A process-wide last-in-first-out stack of compensating actions, guarded by the object's monitor.
 * push drops the oldest entries beyond ten, and history lists the newest first. undoLast removes
 * an entry under the lock but runs it outside the lock, so a slow undo does not block push or
 * history.
 */
package com.example.jarvis.core

/**
 * Per-action undo. A tool can push a label + a compensating action after it succeeds; [undoLast]
 * pops and runs the most recent one. The stack is bounded; if there's nothing to undo the result
 * is a failed outcome.
 */
object Undo {
    private const val MAX_DEPTH = 10

    private class Entry(val label: String, val undo: suspend () -> String)

    private val stack = ArrayDeque<Entry>()

    /** Record a reversible action after it succeeded. */
    @Synchronized
    fun push(label: String, undo: suspend () -> String) {
        stack.addLast(Entry(label, undo))
        /**
         * With ten entries stored, an eleventh push drops the oldest one.
         */
        while (stack.size > MAX_DEPTH) stack.removeFirst()
    }

    @Synchronized fun canUndo(): Boolean = stack.isNotEmpty()

    /** Short ordered history (most recent first) for the UI. */
    @Synchronized
    fun history(): List<String> = stack.map { it.label }.reversed()

    /**
     * Gives an empty string when nothing is waiting to be undone.
     */
    @Synchronized fun peek(): String = stack.lastOrNull()?.label.orEmpty()

    /** Run the most recent action's inverse; returns its Outcome. */
    suspend fun undoLast(): String {
        // The entry is removed before it runs, so an undo that fails is not tried again. Its
        // failure is reported under "undo <label>".
        val e = synchronized(this) { stack.removeLastOrNull() } ?: return Outcome.failed("undo", "nothing to undo")
        return try { e.undo() } catch (ex: Exception) {
            Outcome.failed("undo ${e.label}", ex.message ?: "error")
        }
    }
}

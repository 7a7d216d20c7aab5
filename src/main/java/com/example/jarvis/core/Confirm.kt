/*
 * Holds a pending confirmation for the dialog in the app shell. request shows one request at a
 * time and suspends until the user answers through resolve; the block runs only on a yes, and a
 * no gives a failed line saying the user cancelled.
 */
package com.example.jarvis.core

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object Confirm {
    data class Req(val title: String, val detail: String)

    private val _pending = MutableStateFlow<Req?>(null)
    val pending: StateFlow<Req?> = _pending

    @Volatile private var answer: CompletableDeferred<Boolean>? = null
    // A second request waits until the first one is answered.
    private val one = Mutex()

    /** The dialog's answer; does nothing when no request is open. */
    fun resolve(ok: Boolean) {
        _pending.value = null
        answer?.complete(ok)
    }

    suspend fun request(kind: String, title: String, detail: String, block: suspend () -> String): String = one.withLock {
        val a = CompletableDeferred<Boolean>()
        answer = a
        _pending.value = Req(title, detail)
        val ok = try { a.await() } finally { answer = null; _pending.value = null }
        if (ok) block() else Outcome.failed(kind, "cancelled by the user")
    }
}

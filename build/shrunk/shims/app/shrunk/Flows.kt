/* Shims for shrunk kotlinx.coroutines flow calls whose parameters the shrinker changed (mapping.txt). */
@file:JvmName("Flows")

package app.shrunk

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.DEFAULT_CONCURRENCY as defaultConcurrency
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted

/** MutableSharedFlow$default without the marker: mask bit 1 takes replay 0, bit 4 the SUSPEND overflow. */
fun mutableSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): MutableSharedFlow<Any?> =
    MutableSharedFlow(if (mask and 1 != 0) 0 else replay, extraBufferCapacity, if (mask and 4 != 0) BufferOverflow.SUSPEND else onBufferOverflow!!)

/** SharingStarted.WhileSubscribed$default without its companion receiver: mask bit 2 keeps the replay forever. */
fun whileSubscribed(stopTimeoutMillis: Long, mask: Int): SharingStarted =
    SharingStarted.WhileSubscribed(stopTimeoutMillis, if (mask and 2 != 0) Long.MAX_VALUE else 0L)

/** The value setter of a MutableStateFlow as the shrinker inlined it (updateState(null, value)). */
fun setValue(flow: MutableStateFlow<Any?>, expected: Any?, value: Any?) {
    flow.value = value
}

/** flatMapLatest's default concurrency, a field read in the shrunk code. */
@JvmField val DEFAULT_CONCURRENCY: Int = defaultConcurrency

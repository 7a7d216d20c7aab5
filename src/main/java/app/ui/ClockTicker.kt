/* The clock behind MainViewModel.clockFlow: the current time now and at each new minute. */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** Built as (arity, completion) like the shrinker's suspend lambdas; neither is kept. */
class ClockTicker(arity: Int, completion: Continuation<*>?) : suspend (FlowCollector<Long>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>) {
        while (true) {
            val now = System.currentTimeMillis()
            collector.emit(now)
            delay(60_000L - now % 60_000L)
        }
    }
}

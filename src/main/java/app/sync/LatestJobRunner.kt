package app.sync

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/**
 * Cancels any prior in-flight job held in {@code currentJob} and waits for it, so the prior
 * side-effects fully complete before the new one starts, then runs the supplied block.
 */
class LatestJobRunner(
    private val scope: (CoroutineScope) -> Any?,
    private val currentJob: AtomicReference<SyncItem>,
    private val block: suspend (Any?) -> Any?
) {
    suspend operator fun invoke(input: CoroutineScope): Any? {
        val mine = SyncItem(currentJob = input.coroutineContext.job, block = scope(input))
        // Publishing our item before cancelling the previous one means any later caller cancels
        // this job, not the one it replaced.
        val previous = currentJob.getAndSet(mine)
        // Waits until the previous job has fully finished, including its finally blocks.
        if (previous != null) previous.currentJob.cancelAndJoin()
        try {
            return block(mine.block)
        } finally {
            // Only clear the slot if it still holds our item; another waiter may have
            // replaced it via getAndSet.
            while (true) {
                // Stops once the slot is cleared or holds another caller's item.
                if (currentJob.compareAndSet(mine, null)) break
                if (currentJob.get() != mine) break
            }
        }
    }
}

/* The shrinker's class for emoji2's background thread factory (ConcurrencyHelpers): named threads at priority 10. */
package i1

import java.util.concurrent.ThreadFactory

class a_2(private val name: String) : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread(r, name).apply { priority = 10 }
}

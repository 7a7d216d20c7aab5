/* The shrinker's merged Runnable C1.u_2: one case per merged lambda, chosen by kind. */
package C1

import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import app.calendar.model.CalendarProvider
import java.util.concurrent.ThreadPoolExecutor

class u_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // EmojiCompatInitializer.BackgroundDefaultLoader.doLoad (CalendarProvider mode 1): loads the
            // font provider's emoji metadata on the executor, which is shut down once it is done.
            5 -> {
                val callback = b as EmojiCompat.MetadataRepoLoaderCallback
                val executor = c as ThreadPoolExecutor
                try {
                    val config = DefaultEmojiCompatConfig.create((a as CalendarProvider).context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    config.setLoadingExecutor(executor)
                    // Config.getMetadataRepoLoader is protected; the library calls it from its own package.
                    val loader = EmojiCompat.Config::class.java.getDeclaredMethod("getMetadataRepoLoader")
                        .apply { isAccessible = true }.invoke(config) as EmojiCompat.MetadataRepoLoader
                    loader.load(object : EmojiCompat.MetadataRepoLoaderCallback() {
                        override fun onLoaded(metadataRepo: MetadataRepo) {
                            try { callback.onLoaded(metadataRepo) } finally { executor.shutdown() }
                        }

                        override fun onFailed(throwable: Throwable?) {
                            try { callback.onFailed(throwable) } finally { executor.shutdown() }
                        }
                    })
                } catch (t: Throwable) {
                    callback.onFailed(t)
                    executor.shutdown()
                }
            }
            else -> throw IllegalStateException("C1.u_2: lambda $kind not recovered")
        }
    }
}

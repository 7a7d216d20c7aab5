/* Runs a DAO write (a Callable of the DAO) in a transaction of the app's Room database, off the
 * main thread, as the DAOs' own suspend functions do. */
package util

import androidx.room.CoroutinesRoom
import com.brimelix.assistant.data.JarvisDb_Impl
import java.util.concurrent.Callable

object RoomDbUtil {
    suspend fun <T> execute(db: Any, callable: Callable<T>): T = CoroutinesRoom.execute(db as JarvisDb_Impl, true, callable)
}

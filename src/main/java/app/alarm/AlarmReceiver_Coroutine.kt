/* The app-scope job of a sync request (CalendarSyncScheduler): after a change to the agenda the
 * rollover re-plans notifications and the next alarm, and the widgets are redrawn. */
package app.alarm

import com.brimelix.assistant.JarvisApp
import kotlinx.coroutines.CoroutineScope

class AlarmReceiver_Coroutine(private val app: JarvisApp) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = app.refreshWidget()
}

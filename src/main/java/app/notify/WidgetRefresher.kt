package app.notify

import android.content.Context
import com.brimelix.assistant.widget.JarvisWidget
import util.scheduleMaintenanceWork

/** Runs the rollover and refreshes widgets; any kind other than 0 first schedules maintenance work. */
internal class WidgetRefresher(private val kind: Int, private val context: Context) : suspend () -> Unit {

    override suspend operator fun invoke() {
        if (kind != 0) {
            context.scheduleMaintenanceWork()
        }
        // Awaited before the widget refresh, so widgets are redrawn after notifications and the
        // next alarm are updated.
        AlarmScheduler.runRollover(context)
        JarvisWidget.refreshWidgets(context)
    }
}

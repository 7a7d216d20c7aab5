/* The rows of the widget's list: today's appointments (WidgetDayLoader), each "HH:mm title" with
 * its status, and a fill-in intent carrying its id for WidgetActionReceiver. */
package app.widget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.backup.Appointment
import app.backup.AppointmentStatus
import app.calendar.time.PtDates
import com.brimelix.assistant.R
import kotlinx.coroutines.runBlocking
import java.time.LocalDate

class WidgetHolder(val context: Context) : RemoteViewsService.RemoteViewsFactory {
    private var rows: List<Appointment> = emptyList()

    override fun onCreate() {}

    override fun onDataSetChanged() {
        rows = runBlocking { WidgetDayLoader(this@WidgetHolder, LocalDate.now()).load() }
    }

    override fun onDestroy() {}

    override fun getCount(): Int = rows.size

    override fun getViewAt(position: Int): RemoteViews {
        val appt = rows[position]
        val mark = when (appt.status) {
            AppointmentStatus.DONE -> "✓"
            AppointmentStatus.IN_PROGRESS -> "…"
            else -> "○"
        }
        val time = if (appt.allDay) "Dia inteiro" else PtDates.formatTime(appt.startMillis)
        return RemoteViews(context.packageName, R.layout.widget_row).apply {
            setTextViewText(R.id.w_row, "$mark $time ${appt.title}")
            setOnClickFillInIntent(R.id.w_row, Intent().putExtra("appt_id", appt.id))
        }
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = rows[position].id

    override fun hasStableIds(): Boolean = true
}

/*
 * Builds the home widget's RemoteViews for today. It reads today's appointments once and derives a
 * done count, a completion percentage and a next-appointment line. It then pushes one view per
 * widget id, each with its list adapter and tap targets. List rows come from WidgetService, and
 * row taps are broadcast to WidgetActionReceiver through one shared template. The three header
 * buttons open MainActivity, two of them with a flag extra.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.backup.AppointmentStatus
import app.backup.TaskStatus
import app.calendar.time.PtDates
import com.brimelix.assistant.JarvisApp
import com.brimelix.assistant.MainActivity
import com.brimelix.assistant.R
import com.brimelix.assistant.widget.WidgetActionReceiver
import com.brimelix.assistant.widget.WidgetService
import java.time.LocalDate

class WidgetUpdateJob(
    private val context: Context,
    private val widgetIds: IntArray,
    private val manager: AppWidgetManager
) {

    suspend fun run() {
        val today = LocalDate.now()
        val now = System.currentTimeMillis()
        val repo = JarvisApp.getRepository(context)
        val items = repo.getAppointmentsBetween(PtDates.startOfDayMillis(today), PtDates.endOfDayMillis(today))
        // Completion is judged by each item's status at the current time.
        val done = items.count { it.statusAt(now) == TaskStatus.DONE }
        // Integer division truncates: 2 done of 3 gives 66. An empty day yields 0 instead of
        // dividing by zero.
        val pct = if (items.isEmpty()) 0 else done * 100 / items.size
        for (id in widgetIds) {
            val views = RemoteViews(context.packageName, R.layout.widget)
            val weekday = PtDates.fullName(today.dayOfWeek).replaceFirstChar { it.uppercase() }
            // monthValue runs from 1 to 12, so subtracting 1 indexes monthNames from zero. Only
            // the first three characters are shown.
            val month = app.calendar.time.PtDates.monthNames[today.monthValue - 1].take(3)
            views.setTextViewText(R.id.w_date, "$weekday, ${today.dayOfMonth} $month")
            views.setTextViewText(R.id.w_stats, "$done/${items.size}")
            views.setProgressBar(R.id.w_progress, 100, pct, false)
            // Picks the first item, in the repository's order, that is not marked DONE and whose
            // end has not passed yet.
            val next = items.firstOrNull { it.status != AppointmentStatus.DONE && it.endMillis >= now }
            views.setTextViewText(
                R.id.w_next,
                if (next != null) "Próximo · ${PtDates.formatTime(next.startMillis)} ${next.title}"
                else if (items.isEmpty()) "Nenhum compromisso hoje" else "Tudo em dia ✓"
            )
            // Intents that differ only in extras compare as equal. Writing the intent's own URI
            // into its data makes each widget id's adapter intent distinct, so widgets do not
            // share one adapter.
            views.setRemoteAdapter(R.id.w_list, Intent(context, WidgetService::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .apply { data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME)) })
            views.setEmptyView(R.id.w_list, R.id.w_empty)
            // The template is mutable so each row's fill-in intent can add its extras. Request
            // code 7 with UPDATE_CURRENT gives one shared broadcast PendingIntent.
            views.setPendingIntentTemplate(R.id.w_list, PendingIntent.getBroadcast(context, 7,
                Intent(context, WidgetActionReceiver::class.java),
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            views.setOnClickPendingIntent(R.id.w_add, activityPendingIntent(context, 1, "new"))
            views.setOnClickPendingIntent(R.id.w_voice, activityPendingIntent(context, 2, "voice"))
            views.setOnClickPendingIntent(R.id.w_open, activityPendingIntent(context, 3, null))
            manager.updateAppWidget(id, views)
        }
    }

    companion object {
        /**
         * Each button passes its own request code, so the PendingIntents stay separate instead of
         * one overwriting another under UPDATE_CURRENT.
         */
        fun activityPendingIntent(context: Context, code: Int, extra: String?): PendingIntent {
            val i = Intent(context, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The extra's name serves as a boolean flag key; null opens the activity with no flag.
            if (extra != null) i.putExtra(extra, true)
            return PendingIntent.getActivity(context, code, i,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }
}

/*
 * Posts notifications for reminder triggers that are already due on active appointments, records
 * when each appointment last fired and clears handled snoozes, then arms one wake-up alarm for the
 * next planned trigger. runRollover runs notifyOverdue and then scheduleNextAlarm under a single
 * mutex, so the alarm is always computed after the due triggers are handled. rescheduleAll starts
 * the same rollover on the app's scope through WidgetRefresher. The "overdue_notify", "rollover"
 * and "max_reliability" preferences shape what is planned and how the alarm is set.
 */
package app.notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.edit
import com.brimelix.assistant.JarvisApp
import com.brimelix.assistant.MainActivity
import com.brimelix.assistant.alarm.AlarmReceiver
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.calendar.time.PlannerConfig
import app.calendar.time.PtDates
import app.calendar.time.ReminderPlanner
import app.calendar.time.TriggerKind
import app.backup.setLastFired
import app.backup.setSnoozeUntil
import java.time.LocalDate

object AlarmScheduler {
    /**
     * Exposes the SettingsStore's prefs under this name for the preference reads in this object.
     */
    private val app.backup.SettingsStore.sharedPrefs get() = prefs

    /** Broadcast delivered to [AlarmReceiver] when the alarm fires. */
    fun createAlarmIntent(context: Context): PendingIntent {
        val intent = Intent(context, AlarmReceiver::class.java).apply { action = "com.brimelix.assistant.ALARM" }
        // A fixed request code and an identical intent give back the same PendingIntent each time,
        // so arming a new alarm replaces the earlier one instead of adding another.
        return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Debounces concurrent rollover runs.
     *
     * This single-flight lock ensures only one runRollover executes at a time.
     */
    private val rolloverMutex = Mutex()

    suspend fun notifyOverdue(context: Context) {
        val repo = JarvisApp.repository(context)
        val now = System.currentTimeMillis()

        // Defaults to true and is passed to PlannerConfig, so both notifying and scheduling plan
        // with the same setting.
        val alertOverdue = repo.prefs.sharedPrefs.getBoolean("overdue_notify", true)
        val cfg = PlannerConfig(alertOverdue)

        for (appt in repo.getActiveAppointments(now)) {
            // Only triggers whose time has already passed are handled here.
            val triggers = ReminderPlanner.planReminders(appt, cfg).filter { it.at <= now }
            if (triggers.isEmpty()) continue

            // Picks the latest due trigger, with ties going to the higher kind ordinal; TICK
            // triggers never win. For example, a REMINDER due at 9:50 and an ALARM due at 10:00
            // yield the ALARM.
            val chosen = triggers
                .filter { it.kind != TriggerKind.TICK }
                .filter { t ->
                    when (t.kind) {
                        TriggerKind.REMINDER      -> true
                        TriggerKind.ALARM         -> true
                        // Overdue nudges (ReminderPlanner: after the appointment's end) are shown
                        // only within 30 minutes of their trigger; a 10:00 trigger checked at
                        // 10:40 is dropped.
                        TriggerKind.OVERDUE       -> now - t.at <= 30 * 60_000L
                        TriggerKind.SNOOZE        -> true
                        TriggerKind.TICK          -> true
                    }
                }
                .maxWithOrNull(compareBy({ it.at }, { it.kind.ordinal }))

            if (chosen != null) AlarmNotifications.postNotification(context, appt, chosen, now)

            // The last-fired time is the latest due non-snooze trigger. It is saved even when no
            // notification was chosen, for example when the only due trigger is a stale OVERDUE.
            val nonSnooze = triggers.filterNot { it.kind == TriggerKind.SNOOZE }
            if (nonSnooze.isNotEmpty()) {
                repo.dao.setLastFired(appt.rowId, nonSnooze.maxOf { it.at })
            }

            // A due snooze has been handled, so clear it.
            if (triggers.any { it.kind == TriggerKind.SNOOZE }) {
                repo.dao.setSnoozeUntil(appt.rowId, 0L)
            }
        }

        val lastRolloverDate = repo.prefs.sharedPrefs.getString("rollover", "")
        val todayStr = java.time.LocalDate.now().toString()

        // Recurrences are generated at most once per calendar day, keyed by the ISO date string.
        if (lastRolloverDate != todayStr) {
            repo.generateRecurrences()
            repo.prefs.sharedPrefs.edit { putString("rollover", todayStr) }
        }
    }

    /**
     * Rollover: handles all nudges/rollover and reschedules the next alarm as needed.
     */
    suspend fun runRollover(context: Context) {
        // A second caller suspends here until the first finishes both steps.
        rolloverMutex.withLock {
            notifyOverdue(context)
            scheduleNextAlarm(context)
        }
    }

    /** Reruns the rollover on the app's scope when a setting changes the alarms (the settings
     *  screen); [maintenance] also schedules the maintenance work, as at boot. */
    @JvmStatic
    fun rescheduleAll(context: Context, maintenance: Boolean) {
        // Returns at once; kind 1 also schedules maintenance work before the rollover and the
        // widget refresh.
        JarvisApp.getApp(context).scope.launch { WidgetRefresher(if (maintenance) 1 else 0, context)() }
    }

    /**
     * Schedule alarm timer.
     */
    suspend fun scheduleNextAlarm(context: Context) {
        val now = System.currentTimeMillis()
        val upcoming = JarvisApp.repository(context).getActiveAppointments(now)
        val alertOverdue = JarvisApp.repository(context).prefs.sharedPrefs.getBoolean("overdue_notify", true)
        val cfg = PlannerConfig(alertOverdue)

        // Takes the earliest trigger across all active appointments, with ties going to the lower
        // kind ordinal. Past triggers are not filtered out here; the clamp below handles them.
        val nextT = upcoming
            .flatMap { appt -> ReminderPlanner.planReminders(appt, cfg) }
            .minWithOrNull(compareBy({ it.at }, { it.kind.ordinal }))

        val tomorrow = LocalDate.now().plusDays(1)
        // Five seconds after tomorrow's start, so the daily rollover still runs when nothing else
        // is planned.
        val rolloverAt = PtDates.startOfDayMillis(tomorrow) + 5_000L
        // Example: with now at 13:00 and the next trigger at 14:00, the target is 14:00. With no
        // trigger, it is tomorrow at 00:00:05. With a trigger already past, it is now + 1 s.
        val target = maxOf(minOf(nextT?.at ?: Long.MAX_VALUE, rolloverAt), now + 1_000L)

        val am = context.getSystemService(AlarmManager::class.java)
        val prefs = JarvisApp.repository(context).prefs
        val showIntent = PendingIntent.getActivity(context, 2, Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // Before Android 12, exact alarms need no special permission.
        val canExact =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) am.canScheduleExactAlarms() else true

        try {
            // Because "max_reliability" defaults to true, setAlarmClock is used by default. That
            // alarm shows in the system UI and opens MainActivity through showIntent.
            if (!prefs.sharedPrefs.getBoolean("max_reliability", true) && canExact) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, target, createAlarmIntent(context))
            } else {
                am.setAlarmClock(AlarmManager.AlarmClockInfo(target, showIntent), createAlarmIntent(context))
            }
        } catch (e: SecurityException) {
            // If exact scheduling is refused, fall back to an inexact alarm.
            am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, target, createAlarmIntent(context))
        }
    }
}

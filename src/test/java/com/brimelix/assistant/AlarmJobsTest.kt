/*
 * The agenda's alarm jobs through the app's receivers, activity and widget: the alarm tick posts
 * the due reminder and schedules the next alarm, whose firing posts the alarm; the notification's
 * DONE and SNOOZE actions; the full-screen alarm's complete, snooze and dismiss; boot; the widget.
 */
package com.brimelix.assistant

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.WorkManager
import app.backup.Appointment
import app.backup.AppointmentStatus
import app.backup.Draft
import app.backup.getById
import app.calendar.time.PtDates
import com.brimelix.assistant.alarm.AlarmReceiver
import com.brimelix.assistant.alarm.BootReceiver
import com.brimelix.assistant.widget.JarvisWidget
import com.brimelix.assistant.widget.WidgetActionReceiver
import com.brimelix.assistant.widget.WidgetService
import com.example.jarvis.Kit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric tests that drive the receivers, the alarm activity and the widget against the real
 * clock and the shared repository. Results are read through the shadow notification and alarm
 * managers.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmJobsTest {
    /**
     * The permission is granted before Kit.started() runs.
     */
    private val app = RuntimeEnvironment.getApplication().also {
        shadowOf(it).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        Kit.started() // its rollover schedules the next alarm too
    }
    private val repo = JarvisApp.getRepository(app)
    private val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Its scheduledAlarms and fireAlarm stand in for the device's alarm delivery.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** An appointment starting [ms] from now, 30 minutes long, with a 10-minute reminder and the start alarm. */
    private fun save(title: String, ms: Long): Long = runBlocking {
        // Now is cut to whole seconds before ms is added, so the stored start is a whole second.
        val start = PtDates.millisToDateTime(System.currentTimeMillis() / 1000 * 1000 + ms)
        // A 30-minute duration, a reminder 10 minutes before, the alarm at the start, and no rule.
        repo.save(Draft(0L, title, "", "", start, 30, false, null, listOf(10), true, null, false)).single()
    }

    private fun appt(id: Long): Appointment = runBlocking { repo.appointmentDao.getById(id)!! }

    /**
     * Matches on EXTRA_TITLE. Reminders carry the "⏰ " prefix and alarms carry "🔔 ".
     */
    private fun posted(title: String): Notification? =
        nm.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE) == title }

    @Test
    fun alarmTickPostsTheDueReminderAndItsNextAlarmTheAlarm() {
        // The app reads the real clock: the start is a few seconds away, its 10-minute reminder due.
        val id = save("Dentista", 4_000L)
        val start = appt(id).startMillis
        // Sends the ALARM action straight to AlarmReceiver, as a fired alarm would.
        app.sendBroadcast(Intent("com.brimelix.assistant.ALARM").setClass(app, AlarmReceiver::class.java))
        assertTrue(Kit.until { posted("⏰ Dentista") != null })
        // The text counts from now, so a start 4 seconds away reads "Em 1 min".
        assertTrue(posted("⏰ Dentista")!!.extras.getCharSequence(Notification.EXTRA_TEXT)!!.startsWith("Em 1 min · "))
        // The next alarm is the start's at the latest; the device fires each one that falls due.
        while (posted("🔔 Dentista") == null) {
            // Each pass waits for exactly one scheduled alarm at or before the start, sleeps until
            // it is due and fires it. The loop repeats until the alarm notification appears.
            assertTrue(Kit.until { alarms.scheduledAlarms.singleOrNull()?.let { it.triggerAtMs <= start } == true })
            val next = alarms.scheduledAlarms.single()
            Thread.sleep(maxOf(next.triggerAtMs - System.currentTimeMillis(), 0))
            // The app's background work (its start, the maintenance worker) may have set it again meanwhile: the loop reads the new one.
            runCatching { alarms.fireAlarm(next) }
            Kit.until(2_000) { posted("🔔 Dentista") != null }
        }
        val alarm = posted("🔔 Dentista")!!
        assertEquals(Notification.CATEGORY_ALARM, alarm.category)
        // FLAG_INSISTENT is checked with a bitwise and. The full-screen intent must open
        // AlarmActivity.
        assertTrue(alarm.flags and Notification.FLAG_INSISTENT != 0 && alarm.fullScreenIntent != null)
        assertEquals(AlarmActivity::class.java.name, shadowOf(alarm.fullScreenIntent).savedIntent.component!!.className)
    }

    @Test
    fun notificationActionsCompleteAndSnooze() {
        // Starts 4 and 6 minutes ahead both fall inside the 10-minute reminder, so one tick posts
        // both.
        val done = save("Reunião", 4 * 60_000L)
        val later = save("Academia", 6 * 60_000L)
        app.sendBroadcast(Intent("com.brimelix.assistant.ALARM").setClass(app, AlarmReceiver::class.java))
        assertTrue(Kit.until { posted("⏰ Reunião") != null && posted("⏰ Academia") != null })
        assertEquals(listOf("✓ Concluir", "Adiar 10 min"), posted("⏰ Academia")!!.actions.map { it.title })
        // Action 0 completes Reunião and action 1 snoozes Academia.
        posted("⏰ Reunião")!!.actions[0].actionIntent.send()
        posted("⏰ Academia")!!.actions[1].actionIntent.send()
        val now = System.currentTimeMillis()
        assertTrue(Kit.until { appt(done).status == AppointmentStatus.DONE && appt(later).snoozeUntil > 0 })
        // The snooze must land within 5 seconds of 10 minutes after now.
        assertTrue(Math.abs(appt(later).snoozeUntil - (now + 10 * 60_000L)) < 5_000)
        // Both reminders are removed once they are acted on.
        assertTrue(Kit.until { posted("⏰ Reunião") == null && posted("⏰ Academia") == null })
    }

    @Test
    fun alarmScreenCompletesSnoozesOrDismissesAndStopsRinging() {
        // Each label is paired with the status expected after tapping it; only completing moves
        // the appointment off PENDING.
        for ((label, status) in listOf("✓ Concluir" to AppointmentStatus.DONE, "Adiar 10 min" to AppointmentStatus.PENDING, "Dispensar" to AppointmentStatus.PENDING)) {
            val id = save("Alarme $label", 60_000L)
            // The activity reads the appointment from the "appt_id" extra.
            val screen = Kit.open(AlarmActivity::class.java, Intent(app, AlarmActivity::class.java).putExtra("appt_id", id))
            // Reflection reads the private ringtone field, which is the only place the ringing can
            // be checked.
            val ringtone = AlarmActivity::class.java.getDeclaredField("ringtone").apply { isAccessible = true }.get(screen) as android.media.Ringtone
            assertTrue(ringtone.isPlaying)
            assertTrue(Kit.until(3_000) { "Alarme $label" in Kit.shown() && "J.A.R.V.I.S · ALARME" in Kit.shown() })
            Kit.tap(label)
            assertTrue(label, Kit.until { screen.isFinishing })
            assertFalse(ringtone.isPlaying)
            assertEquals(status, appt(id).status)
            // Only the snooze button sets snoozeUntil.
            assertEquals(label == "Adiar 10 min", appt(id).snoozeUntil > 0)
        }
    }

    @Test
    fun bootSchedulesMaintenanceAndTheNextAlarm() {
        val id = save("Consulta", 30 * 60_000L)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver::class.java))
        val wm = WorkManager.getInstance(app)
        // "maintenance" is the unique name that scheduleMaintenanceWork enqueues under.
        assertTrue(Kit.until { wm.getWorkInfosForUniqueWork("maintenance").get().isNotEmpty() })
        // The start is 30 minutes ahead, so an alarm must fall at or before its reminder at the
        // start minus 600,000 ms.
        assertTrue(Kit.until { alarms.scheduledAlarms.any { it.triggerAtMs <= appt(id).startMillis - 10 * 60_000L } })
    }

    @Test
    fun widgetShowsTodayAndARowTapCyclesTheStatus() {
        val id = save("Dentista", 60_000L)
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val widget = manager.createWidget(JarvisWidget::class.java, R.layout.widget)
        // refreshWidgets suspends, hence runBlocking. Kit.until(500) then gives the views time to
        // update.
        runBlocking { JarvisWidget.refreshWidgets(app) }
        Kit.until(500)
        val view = manager.getViewFor(widget)
        val today = java.time.LocalDate.now()
        // The date line starts with today's full weekday name, first letter in uppercase.
        assertTrue(view.findViewById<TextView>(R.id.w_date).text.startsWith(PtDates.fullName(today.dayOfWeek).replaceFirstChar { it.uppercase() }))
        // Stats read as two counts separated by a slash.
        assertTrue(view.findViewById<TextView>(R.id.w_stats).text.matches(Regex("\\d+/\\d+")))
        // Builds the widget's list factory directly. onDataSetChanged loads the rows before count
        // and getViewAt are used.
        val rows = Robolectric.buildService(WidgetService::class.java).create().get().onGetViewFactory(Intent())
        rows.onDataSetChanged()
        val texts = (0 until rows.count).map { (rows.getViewAt(it).apply(app, FrameLayout(app)) as TextView).text.toString() }
        // A pending row starts with "○ " and ends with its title.
        assertTrue(texts.toString(), texts.any { it.startsWith("○ ") && it.endsWith(" Dentista") })
        // A row tap arrives as a broadcast carrying "appt_id". One tap moves PENDING to
        // IN_PROGRESS, the same step as the repository's advanceStatus.
        app.sendBroadcast(Intent(app, WidgetActionReceiver::class.java).putExtra("appt_id", id))
        assertTrue(Kit.until { appt(id).status == AppointmentStatus.IN_PROGRESS })
    }
}

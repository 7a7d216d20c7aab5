/*
 * The agenda host activity's entry intents as the app sends them: a reminder notification's tap
 * (appt_id) opens the editor on that appointment, the widget's "new" button a new appointment's
 * editor and its "voice" button the voice sheet.
 */
package com.brimelix.assistant

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.backup.Draft
import app.backup.getById
import app.calendar.time.PtDates
import app.calendar.time.ReminderTrigger
import app.calendar.time.TriggerKind
import app.notify.AlarmNotifications
import app.widget.WidgetUpdateJob
import com.example.jarvis.Kit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EntryIntentsTest {
    private val app = RuntimeEnvironment.getApplication().also {
        shadowOf(it).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The labels and field texts the host activity started with [intent] shows once [text] is on screen. */
    private fun shownFor(intent: Intent, text: String): List<String> {
        Kit.open(MainActivity::class.java, intent)
        Kit.until(3_000) { text in Kit.shown() }
        return Kit.nodes().flatMap { listOf(Kit.label(it), it.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()) }
    }

    @Test
    fun notificationAndWidgetIntentsOpenTheEditorOrTheVoiceSheet() {
        val repo = JarvisApp.getRepository(app)
        val now = System.currentTimeMillis()
        val appt = runBlocking {
            val id = repo.save(Draft(0L, "Dentista", "", "", PtDates.millisToDateTime(now + 3_600_000L), 30, false, null, listOf(10), false, null, false)).single()
            repo.appointmentDao.getById(id)!!
        }
        AlarmNotifications.postNotification(app, appt, ReminderTrigger(appt.rowId, TriggerKind.REMINDER, now, 10), now)
        val nm = app.getSystemService(NotificationManager::class.java)
        val tap = shadowOf(shadowOf(nm).allNotifications.single { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "⏰ Dentista" }.contentIntent).savedIntent
        val editor = shownFor(tap, "Editar compromisso")
        assertTrue(editor.toString(), "Dentista" in editor && PtDates.formatTime(appt.startMillis) in editor)
        val fresh = shownFor(shadowOf(WidgetUpdateJob.activityPendingIntent(app, 1, "new")).savedIntent, "Salvar")
        assertTrue(fresh.toString(), "Novo compromisso" in fresh && "Excluir compromisso" !in fresh)
        assertTrue("COMANDO DE VOZ" in shownFor(shadowOf(WidgetUpdateJob.activityPendingIntent(app, 2, "voice")).savedIntent, "COMANDO DE VOZ"))
    }
}

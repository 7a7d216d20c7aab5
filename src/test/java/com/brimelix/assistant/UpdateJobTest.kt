/*
 * The update check job: UpdateCheckWorker run by WorkManager asks the update server (the
 * stand-in, through the update_url setting) and posts the new version on the jarvis_update channel.
 */
package com.brimelix.assistant

import android.app.Notification
import android.app.NotificationManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.backup.SettingsStore
import com.brimelix.assistant.sync.UpdateCheckWorker
import com.example.jarvis.Kit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateJobTest {
    @Test
    fun updateCheckWorkerNotifiesTheNewerVersion() {
        stubs.net.StandIns.start()
        val wm = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // The Application WorkManager runs workers with (the JVM's first test's, as WorkManager
        // is initialised once per process).
        val app = (wm as WorkManagerImpl).applicationContext
        SettingsStore(app).prefs.edit().putString("update_url", "http://127.0.0.1:11434/jarvis/version.json?code=7").apply()
        wm.enqueue(OneTimeWorkRequest.from(UpdateCheckWorker::class.java))
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(Kit.until { nm.allNotifications.any { it.channelId == "jarvis_update" } })
        val n = nm.allNotifications.single { it.channelId == "jarvis_update" }
        assertEquals("Nova versão 1.7.0 disponível", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("JARVIS 1.7.0 (/jarvis/version.json)", n.extras.getString(Notification.EXTRA_TEXT))
    }
}

/*
 * The full-screen alarm (AlarmNotifications' full-screen intent, extra appt_id): shows over the
 * lock screen and turns the screen on (AlarmWindowHelper), and rings the alarm sound (setting
 * alarm_sound, else the default alarm) until the alarm is completed, snoozed or dismissed
 * (AlarmActivityAction, the buttons of its content app.alarm.AlarmSheetContent); stopRinging ends
 * the sound and the appointment's notification.
 */
package com.brimelix.assistant

import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.alarm.AlarmSheetContent
import app.alarm.AlarmWindowHelper
import app.alarm.repository

class AlarmActivity : ComponentActivity() {
    private var ringtone: Ringtone? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlarmWindowHelper.enableShowWhenLocked(this)
        AlarmWindowHelper.enableTurnScreenOn(this)
        val id = intent.getLongExtra("appt_id", -1L)
        val sound = repository.prefs.prefs.getString("alarm_sound", null)?.let(Uri::parse)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        ringtone = RingtoneManager.getRingtone(this, sound)?.apply {
            audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
            isLooping = true
            play()
        }
        val content = AlarmSheetContent(repository, id, this)
        setContent { content.h(currentComposer, 0) }
    }

    fun stopRinging(id: Long) {
        ringtone?.stop()
        getSystemService(NotificationManager::class.java).cancel("appt", id.toInt())
    }

    override fun onDestroy() {
        ringtone?.stop()
        super.onDestroy()
    }
}

/*
 * The agenda's host activity. Its content is the agenda UI (app.alarm.MainScreenContent: the theme
 * around the root screen) over MainViewModel, which a factory creates with the application; the
 * command of the intent that opened it (a notification's or a widget row's appt_id, the widget's
 * "new" and "voice" buttons) is kept in intentCmd until the screen has handled it. current is
 * this activity while its screen is in front (set in onResume, cleared in onPause), which the
 * wake-word service reads to leave the microphone to the screen.
 */
package com.brimelix.assistant

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.alarm.IntentCmd
import app.alarm.MainScreenContent
import app.ui.MainViewModel

class MainActivity : ComponentActivity() {

    @JvmField
    val uiState: Lazy<MainViewModel> = viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MainViewModel(application) as T
        }
    }

    @JvmField
    val intentCmd: MutableState<IntentCmd?> = mutableStateOf(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentCmd.value = commandOf(intent)
        val content = MainScreenContent(this, 1)
        setContent { content.h(currentComposer, 0) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intentCmd.value = commandOf(intent)
    }

    override fun onResume() { super.onResume(); current = this }

    override fun onPause() { if (current === this) current = null; super.onPause() }

    private fun commandOf(intent: Intent?): IntentCmd? {
        if (intent == null) return null
        val apptId = if (intent.hasExtra("appt_id")) intent.getLongExtra("appt_id", -1L) else null
        val newAppt = intent.getBooleanExtra("new", false)
        val voice = intent.getBooleanExtra("voice", false)
        if (apptId == null && !newAppt && !voice) return null
        return IntentCmd(apptId, newAppt, voice, false, null)
    }

    companion object {
        @Volatile var current: MainActivity? = null
    }
}

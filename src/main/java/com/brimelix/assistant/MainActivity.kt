/*
 * The classic screen's host activity. current is this activity while its screen is in front (set
 * in onResume, cleared in onPause), which the wake-word service reads to leave the microphone to
 * the screen. Its content is a plain placeholder for now.
 */
package com.brimelix.assistant

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.activity.ComponentActivity

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "JARVIS classic mode"; gravity = Gravity.CENTER })
    }

    override fun onResume() { super.onResume(); current = this }

    override fun onPause() { if (current === this) current = null; super.onPause() }

    companion object {
        @Volatile var current: MainActivity? = null
    }
}

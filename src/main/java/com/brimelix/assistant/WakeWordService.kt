/*
 * Runs a foreground service that drives the speech recognizer through a small state machine. WAKE
 * listens for a wake variant, COMMAND takes one utterance, BUSY waits while JarvisCore handles it,
 * and INTERRUPT listens for a stop word while Speaker talks. Every restart is posted on one
 * main-thread Handler, so clearing its callbacks in pauseListening or onDestroy cancels all
 * pending listens. Each recognizer callback checks running, paused and mode first, so results from
 * a superseded session are dropped. The companion's instance field exposes the live service for
 * pauseListening, resumeListening and onAssistantSpeaking.
 */
package com.brimelix.assistant

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.speech.SpeechRecognizer
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Always-on "Hey Jarvis" listener.
 *
 * Runs the speech recognizer in short cycles:
 *   listen → does a transcript contain the wake word → fire Jarvis → wait → listen…
 *
 * Runs as a foreground service so the microphone stays available while the app
 * is in the background.
 */
class WakeWordService : Service() {

    /**
     * Every delayed listen goes through this handler, so a single removeCallbacksAndMessages(null)
     * drops all queued restarts at once.
     */
    private val h = Handler(Looper.getMainLooper())
    private lateinit var stt: Stt
    private var wl: PowerManager.WakeLock? = null
    private var running = false
    private var paused = false
    /**
     * Set when startForeground throws, so any later start command returns at once without touching
     * the recognizer.
     */
    private var failed = false
    /**
     * Tracks whether this service currently has the streams muted, so setBeepMuted never applies
     * the same adjustment twice and can always undo its own mute.
     */
    private var beepMuted = false

    /**
     * Only WAKE lets listenWake start a session; COMMAND, BUSY and INTERRUPT mean another flow
     * owns the recognizer.
     */
    private enum class Mode { WAKE, COMMAND, BUSY, INTERRUPT }
    private var mode = Mode.WAKE
    // The mode we were in when an interrupt listener kicked in — restored if no stop word is heard.
    private var modeBeforeInterrupt = Mode.WAKE

    override fun onCreate() {
        super.onCreate()
        instance = this
        stt = Stt(this)
        Actions.init(this)
        createChannel()
        val n = notification()
        try {
            // From API 29 the microphone foreground type is passed so the mic stays usable from
            // the background.
            if (Build.VERSION.SDK_INT >= 29)
                startForeground(NOTIF_ID, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
            else startForeground(NOTIF_ID, n)
        } catch (e: Exception) {
            // Foreground start refused — disable the wake word and bow out.
            Prefs.wakeEnabled = false; failed = true; stopSelf(); return
        }
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // The partial wake lock keeps the CPU running for the listen loop with the screen off and
        // is released only in onDestroy.
        wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "jarvis:wake").apply { acquire() }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (failed) return START_NOT_STICKY
        if (intent?.action == ACTION_STOP) {
            Prefs.wakeEnabled = false
            stopSelf(); return START_NOT_STICKY
        }
        // Wake-word disabled in Settings — bow out.
        if (!Prefs.wakeEnabled) { Prefs.wakeEnabled = false; stopSelf(); return START_NOT_STICKY }
        if (!running) {
            running = true; Prefs.wakeEnabled = true
            // Example: if the app screen is open and micMode is anything but "wake", the service
            // starts paused and waits for resumeListening.
            paused = MainActivity.current != null && Prefs.micMode != "wake"
            if (!paused) listenWake()
        }
        // START_STICKY lets the system recreate the service with a null intent, and the new
        // instance starts the loop because wakeEnabled is still true.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        running = false; instance = null
        // Pending posts are cleared before the recognizer stops, so no queued listenWake can
        // restart it after destruction.
        h.removeCallbacksAndMessages(null)
        stt.stop(); setBeepMuted(false)
        runCatching { wl?.release() }
        super.onDestroy()
    }

    // Stops the wake loop and releases the recognizer; resumeListening() restarts it.
    fun pauseListening() { paused = true; h.removeCallbacksAndMessages(null); stt.stop(); setBeepMuted(false) }
    /**
     * Mode is reset to WAKE because a paused COMMAND, BUSY or INTERRUPT mode would make listenWake
     * return without listening.
     */
    fun resumeListening() { if (!paused) return; paused = false; mode = Mode.WAKE; if (running) h.postDelayed({ listenWake() }, 600) }

    // "Mute beep" setting: mute the notification and system streams so the
    // recognizer's start/stop sounds stay silent while the wake word is listening.
    private fun setBeepMuted(mute: Boolean) {
        // Unmuting is never blocked by the setting, so turning the setting off after muting cannot
        // leave the streams muted.
        if (!Prefs.muteBeep && mute) return      // muting disabled in settings
        if (mute == beepMuted) return
        try {
            val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val d = if (mute) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE
            am.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, d, 0)
            am.adjustStreamVolume(AudioManager.STREAM_SYSTEM, d, 0)
            // beepMuted changes only after both adjustments succeed, so a failed attempt is
            // retried on the next call.
            beepMuted = mute
        } catch (e: Exception) { /* best effort */ }
    }

    private fun listenWake() {
        if (!running || paused || mode == Mode.COMMAND || mode == Mode.BUSY || mode == Mode.INTERRUPT) return
        // While the speaker is talking, listen only for a "stop" word — don't loop on wake.
        if (Speaker.speaking) {
            // The app screen handles speech itself, so the service polls every 700 ms until
            // Speaker stops.
            if (MainActivity.current != null) {
                // The app itself is replying — don't fight for the mic.
                h.postDelayed({ listenWake() }, 700); return
            }
            listenForStopWord(); return
        }
        mode = Mode.WAKE
        setBeepMuted(true)
        stt.start(object : Stt.Cb {
            override fun onResult(options: List<String>) {
                if (!running || paused || mode != Mode.WAKE) return
                for (o in options) {
                    // Candidates are checked in recognizer order and the first one with any wake
                    // variant decides.
                    val i = findWake(o)
                    if (i >= 0) {                       // wake word found in this candidate
                        // Example: "Hey Jarvis, open camera" gives index 10 from findWake; the
                        // substring ", open camera" trims to "open camera".
                        onWake(o.substring(i).trim(' ', ',', '.', '!', '?'))
                        return
                    }
                }
                // No wake word — listen again after a short pause.
                h.postDelayed({ listenWake() }, 250)
            }
            override fun onError(code: Int) {
                if (!running || paused || mode != Mode.WAKE) return
                // Failure codes fall into three delays: 4000 ms for the negative codes and network
                // or server errors, 1500 ms when the recognizer is busy, and 350 ms for everything
                // else.
                when (code) {
                    -2, -1,
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT,
                    SpeechRecognizer.ERROR_NETWORK,
                    SpeechRecognizer.ERROR_SERVER ->
                        // Recognizer unavailable right now — back off before retrying.
                        h.postDelayed({ listenWake() }, 4000)
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY ->
                        // Recognizer still busy — retry after a moderate pause.
                        h.postDelayed({ listenWake() }, 1500)
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> {
                        // No mic permission — stop everything rather than retry forever.
                        Prefs.wakeEnabled = false
                        stopSelf()
                    }
                    else -> h.postDelayed({ listenWake() }, 350)
                }
            }
        }, Prefs.sttTag(), cont = false)
    }

    /** While Jarvis speaks, briefly listen for "stop"/"cancel" to silence him. */
    private fun listenForStopWord() {
        if (!running || paused || !Speaker.speaking || mode == Mode.INTERRUPT) return
        if (MainActivity.current != null) return      // app screen handles its own barge-in
        // The current mode is saved so it can be restored when the session ends without a stop
        // word.
        modeBeforeInterrupt = mode; mode = Mode.INTERRUPT
        stt.start(object : Stt.Cb {
            override fun onResult(options: List<String>) {
                // All candidates are joined, so a stop word in any alternative counts, and
                // contains matches substrings, such as "stop" inside "stopping".
                val heard = options.joinToString(" ").lowercase()
                val stop = listOf("stop", "cancel", "போதும்", "நிறுத்து",
                    "நிறுத்துங்கள்", "பேசாதே").any { heard.contains(it) }
                if (stop) {
                    // After silencing the speaker, a command listen opens 300 ms later so the user
                    // can speak a new request.
                    mode = Mode.WAKE; Speaker.stop()
                    h.postDelayed({ if (running && !paused) listenCommand() }, 300)
                } else if (Speaker.speaking) {
                    // Restoring the saved mode clears INTERRUPT, which the guard in
                    // listenForStopWord needs before it can listen again.
                    mode = modeBeforeInterrupt; h.postDelayed({ listenForStopWord() }, 250)
                } else { mode = Mode.WAKE; h.postDelayed({ listenWake() }, 250) }
            }
            override fun onError(code: Int) {
                // Keep guarding while speech continues, otherwise return to wake-listening.
                if (Speaker.speaking) { mode = modeBeforeInterrupt; h.postDelayed({ listenForStopWord() }, 400) }
                else { mode = Mode.WAKE; h.postDelayed({ listenWake() }, 400) }
            }
        }, Prefs.sttTag(), cont = false)
    }

    /** Called when Jarvis starts speaking — listen for a "stop" word to barge in. */
    fun onAssistantSpeaking() { if (MainActivity.current == null) listenForStopWord() }

    /** Wake word heard. `rest` is anything spoken after it (may be empty). */
    private fun onWake(rest: String) {
        // BUSY blocks listenWake until backToWake or listenCommand changes the mode.
        mode = Mode.BUSY
        stt.stop(); setBeepMuted(false)
        // Text under three characters is treated as no command; "jarvis ok" leaves "ok" (length 2)
        // and gets the spoken prompt.
        if (rest.length >= 3) {
            JarvisCore.handle(this, rest) { backToWake() }   // command followed the wake word
        } else {
            // Any langMode other than "en" selects the Tamil prompt.
            val ack = if (Prefs.langMode == "en") "Yes?" else "சொல்லுங்கள்"
            JarvisBus.message("jarvis", ack)
            // The command listen opens only after the prompt finishes, so the recognizer does not
            // pick up the assistant's own voice.
            Speaker.speak(ack) { listenCommand() }
        }
    }

    /** Single-shot listen for a command, then hand it to the core. */
    private fun listenCommand() {
        if (!running || paused) return
        mode = Mode.COMMAND
        JarvisBus.setState(JState.LISTENING)
        stt.start(object : Stt.Cb {
            override fun onLevel(rms: Float) { JarvisBus.level(rms) }
            override fun onResult(options: List<String>) {
                // A changed mode means the service was paused or the session was replaced, so this
                // result is ignored.
                if (mode != Mode.COMMAND) return
                // Only the top candidate is used; blank or missing text returns to wake listening.
                val text = options.firstOrNull()?.trim().orEmpty()
                if (text.isEmpty()) backToWake()
                else { mode = Mode.BUSY; JarvisCore.handle(this@WakeWordService, text) { backToWake() } }
            }
            override fun onError(code: Int) { if (mode != Mode.COMMAND) return; backToWake() }
        }, Prefs.sttTag(), cont = false)
    }

    /**
     * This is the shared exit for every command path: it resets the UI state to idle and restarts
     * wake listening after 500 ms.
     */
    private fun backToWake() {
        mode = Mode.WAKE
        JarvisBus.setState(JState.IDLE)
        h.postDelayed({ listenWake() }, 500)
    }

    private fun createChannel() {
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.createNotificationChannel(
            NotificationChannel(CHANNEL, "Jarvis wake word", NotificationManager.IMPORTANCE_LOW))
    }

    private fun notification(): Notification {
        // Request codes 0 and 1 keep the open and stop PendingIntents from replacing each other.
        val open = PendingIntent.getActivity(this, 0,
            Intent(this, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        val stop = PendingIntent.getService(this, 1,
            Intent(this, WakeWordService::class.java).setAction(ACTION_STOP),
            PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_btn_speak_now)
            .setContentTitle("JARVIS is listening").setContentText("Say \"Hey Jarvis\"")
            .setContentIntent(open).setOngoing(true).addAction(0, "Stop", stop).build()
    }

    companion object {
        const val CHANNEL = "jarvis_wake"
        const val NOTIF_ID = 77
        const val ACTION_STOP = "com.brimelix.assistant.STOP"

        /**
         * Set in onCreate and cleared in onDestroy; null means no service is running.
         */
        @Volatile var instance: WakeWordService? = null

        // Wake-word variants — the recognizer often mishears "Jarvis", in English and
        // Tamil script. The first variant found, in list order, wins.
        private val WAKE = listOf(
            "jarvish", "jarvis", "jarwis", "jarvas",
            "ஜார்விஸ்", "ஜார்வீஸ்", "ஜார்விஷ்", "ஜார்விஸ", "ஜார்வி")

        /** Index just after a wake phrase in `text`, or -1. */
        fun findWake(text: String): Int {
            val t = text.lowercase(Locale.ROOT)
            // The first list entry that matches wins, not the earliest position in the text, so a
            // longer variant is listed before any shorter variant that is its prefix: in
            // "hey jarvish", "jarvish" matches at 4 and returns 11.
            for (w in WAKE) { val i = t.indexOf(w); if (i >= 0) return i + w.length }
            return -1
        }

        /**
         * startForegroundService requires the service to call startForeground soon, which onCreate
         * does before any other work.
         */
        fun start(ctx: Context) =
            ContextCompat.startForegroundService(ctx, Intent(ctx, WakeWordService::class.java))

        fun stop(ctx: Context) = ctx.stopService(Intent(ctx, WakeWordService::class.java))
    }
}

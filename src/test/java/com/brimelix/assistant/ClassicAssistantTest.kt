/*
 * The classic voice assistant's jobs as the program joins them: the wake-word service hearing a
 * command, JarvisCore's local and model paths with the spoken reply, voice-confirmed calls, the
 * Actions, reminders when due, location, morning brief, the settings screen and the vision screen.
 */
package com.brimelix.assistant

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraManager
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.provider.AlarmClock
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.speech.SpeechRecognizer
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.example.jarvis.Services
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

/**
 * Each test drives the real application objects through Robolectric shadows: speech recognizer,
 * text-to-speech, audio, alarms, location and package manager.
 */
@RunWith(RobolectricTestRunner::class)
class ClassicAssistantTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        // Starts stubs.net.StandIns before each test.
        stubs.net.StandIns.start()
        // Services outlives a test's Application: wire it afresh, as at process start.
        Services::class.java.getDeclaredField("ready").apply { isAccessible = true }.setBoolean(null, false)
        Services.ensureInit(app)
        // A non-empty key lets requests take the model path. Tests that need the local rules clear
        // it.
        Prefs.apiKey = "test-key"
    }

    /**
     * Runs the tasks already queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun waitFor(cond: () -> Boolean) {
        // The deadline is 20 seconds, polling every 20 ms while advancing the main looper by the
        // same 20 ms. On timeout it returns quietly, so each caller asserts the condition itself.
        val end = System.nanoTime() + 20_000_000_000
        while (!cond() && System.nanoTime() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }
    /**
     * Reads the texts spoken by the most recent TextToSpeech instance. If none has been made yet,
     * the list is empty.
     */
    private fun spoken(): List<String> = ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).spokenTextList } ?: emptyList()

    /** Hands [text] to the classic pipeline and returns the reply it spoke. */
    private fun ask(text: String): String {
        var done = false
        // JarvisCore calls the lambda when it has finished handling the text. waitFor polls that
        // flag.
        JarvisCore.handle(app, text) { done = true }
        waitFor { done }
        assertTrue("no reply to $text", done)
        // last() throws if nothing was spoken, which fails the test with no reply.
        return spoken().last()
    }
    private fun hear(phrase: String) {
        // Delivers one recognition candidate to the newest recognizer, as if the user had said the
        // phrase.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(
            Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(phrase)) })
    }
    private fun started(): Intent? = shadowOf(app).nextStartedActivity
    private fun addApp(pkg: String, label: String) {
        // Registers a launcher activity for the package. The label is set on both the application
        // and its activities, so a lookup by either name matches.
        val c = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(c)
        shadowOf(app.packageManager).addIntentFilterForActivity(c,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        shadowOf(app.packageManager).getInternalMutablePackageInfo(pkg).applicationInfo!!.nonLocalizedLabel = label
        shadowOf(app.packageManager).getInternalMutablePackageInfo(pkg).activities!!.forEach { it.nonLocalizedLabel = label }
    }

    @Test
    fun wakeWordCommandsReachTheCoreInEnglishAndTamil() {
        val cam = app.getSystemService(CameraManager::class.java)
        // Reads the torch state of camera "0". If the shadow has no such camera yet, it counts as
        // off.
        fun torch() = runCatching { shadowOf(cam).getTorchMode("0") }.getOrDefault(false)
        Prefs.wakeEnabled = true
        // Creating and starting the service makes it begin listening through a SpeechRecognizer.
        Robolectric.buildService(WakeWordService::class.java).create().startCommand(0, 1)
        idle()
        hear("Hey Jarvis, turn the torch on")
        waitFor { torch() && spoken().isNotEmpty() }
        assertTrue(torch())
        val first = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        // After handling the command the service listens again with a new recognizer. Waiting for
        // a different instance confirms it restarted.
        waitFor { ShadowSpeechRecognizer.getLatestSpeechRecognizer() !== first }
        val second = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        // The wake word alone, in Tamil script, gets "Yes?" and opens another listen for the
        // command that follows.
        hear("ஜார்விஸ்")
        waitFor { ShadowSpeechRecognizer.getLatestSpeechRecognizer() !== second }
        assertEquals("Yes?", spoken().last())
        // Said without the wake word, this phrase is still run as a command because the previous
        // turn asked for one.
        hear("torch off")
        waitFor { !torch() }
        assertFalse(torch())
        // What the user says is logged with the prefix "YOU: ".
        assertTrue(Services.ui.log.value.any { it.text == "YOU: torch off" })
    }

    @Test
    fun localIntentsRunWithoutTheModelAndUndo() {
        // The empty key keeps every request on the local rules.
        Prefs.apiKey = ""
        val am = app.getSystemService(AudioManager::class.java)
        // Music volume starts at 5. "volume up" leaves it at 7, and "undo" returns it to 5.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        ask("volume up")
        assertEquals(7, am.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals("I undid the last change.", ask("undo"))
        assertEquals(5, am.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(ask("what time is it").startsWith("It's "))
        // A Tamil question gets its reply in Tamil.
        assertTrue(ask("பேட்டரி எவ்வளவு").startsWith("பேட்டரி"))
    }

    @Test
    fun otherTextGoesToGeminiAndTheReplyIsSpokenAndLogged() {
        // The expected reply echoes the prompt after "You said: ". It is logged with the prefix
        // "JARVIS: ".
        assertEquals("You said: tell me a joke", ask("tell me a joke"))
        assertTrue(Services.ui.log.value.any { it.text == "JARVIS: You said: tell me a joke" })
        Prefs.apiKey = ""
        // Without a key, the spoken reply is Brain.friendlyError for "NO_KEY".
        assertEquals(Brain.friendlyError("NO_KEY", false), ask("tell me another"))
    }

    @Test
    fun callWaitsForASpokenYesOrNo() {
        Prefs.apiKey = ""   // no model: the local call rule decides
        // The call is not placed at once. The reply asks for confirmation and repeats the number
        // as heard.
        assertEquals("Should I call 98765 43210? Say yes or no.", ask("call 98765 43210"))
        ask("no")
        // A spoken "no" cancels, so no activity is started.
        assertEquals(null, started())
        ask("call 98765 43210")
        // The Tamil yes confirms. The dial intent carries the number with its space removed:
        // "98765 43210" becomes tel:9876543210.
        ask("ஆம்")
        val dial = started()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9876543210", dial.dataString)
    }

    @Test
    fun openAppFindsTheLauncherEntry() {
        addApp("com.example.calc", "Calculator")
        ask("open calculator")
        assertEquals("com.example.calc", started()!!.`package`)
        // The same app opened by a Tamil command resolves to the same launcher entry.
        ask("கால்குலேட்டர் திற")
        assertEquals("com.example.calc", started()!!.`package`)
    }

    @Test
    fun actionsStartTheirIntents() {
        // Each action's JSON maps to the intent action it must start. mapOf keeps insertion order,
        // so cases run as listed.
        val cases = mapOf(
            JSONObject().put("a", "open_url").put("url", "example.org") to Intent.ACTION_VIEW,
            JSONObject().put("a", "web_search").put("query", "kotlin") to Intent.ACTION_VIEW,
            JSONObject().put("a", "wifi") to Settings.Panel.ACTION_WIFI,
            JSONObject().put("a", "bluetooth") to Settings.ACTION_BLUETOOTH_SETTINGS,
            JSONObject().put("a", "navigate").put("place", "Chennai") to Intent.ACTION_VIEW,
            JSONObject().put("a", "youtube").put("query", "songs").put("play", false) to Intent.ACTION_SEARCH,
            JSONObject().put("a", "alarm").put("hour", 6) to AlarmClock.ACTION_SET_ALARM,
            JSONObject().put("a", "timer").put("seconds", 30) to AlarmClock.ACTION_SET_TIMER,
            JSONObject().put("a", "sms").put("to", "12345 678").put("text", "hi") to Intent.ACTION_SENDTO,
            JSONObject().put("a", "home") to Settings.ACTION_ACCESSIBILITY_SETTINGS,
            JSONObject().put("a", "read_notifications") to Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
        )
        for ((args, action) in cases) {
            // started() removes the next started activity from the queue, so each case sees only
            // its own intent. If nothing started, the action compared is null.
            Actions.run(app, JIntent(args.getString("a"), args, ""), false)
            assertEquals(args.toString(), action, started()?.action)
        }
        Actions.run(app, JIntent("camera_vision", JSONObject().put("task", "read"), ""), false)
        assertEquals(VisionActivity::class.java.name, started()!!.component!!.className)
        Actions.run(app, JIntent("next_track", JSONObject(), ""), false)
        // The count is halved with integer division. Two dispatched events, a key down and a key
        // up, count as one track skip.
        assertEquals(1, shadowOf(app.getSystemService(AudioManager::class.java)).dispatchedMediaKeyEvents.size / 2)
    }

    @Test
    fun accessibilityGesturesAndNotificationsAreRead() {
        val a11y = Robolectric.buildService(JarvisAccessibilityService::class.java).create().get()
        // The system connects the service once the user enables it.
        android.accessibilityservice.AccessibilityService::class.java.getDeclaredMethod("onServiceConnected")
            .apply { isAccessible = true }.invoke(a11y)
        ask("go back")
        // "go back" must perform exactly one global action, GLOBAL_ACTION_BACK.
        assertEquals(listOf(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK),
            shadowOf(a11y).globalActionsPerformed)
        val listener = Robolectric.buildService(JarvisNotificationListener::class.java).create().get()
        listener.onListenerConnected()
        val n = Notification.Builder(app, "c").setContentTitle("Amma").setContentText("Call me").build()
        // Posts one notification from another package. The listener must keep it for a later read.
        listener.onNotificationPosted(StatusBarNotification("com.example.chat", "com.example.chat", 1, null,
            1000, 0, 0, n, Process.myUserHandle(), 0L))
        val said = Actions.run(app, JIntent("read_notifications", JSONObject(), ""), false)!!
        // The reading ends with the notification's title and text joined by a space.
        assertTrue(said, said.endsWith("Amma Call me"))
    }

    @Test
    fun reminderIsScheduledAndSpokenWhenDue() {
        Actions.run(app, JIntent("reminder", JSONObject().put("text", "take medicine").put("minutes_from_now", 5), ""), false)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The reminder's own alarm: the agenda's (the application's start, its background work) may be set too.
        val due = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == ReminderReceiver::class.java.name }
        // Scheduled 5 minutes ahead. Checking for more than 4 minutes allows for time passed since
        // scheduling.
        assertTrue(due.triggerAtMs > System.currentTimeMillis() + 4 * 60_000)
        alarms.fireAlarm(due)
        // Firing sends the broadcast. Idling the looper lets the receiver speak and post its
        // notification.
        idle()
        assertEquals("Reminder: take medicine", spoken().last())
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .any { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "take medicine" })
    }

    @Test
    fun locationIsTrackedAndReported() {
        // The service needs fine location permission and an enabled GPS provider to receive
        // updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        LocationService.start(app)
        // Builds the service from the intent LocationService.start queued, so it runs with that
        // intent's extras.
        Robolectric.buildService(LocationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.0827; longitude = 80.2707; time = 1 })
        idle()
        // The saved fix is reported to five decimals: 13.0827 reads as 13.08270.
        assertTrue(ask("where am i").startsWith("Your last saved location is 13.08270, 80.27070."))
    }

    @Test
    fun morningBriefIsBuiltFromTheAssistant() {
        Prefs.userName = "Alex"
        val said = ask("morning brief")
        // The greeting uses the stored user name, followed by the model's reply to the briefing
        // prompt.
        assertTrue(said, said.startsWith("Good morning, Alex. You said: Give me a short morning briefing"))
    }

    @Test
    fun settingsScreenSavesLoadsAndActs() {
        val c = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val s = c.get()
        s.findViewById<EditText>(R.id.etName).setText("Priya")
        s.findViewById<EditText>(R.id.etModel).setText("gemini-2.5-flash")
        s.findViewById<SwitchCompat>(R.id.swSms).isChecked = true
        s.findViewById<SwitchCompat>(R.id.swMorningBrief).isChecked = false
        // Index 2 in the voice picker is saved as "female", as the assertion below shows.
        s.findViewById<android.widget.Spinner>(R.id.voiceGenderPicker).setSelection(2)
        // Saving writes every field at once: name and model to Services.config, and the switches
        // and voice to Prefs.
        s.findViewById<Button>(R.id.btnSave).performClick()
        assertEquals("Priya", Services.config.get("user_name"))
        assertEquals("gemini-2.5-flash", Services.config.get("gemini_model"))
        assertTrue(Prefs.autoSms)
        assertEquals("female", Prefs.voiceGender)
        // Turning the morning brief off removes its routine, matched by MorningBrief.TEXT.
        assertFalse(Services.routines.list().any { it.optString("text") == com.example.jarvis.core.routines.MorningBrief.TEXT })
        // A fresh activity must load the saved values back into its views.
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("Priya", again.findViewById<EditText>(R.id.etName).text.toString())
        assertFalse(again.findViewById<SwitchCompat>(R.id.swMorningBrief).isChecked)

        again.findViewById<Button>(R.id.btnTestVoice).performClick()
        waitFor { spoken().lastOrNull() == "Hello, I am Jarvis. How can I help you?" }
        assertEquals("Hello, I am Jarvis. How can I help you?", spoken().last())
        again.findViewById<Button>(R.id.btnTamilVoice).performClick()
        // The Tamil voice button starts the text-to-speech engine's install-data activity.
        assertEquals("android.speech.tts.engine.INSTALL_TTS_DATA", shadowOf(again).nextStartedActivity.action)
        Memory.putFact("city", "Chennai")
        again.findViewById<Button>(R.id.btnFacts).performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.contains("city: Chennai"))
        ShadowDialog.getLatestDialog().dismiss()
        again.findViewById<Button>(R.id.btnClear).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(-1).performClick()
        // Clearing finishes after the click returns, so the test waits until no facts remain.
        waitFor { Memory.facts().isEmpty() }
        assertTrue(Memory.facts().isEmpty())

        again.findViewById<SwitchCompat>(R.id.swLocationTracking).isChecked = true
        // Turning tracking on first requests location permission rather than starting the service.
        val asked = shadowOf(again).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // A result array of zeros means every permission was granted (PERMISSION_GRANTED is 0).
        // That lets the activity start LocationService.
        again.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertTrue(Prefs.locationTrackingEnabled)
    }

    @Test
    fun visionScreenAsksTheAssistant() {
        // The question arrives as the "question" extra of the starting intent.
        val v = Robolectric.buildActivity(VisionActivity::class.java,
            Intent(app, VisionActivity::class.java).putExtra("question", "what is it")).setup().get()
        // The screen's views have no ids. They are found by child index: the URL field at 1, the
        // button at 3 and the answer at 4.
        val root = v.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
        (root.getChildAt(1) as EditText).setText("https://www.example.org/cat.png")
        (root.getChildAt(3) as Button).performClick()
        val answer = root.getChildAt(4) as TextView
        // The answer shows "Analyzing…" until the reply arrives. The test waits for it to change
        // before checking that the reply includes the question.
        waitFor { answer.text.toString() != "Analyzing…" }
        assertTrue(answer.text.toString(), answer.text.contains("what is it"))
    }
}

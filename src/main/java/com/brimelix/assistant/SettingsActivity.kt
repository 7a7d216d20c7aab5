/*
 * Settings screen that copies stored preferences from Prefs into its text fields, switches and
 * spinners, and writes them back in save(), which runs on the Save button and again on every
 * onPause. Location tracking works differently: its switch acts at once, starting or stopping
 * LocationService and asking for permission through an activity-result launcher.
 * suppressLocationSwitch wraps every programmatic change to that switch so that the change does
 * not re-enter its listener. Other buttons install or test text-to-speech voices, list remembered
 * facts, and erase memory after a confirmation.
 */
package com.brimelix.assistant

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat

class SettingsActivity : AppCompatActivity() {

    private lateinit var etKey: EditText
    private lateinit var etModel: EditText
    private lateinit var etName: EditText
    private lateinit var swSms: SwitchCompat
    private lateinit var swBeep: SwitchCompat
    private lateinit var swMorningBrief: SwitchCompat
    private lateinit var voiceGenderPicker: Spinner
    private lateinit var swLocationTracking: SwitchCompat
    private lateinit var swAiNotificationSummary: SwitchCompat
    /**
     * While true, the location switch listener returns at once. It is set only around code that
     * changes isChecked itself, so such a change neither stops the service nor asks for permission
     * again.
     */
    private var suppressLocationSwitch = false

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. Either location permission is enough: fine or coarse granted
     * in this result, or a permission the app already holds.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val granted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true ||
            LocationService.hasPermission(this)
        if (granted) {
            enableLocationTracking()
        } else {
            Prefs.locationTrackingEnabled = false
            // Unchecking the switch under suppression keeps the listener from calling
            // LocationService.stop for a service that never started.
            suppressLocationSwitch = true
            swLocationTracking.isChecked = false
            suppressLocationSwitch = false
            Toast.makeText(this, "Location permission was not granted", Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        etKey = findViewById(R.id.etKey)
        etModel = findViewById(R.id.etModel)
        etName = findViewById(R.id.etName)
        swSms = findViewById(R.id.swSms)
        swBeep = findViewById(R.id.swBeep)
        swMorningBrief = findViewById(R.id.swMorningBrief)
        voiceGenderPicker = findViewById(R.id.voiceGenderPicker)
        swLocationTracking = findViewById(R.id.swLocationTracking)
        swAiNotificationSummary = findViewById(R.id.swAiNotificationSummary)
        voiceGenderPicker.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            listOf("Default voice", "Male voice", "Female voice")
        )

        // Each pair is a display label and a model id. The list order sets the spinner positions,
        // and the listener below maps a position back to its id.
        val models = listOf(
            "Gemini 3.8 Flash"          to "gemini-3.8-flash",
            "Gemini 3.7 Flash"          to "gemini-3.7-flash",
            "Gemini 3.6 Flash"          to "gemini-3.6-flash",
            "Gemini 3.5 Flash"          to "gemini-3.5-flash",
            "Gemini 3.5 Flash-Lite"     to "gemini-3.5-flash-lite",
            "Gemini 3.1 Flash-Lite"     to "gemini-3.1-flash-lite",
            "Gemini 3.1 Pro (Preview)"  to "gemini-3.1-pro-preview",
            "Gemini 3 Flash (Preview)"  to "gemini-3-flash-preview",
            "Gemini 2.5 Flash"          to "gemini-2.5-flash"
        )
        val modelPicker = findViewById<Spinner>(R.id.modelPicker)
        modelPicker.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            models.map { it.first }
        )

        // Preselect the saved model
        val idx = models.indexOfFirst { it.second == Prefs.model }.coerceAtLeast(0)
        // indexOfFirst gives -1 when the saved id is not listed, and coerceAtLeast turns that into
        // 0. For example, a saved "my-model" shows the first label while the text field keeps
        // "my-model".
        modelPicker.setSelection(idx)

        // A Spinner reports its initial selection through onItemSelected after layout. Skipping
        // that first call keeps etModel equal to Prefs.model, even when the saved model is not in
        // the list.
        var ignoreInitialModelSelection = true
        modelPicker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (ignoreInitialModelSelection) {
                    ignoreInitialModelSelection = false
                    return
                }
                // A later pick overwrites the model text, and save() reads the model from the text
                // field, not from the spinner.
                etModel.setText(models[position].second)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        etKey.setText(Prefs.apiKey)
        etModel.setText(Prefs.model)
        etName.setText(Prefs.userName)
        swSms.isChecked = Prefs.autoSms
        swBeep.isChecked = Prefs.muteBeep
        swMorningBrief.isChecked = Prefs.morningBriefEnabled
        // Setting this before the listener is attached below means loading the saved state does
        // not start or stop tracking.
        swLocationTracking.isChecked = Prefs.locationTrackingEnabled
        swAiNotificationSummary.isChecked = Prefs.aiNotificationSummaries
        // Positions 0, 1 and 2 follow the adapter's list order. save() uses the same mapping in
        // reverse, so both must change together.
        voiceGenderPicker.setSelection(
            when (Prefs.voiceGender) {
                "male" -> 1
                "female" -> 2
                else -> 0
            }
        )
        // The switch does not wait for Save. Turning it off stops the service. Turning it on
        // starts tracking when permission is held, and otherwise asks for permission, whose result
        // goes to locationPermissionLauncher.
        swLocationTracking.setOnCheckedChangeListener { _, enabled ->
            if (suppressLocationSwitch) return@setOnCheckedChangeListener
            if (!enabled) {
                LocationService.stop(this)
            } else if (LocationService.hasPermission(this)) {
                enableLocationTracking()
            } else {
                locationPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        }

        // finish() triggers onPause, so save() runs a second time with the same values.
        findViewById<Button>(R.id.btnSave).setOnClickListener {
            save()
            Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show()
            finish()
        }

        // Open Android's voice-data installer for Tamil.
        findViewById<Button>(R.id.btnTamilVoice).setOnClickListener {
            try {
                // If no activity handles this text-to-speech install action, startActivity throws.
                // The catch then shows the manual settings path instead.
                startActivity(Intent("android.speech.tts.engine.INSTALL_TTS_DATA"))
            } catch (e: Exception) {
                Toast.makeText(this, "Open Android Settings > Text-to-speech > Google > Install voice data > Tamil", Toast.LENGTH_LONG).show()
            }
        }

        findViewById<Button>(R.id.btnTestVoice).setOnClickListener {
            // The trailing lambda, which speaks the English greeting, is handed to Speaker
            // together with the first phrase.
            Speaker.speak("வணக்கம், நான் ஜார்விஸ். உங்களுக்கு எப்படி உதவலாம்?") {
                Speaker.speak("Hello, I am Jarvis. How can I help you?")
            }
        }

        findViewById<Button>(R.id.btnFacts).setOnClickListener {
            // Each entry becomes one bullet line. An empty result shows a fixed message instead of
            // a blank dialog.
            val facts = Memory.facts()
            val msg = if (facts.isEmpty()) "Nothing saved yet."
                      else facts.entries.joinToString("\n") { "• ${it.key}: ${it.value}" }
            AlertDialog.Builder(this).setTitle("Jarvis remembers").setMessage(msg)
                .setPositiveButton("OK", null).show()
        }
        findViewById<Button>(R.id.btnClear).setOnClickListener {
            // Memory.clearAll runs only from the positive button, so Cancel or dismissing the
            // dialog erases nothing.
            AlertDialog.Builder(this).setTitle("Erase all memory?")
                .setMessage("Conversation history, saved facts and reminders will be deleted.")
                .setPositiveButton("Erase") { _, _ ->
                    Memory.clearAll(); Toast.makeText(this, "Memory erased", Toast.LENGTH_SHORT).show()
                }
                .setNegativeButton("Cancel", null).show()
        }
    }

    /**
     * Copies every field except the location switch back to Prefs. Then it schedules or cancels
     * MorningBrief to match the switch.
     */
    private fun save() {
        Prefs.apiKey = etKey.text.toString()
        Prefs.model = etModel.text.toString()
        Prefs.userName = etName.text.toString()
        Prefs.autoSms = swSms.isChecked
        Prefs.muteBeep = swBeep.isChecked
        Prefs.voiceGender = when (voiceGenderPicker.selectedItemPosition) {
            1 -> "male"
            2 -> "female"
            else -> "default"
        }
        Prefs.morningBriefEnabled = swMorningBrief.isChecked
        Prefs.aiNotificationSummaries = swAiNotificationSummary.isChecked
        if (Prefs.morningBriefEnabled) MorningBrief.schedule(this) else MorningBrief.cancel(this)
    }

    /**
     * Any exception from starting the service or showing the dialog sends control to the catch.
     * The catch stores tracking as off and unchecks the switch.
     */
    private fun enableLocationTracking() {
        try {
            LocationService.start(this)
            Toast.makeText(
                this,
                "Tracking is on. Stop it from the notification or this switch.",
                Toast.LENGTH_LONG
            ).show()

            // From Android 10 (API 29), background location is a separate permission. Without it,
            // the dialog can open the app's details page, where the user grants it by hand.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                AlertDialog.Builder(this)
                    .setTitle("Allow background location?")
                    .setMessage(
                        "Choose Allow all the time in App info if you want tracking to continue " +
                            "while Jarvis is in the background. Jarvis keeps only the latest location on this phone."
                    )
                    .setPositiveButton("Open App info") { _, _ ->
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:$packageName")
                            )
                        )
                    }
                    .setNegativeButton("Not now", null)
                    .show()
            }
        } catch (e: Exception) {
            Prefs.locationTrackingEnabled = false
            suppressLocationSwitch = true
            swLocationTracking.isChecked = false
            suppressLocationSwitch = false
            Toast.makeText(this, "Could not start location tracking", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * When the user comes back, for example from App info, the switch is set from the stored flag
     * without triggering the listener. For example, a stored false with the switch checked
     * unchecks it without calling LocationService.stop.
     */
    override fun onResume() {
        super.onResume()
        suppressLocationSwitch = true
        swLocationTracking.isChecked = Prefs.locationTrackingEnabled
        suppressLocationSwitch = false
    }

    /**
     * Saving here keeps edits even when the user leaves without pressing Save.
     */
    override fun onPause() { save(); super.onPause() }
}

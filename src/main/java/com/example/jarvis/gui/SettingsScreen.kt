/*
 * Builds the scrollable settings screen from a few small row composables, each bound to one
 * configuration key through Services.config. Each row reads its key once into local Compose state
 * when it first composes. It writes back on every edit and then runs an optional after callback,
 * which many rows use to reload the provider or resync a feature. Values are stored as strings:
 * booleans as "true"/"false" and slider floats via toString. Option lists for languages, voices,
 * providers and tools are built while the screen composes. Then they are passed into the same
 * dropdown and switch rows.
 */
package com.example.jarvis.gui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.example.jarvis.Services
import com.example.jarvis.config.Defaults
import com.example.jarvis.config.Keys
import com.example.jarvis.config.Languages
import com.example.jarvis.core.routines.MorningBrief
import com.example.jarvis.gui.theme.C
import com.example.jarvis.memory.ConfigManager
import com.example.jarvis.providers.ProviderDecl
import com.example.jarvis.providers.ProviderRegistry
import com.example.jarvis.providers.TtsAndroid
import java.util.Locale

// Settings screen. All values persist via Services.config.

private val langOptions = Languages.all.map { it.tag to it.label }

/**
 * Every row reads and writes through this accessor, so all settings here share the single
 * ConfigManager held by Services.
 */
private fun cfg(): ConfigManager = Services.config

/**
 * The weighted spacer takes up the free width, which pushes the thin coloured rule to the right
 * end of the row, after the title text.
 */
@Composable private fun Header(text: String) {
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().padding(top = 18.dp, bottom = 5.dp)) {
        Text(text, color = C.cyan, fontSize = 12.sp, fontFamily = FontFamily.Monospace,
            letterSpacing = 1.2.sp)
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.fillMaxWidth(0.18f).height(1.dp).clip(RoundedCornerShape(1.dp)).background(C.edge))
    }
}
@Composable private fun Note(text: String) {
    Text(text, color = C.textDim, fontSize = 12.sp, modifier = Modifier.padding(bottom = 4.dp))
}

/** Generic outlined text/secret field with commit-on-change persistence. */
@Composable private fun SettingField(
    label: String, key: String, default: String = "",
    secret: Boolean = false, after: (String) -> Unit = {},
) {
    // The state is seeded from config only once, because remember has no key. If the key changes
    // elsewhere while this field stays composed, the field keeps showing its own copy.
    var v by remember { mutableStateOf(cfg().get(key, default)) }
    // Each keystroke is saved and handed to after at once, so callbacks see partial input. For
    // example, typing an accent colour passes "#0", then "#00" and so on to C.accent.
    OutlinedTextField(
        value = v,
        onValueChange = { v = it; cfg().set(key, v); after(v) },
        label = { Text(label) }, singleLine = true,
        visualTransformation = if (secret) PasswordVisualTransformation() else
            VisualTransformation.None,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
    )
}

@Composable private fun SwitchRow(
    label: String, key: String, default: Boolean = false, after: (Boolean) -> Unit = {},
) {
    // Switches read through bool, which gets its default when the key is absent, and write the
    // Boolean's string form back.
    var on by remember { mutableStateOf(cfg().bool(key, default)) }
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(label, color = C.text, modifier = Modifier.weight(1f))
        // The local state and the stored value are updated before after runs, so a callback that
        // reads config sees the new value.
        Switch(checked = on, onCheckedChange = { on = it; cfg().set(key, it.toString()); after(it) })
    }
}

@Composable private fun SliderRow(
    label: String, key: String, default: Float, range: ClosedFloatingPointRange<Float>,
    steps: Int = 0, show: (Float) -> String = { "%.2f".format(it) },
) {
    // A stored value that is not a number falls back to default, and an out-of-range one is
    // clamped. For example, a stored pitch of "5" on 0.5..1.6 opens at 1.6.
    var v by remember { mutableStateOf((cfg().get(key).toFloatOrNull() ?: default).coerceIn(range)) }
    Text("$label: ${show(v)}", color = C.text, fontSize = 14.sp)
    // Dragging only moves the local value. Config is written once, when the drag or tap finishes,
    // so intermediate positions are never stored.
    Slider(value = v, onValueChange = { v = it }, valueRange = range, steps = steps,
        onValueChangeFinished = { cfg().set(key, v.toString()) })
}

/** Dropdown picker over (configValue, label) options. */
@Composable private fun DropRow(
    label: String, key: String, options: List<Pair<String, String>>,
    default: String = "", after: (String) -> Unit = {},
) {
    // current holds the raw config value, not the label, and the open flag controls whether the
    // menu is shown.
    var current by remember { mutableStateOf(cfg().get(key, default)) }
    var open by remember { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(label, color = C.text, modifier = Modifier.weight(1f))
        OutlinedButton(onClick = { open = true }) {
            // The button shows the label of the matching option. When no option matches, it shows
            // the stored value itself, for example a voice name no longer listed, or "—" when that
            // value is blank.
            Text(options.firstOrNull { it.first == current }?.second
                ?: current.ifBlank { "—" }, maxLines = 1)
        }
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            // Picking an item saves the value, closes the menu, and only then calls after.
            options.forEach { (value, text) ->
                DropdownMenuItem(
                    text = { Text(text) },
                    onClick = {
                        current = value; cfg().set(key, value); open = false; after(value)
                    })
            }
        }
    }
}

@Composable
fun SettingsScreen(vm: JarvisViewModel) {
    val ctx = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize().padding(12.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Text("JARVIS SETTINGS", color = C.cyan, fontSize = 20.sp,
            fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
        Text("VOICE · LANGUAGE · CONTROLS", color = C.textDim, fontSize = 10.sp,
            fontFamily = FontFamily.Monospace, letterSpacing = 1.sp,
            modifier = Modifier.padding(top = 3.dp, bottom = 4.dp))

        Header("IDENTITY")
        SettingField("Assistant name", "assistant_name", "Jarvis")
        SettingField("Your name (how it addresses you)", "user_name")
        Row(verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text("Operating system", color = C.text, modifier = Modifier.weight(1f))
            Text("android", color = C.textDim)
        }
        SettingField("Gemini API key", "gemini_api_key", secret = true)
        DropRow("Gemini model", "gemini_model", Defaults.GEMINI_MODELS, "gemini-3.8-flash")
        Note("Gemini 4 Carbon is a premium paid model and may charge API billing. Gemini 3.5 Flash is deprecated and routes to 3.6 Flash. The 3.5 Flash-Lite option is still available.")
        SwitchRow("Local only (never call a cloud model)", "local_only", false, { Services.reloadProvider() })
        Note("Local only needs an OpenAI-compatible provider below (Ollama / LM Studio). Speech recognition then prefers offline packs.")

        Header("LANGUAGES")
        DropRow("Speech language", "language_tag",
            listOf("" to "Device default") + langOptions)
        DropRow("Second language you speak", "language_tag_2",
            listOf("" to "None") + langOptions)
        DropRow("Reply language", "reply_language",
            listOf("auto" to "Same as I used") + langOptions, "auto")
        DropRow("Speak replies in", "tts_language",
            listOf("" to "Follow the reply") + langOptions)
        // The voice language is chosen in a fixed order: tts_language if set, then reply_language
        // unless it is "auto" or blank, then language_tag, then the device locale tag. For
        // example, with a blank tts_language, reply "auto" and language_tag "de-DE", it resolves
        // to "de-DE".
        val voiceLang = cfg().get("tts_language").ifBlank {
            cfg().get("reply_language").takeIf { it != "auto" && it.isNotBlank() }
                ?: cfg().get("language_tag").ifBlank { Locale.getDefault().toLanguageTag() }
        }
        // Installed voices for the language replies are spoken in.
        var voices by remember { mutableStateOf(emptyList<String>()) }
        // The voice list is refetched whenever the resolved language differs between compositions.
        // If the TTS service is not TtsAndroid, the list stays empty and only "Engine default" is
        // offered.
        LaunchedEffect(voiceLang) {
            voices = (Services.tts as? TtsAndroid)
                ?.voicesFor(voiceLang) ?: emptyList()
        }
        // Voice names serve as both the stored value and the label.
        DropRow("Installed voice", "tts_voice_name",
            listOf("" to "Engine default") + voices.map { it to it })
        SliderRow("Speaking speed", "tts_rate", 1.0f, 0.5f..2.0f)
        SliderRow("Voice pitch", "tts_pitch", 1.0f, 0.5f..1.6f)
        // Opens the system installer for text-to-speech voice data.
        OutlinedButton(onClick = {
            ctx.startActivity(Intent(
                "android.speech.tts.engine.INSTALL_TTS_DATA")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }) { Text("Add spoken & typed languages…") }
        Note("Replies are spoken in the language they are written in. A language works once its Google voice / speech pack is installed.")

        Header("VOICE")
        SwitchRow("Speak replies aloud", "speak_replies", true)
        DropRow("Voice character", "voice_name", Defaults.VOICES.map { it to it }, "Charon")
        // After the switch is saved, syncWake is told whether RECORD_AUDIO is granted at that
        // moment, checked live through ContextCompat.
        SwitchRow("Wake word (say the assistant's name; app open)", "wake_word_enabled", false, {
            vm.syncWake(it, ContextCompat.checkSelfPermission(
                ctx, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED)
        })
        SwitchRow("Push to talk (hold the mic button)", "push_to_talk_enabled", false)
        SwitchRow("Proactive audio (routines speak aloud, not only notify)", "proactive_audio", false)
        SwitchRow("Thinking (slower, deeper answers)", "thinking_enabled", false)
        // Turn timing: only the silence length reaches the Android recogniser;
        // the other values are stored for the Gemini Live engine.
        SwitchRow("Turn tuning (how fast it decides you stopped)", "turn_tuning_enabled", false)
        // Slider steps count the stops between the ends, so 27 steps on 200..3000 give 28
        // intervals of 100 ms each.
        SliderRow("Silence that ends your turn", "turn_silence_ms", 550f, 200f..3000f,
            steps = 27) { "${it.toInt()} ms" }
        // Nine steps on 0..1000 give ten intervals, so the lead-in moves in 100 ms increments.
        SliderRow("Lead-in before speech", "turn_prefix_ms", 150f, 0f..1000f,
            steps = 9) { "${it.toInt()} ms" }
        DropRow("End-of-speech sensitivity", "turn_end_sensitivity",
            Defaults.SENSITIVITIES.map { it to it }, "high")
        DropRow("Start-of-speech sensitivity", "turn_start_sensitivity",
            Defaults.SENSITIVITIES.map { it to it }, "default")
        Note("Silence length is applied to the Android recogniser. The other turn values are stored for the Gemini Live engine and do not change the phone recogniser.")
        DropRow("Image detail sent to the model", "media_resolution",
            Defaults.MEDIA_RESOLUTIONS.map { it to it }, "medium")

        Header("LOOK")
        DropRow("HUD centrepiece", "hud_style", Defaults.HUD_STYLES.map { it to it }, "eye")
        SettingField("Accent colour (#RRGGBB)", "ui_color", "#00d4ff",
            after = { C.accent = it })
        // 0 follows the screen (auto); a set value applies at the next launch.
        SliderRow("Interface size (0 = automatic)", "ui_scale", 0f, 0f..3f, 5,
            show = { if (it < 0.5f) "auto" else "%.1f×".format(it) })
        // The size slider has 5 steps on 0..3, which gives stops every 0.5. Only 0 reads as
        // "auto", because the label checks for values below 0.5, so 0.5 already shows as "0.5×".
        Note("Interface size applies the next time the app starts.")

        // The briefing switch saves its value first. MorningBrief.sync then runs inside
        // runCatching, so an exception there is swallowed instead of escaping the click handler.
        Header("BRIEFING")
        SwitchRow("Morning briefing (07:30 notification; change the time by asking)",
            "morning_brief_enabled", true, { runCatching { MorningBrief.sync() } })

        Header("ENGINE & PROVIDERS")
        // Each provider list maps a discovered declaration to an (id, label) pair, which is the
        // pair shape DropRow expects. The registry is queried again on every recomposition of this
        // screen.
        val llmProviders = ProviderRegistry.discover(ProviderDecl.Kind.LLM).map { it.id to it.label }
        val sttProviders = ProviderRegistry.discover(ProviderDecl.Kind.STT).map { it.id to it.label }
        val ttsProviders = ProviderRegistry.discover(ProviderDecl.Kind.TTS).map { it.id to it.label }
        // Changing the engine, the pipeline language model, the side-car or the coding model
        // reloads the provider right away. The pipeline speech-to-text and text-to-speech choices
        // are only saved.
        DropRow("Conversation engine", "provider_mode", listOf(
            "gemini" to "Gemini", "pipeline" to "Pipeline (STT → LLM → TTS)"), "gemini",
            after = { Services.reloadProvider() })
        DropRow("Pipeline: speech-to-text", "pipeline_stt", sttProviders, "android-stt")
        DropRow("Pipeline: language model", "pipeline_llm",
            listOf("gemini" to "Gemini") + llmProviders, "gemini",
            after = { Services.reloadProvider() })
        DropRow("Pipeline: text-to-speech", "pipeline_tts", ttsProviders, "android-tts")
        DropRow("Side-car (documents, images)", "sidecar_provider",
            listOf("" to "None") + llmProviders, after = { Services.reloadProvider() })
        // Blank = same as the conversation engine.
        DropRow("Coding model", "coding_provider",
            listOf("" to "Same as conversation") + llmProviders,
            after = { Services.reloadProvider() })
        SwitchRow("Side-car first", "sidecar_first", false)
        // This switch stores a mode word rather than a Boolean. It is on only when llm_mode equals
        // "provider", so a missing or any other value shows it off.
        var providerFirst by remember {
            mutableStateOf(cfg().get("llm_mode") == "provider")
        }
        Row(verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
            Text("Use an OpenAI-compatible provider first", color = C.text,
                modifier = Modifier.weight(1f))
            // Turning the switch off writes "gemini" instead of clearing the key. The provider is
            // reloaded after the new mode is saved.
            Switch(checked = providerFirst, onCheckedChange = {
                providerFirst = it; cfg().set("llm_mode", if (it) "provider" else "gemini")
                Services.reloadProvider()
            })
        }
        // Because SettingField saves on every keystroke, editing the base URL, key or model
        // reloads the provider once per character typed.
        SettingField("Base URL", "llm_base_url", "http://10.0.2.2:11434/v1",
            after = { Services.reloadProvider() })
        SettingField("API key (blank for local)", "llm_api_key", secret = true,
            after = { Services.reloadProvider() })
        SettingField("Model", "llm_model", "llama3.1", after = { Services.reloadProvider() })

        Header("QUIET HOURS")
        // Quiet hours are stored as the typed text, and these fields do not check the HH:MM form.
        SettingField("Quiet from (HH:MM)", "quiet_start", "23:00")
        SettingField("Quiet until (HH:MM)", "quiet_end", "07:00")
        Note("Nothing unprompted speaks in this window. A reminder set for an exact time still does.")

        Header("AUDIO DEVICES")
        // Android routes the mic and speaker system-wide, so this opens the
        // system sound settings instead of an in-app device picker.
        OutlinedButton(onClick = {
            ctx.startActivity(Intent(Settings.ACTION_SOUND_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }) { Text("Open system audio routing…") }
        Note("Android routes the microphone and speaker system-wide (Bluetooth, headset, speaker), so there is no per-app device list.")

        // Tools are listed in sorted name order, and each switch is keyed by Keys.pluginEnabled
        // for that name. Its default is true, so a tool with no stored value shows as enabled.
        Header("TOOLS (PLUGINS)")
        // Enable/disable through config: a disabled tool is hidden from the
        // model and refuses to run.
        Services.actions.names().sorted().forEach { name ->
            SwitchRow(name, Keys.pluginEnabled(name), true)
        }
        Note("Switched-off tools are hidden from the model and refuse to run.")

    }
}

/*
 * Exposes phone controls as one tool whose run dispatches on the "action" argument: music-stream
 * volume, mute, the torch, and launching a settings screen. Volume and mute read the stream back
 * after acting and report unverified when nothing moved. The torch and settings branches can only
 * report that the command was sent.
 */
package com.example.jarvis.actions

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.provider.Settings
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import org.json.JSONObject

/**
 * Control the device: volume, mute, flashlight, and opening the right
 * system settings page. Returns verified state changes read back from the
 * AudioManager rather than claiming success.
 */
class DeviceSettingsTool : Tool {
    /**
     * The model sees the name and description, so the action and page words listed here must stay
     * in step with the when branches in run.
     */
    override val name = "computer_settings"
    override val description =
        "Control the phone: action=volume_up|volume_down|set_volume (level 0-100)|mute|unmute|" +
        "flashlight_on|flashlight_off|open_settings (page=wifi|bluetooth|display|sound|battery|" +
        "location|airplane|nfc|apps|accessibility|date|language|storage|security|main)."
    override val parameters = Schema.obj(
        "action" to Schema.enum_("what to do",
            "volume_up", "volume_down", "set_volume", "mute", "unmute",
            "flashlight_on", "flashlight_off", "open_settings"),
        "level" to Schema.int_("Volume 0-100"),
        "page" to Schema.str("Settings page"),
        required = listOf("action")
    )

    /**
     * Integer division gives the percentage, so a maximum of 15 with index 7 yields 7*100/15 = 46.
     * The maximum is clamped to at least 1 so that a zero maximum cannot divide by zero.
     */
    private fun pct(am: AudioManager): Int {
        val max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC).coerceAtLeast(1)
        return am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max
    }

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val app = ctx.app
        val am = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return when (args.optString("action")) {
            "volume_up", "volume_down" -> {
                // Reading the level before and after means a press at the top or bottom, where the
                // index cannot move, is reported as unverified rather than done.
                val before = pct(am)
                val dir = if (args.optString("action") == "volume_up")
                    AudioManager.ADJUST_RAISE else AudioManager.ADJUST_LOWER
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, dir, AudioManager.FLAG_SHOW_UI)
                val after = pct(am)
                if (after != before) Outcome.done(args.optString("action"), "volume_percent" to after)
                else Outcome.unverified(args.optString("action"),
                    "volume did not change (already at the limit?)", "volume_percent" to after)
            }
            "set_volume" -> {
                // optInt falls back to -1 when level is absent or not a number, and any value
                // outside 0..100 also becomes null, so the model is asked for a level.
                val level = args.optInt("level", -1).takeIf { it in 0..100 }
                    ?: return Outcome.ask("set volume", "What level, 0 to 100?")
                val max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // The index rounds down, so the reported percent can differ from the request:
                // level 50 with a maximum of 15 sets index 750/100 = 7, which pct reports as 46.
                am.setStreamVolume(AudioManager.STREAM_MUSIC, level * max / 100, AudioManager.FLAG_SHOW_UI)
                Outcome.done("volume set", "volume_percent" to pct(am))
            }
            "mute", "unmute" -> {
                val dir = if (args.optString("action") == "mute")
                    AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, dir, AudioManager.FLAG_SHOW_UI)
                // Success means the read-back mute flag equals the request: true for mute, false
                // for unmute.
                val muted = am.isStreamMute(AudioManager.STREAM_MUSIC)
                if (muted == (args.optString("action") == "mute")) Outcome.done(args.optString("action"))
                else Outcome.unverified(args.optString("action"), "the phone did not report the change")
            }
            "flashlight_on", "flashlight_off" -> {
                val cm = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                // Picks the first camera reporting a flash; the == true comparison treats a
                // missing key as no flash.
                val id = cm.cameraIdList.firstOrNull {
                    cm.getCameraCharacteristics(it)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                } ?: return Outcome.failed("flashlight", "this phone has no flash")
                cm.setTorchMode(id, args.optString("action") == "flashlight_on")
                // Torch state is not observable; say what was done, not what is.
                Outcome.unverified("flashlight", "command sent; Android does not report the torch state back",
                    "requested" to args.optString("action"))
            }
            "open_settings" -> {
                // Page names are lowercased and matched with a few synonyms, and an empty or
                // unknown page falls through to the main settings screen.
                val page = when (args.optString("page").lowercase()) {
                    "wifi", "wi-fi" -> Settings.ACTION_WIFI_SETTINGS
                    "bluetooth" -> Settings.ACTION_BLUETOOTH_SETTINGS
                    "display", "brightness" -> Settings.ACTION_DISPLAY_SETTINGS
                    "sound", "audio" -> Settings.ACTION_SOUND_SETTINGS
                    "battery" -> Settings.ACTION_BATTERY_SAVER_SETTINGS
                    "location", "gps" -> Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    "airplane" -> Settings.ACTION_AIRPLANE_MODE_SETTINGS
                    "nfc" -> Settings.ACTION_NFC_SETTINGS
                    "apps" -> Settings.ACTION_APPLICATION_SETTINGS
                    "accessibility" -> Settings.ACTION_ACCESSIBILITY_SETTINGS
                    "date", "time" -> Settings.ACTION_DATE_SETTINGS
                    "language", "locale" -> Settings.ACTION_LOCALE_SETTINGS
                    "storage" -> Settings.ACTION_INTERNAL_STORAGE_SETTINGS
                    "security" -> Settings.ACTION_SECURITY_SETTINGS
                    else -> Settings.ACTION_SETTINGS
                }
                // launch returns false when starting the activity threw, such as when nothing
                // handles that settings action.
                if (app.launch(Intent(page))) Outcome.unverified("open settings",
                    "opened $page; Android does not confirm it reached the front")
                else Outcome.failed("open settings", "this phone has no such page")
            }
            else -> Outcome.failed("computer_settings", "unknown action")
        }
    }
}

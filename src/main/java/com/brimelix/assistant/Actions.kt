/*
 * Carries out assistant commands by dispatching on the action string of a JIntent to helpers that
 * fire Intents, change device state or build a spoken reply. Most helpers return null once an
 * Intent is started, so only failures, questions and status answers are spoken. The object holds
 * shared state: the torch camera id and cached torch state, which init must fill before the
 * flashlight works; a single undo closure that the torch and volume helpers overwrite and undo
 * consumes; and a main-thread Handler used for delayed work and torch callbacks.
 */
package com.brimelix.assistant

import android.Manifest
import android.app.ActivityManager
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.AlarmClock
import android.provider.ContactsContract.CommonDataKinds
import android.provider.Settings
import android.telephony.SmsManager
import android.view.KeyEvent
import org.json.JSONObject
import java.util.Locale

/**
 * Executes JARVIS intents: phone control, UI automation, vision launch, YouTube, media, location, reminders.
 * Returns a spoken reply, or null when nothing needs to be said (e.g. an Intent was fired).
 *
 * App names are normalised to lowercase letters and digits and matched against launcher labels.
 */
object Actions {

    /**
     * Unknown actions fall through to null. Exceptions from any helper become a spoken reply. The
     * first matching catch wins, so a permission failure or a missing handler activity gets its
     * own message before the generic one.
     */
    fun run(ctx: Context, i: JIntent, tamil: Boolean): String? {
        val a = i.args
        return try {
            when (i.action) {
                "open_app" -> openApp(ctx, a.optString("name"), tamil)
                "close_app" -> closeApp(ctx, a.optString("name"), tamil)
                "open_url" -> { var u = a.optString("url"); if (!u.startsWith("http")) u = "https://$u"
                    go(ctx, Intent(Intent.ACTION_VIEW, Uri.parse(u))); null }
                "web_search" -> { go(ctx, Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/search?q=" + Uri.encode(a.optString("query"))))); null }
                "flashlight" -> flashlight(ctx, a.optString("state", "toggle"), tamil)
                "play_pause" -> media(ctx, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
                "next_track" -> media(ctx, KeyEvent.KEYCODE_MEDIA_NEXT)
                "prev_track" -> media(ctx, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
                "volume" -> volume(ctx, a, tamil)
                "wifi" -> { go(ctx, Intent(if (Build.VERSION.SDK_INT >= 29) Settings.Panel.ACTION_WIFI
                    else Settings.ACTION_WIFI_SETTINGS))
                    // From API 29 a settings panel opens over the current app, and older versions
                    // open the full Wi-Fi screen. Either way the user must flip the switch, which
                    // is why a reply is spoken.
                    if (tamil) "வைஃபை பேனலைத் திறந்துள்ளேன். இயக்க அல்லது நிறுத்த தட்டவும்."
                    else "I opened the Wi-Fi panel. Tap the switch to change it." }
                "bluetooth" -> { go(ctx, Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                    if (tamil) "புளூடூத் செட்டிங்ஸைத் திறந்துள்ளேன்." else "I opened Bluetooth settings." }
                "location" -> location(ctx, tamil)
                "call" -> call(ctx, a.optString("to"), tamil)
                "sms" -> sms(ctx, a.optString("to"), a.optString("text"), tamil)
                "youtube" -> youtube(ctx, a.optString("query"), a.optBoolean("play", true), tamil)
                "navigate" -> navigate(ctx, a.optString("place"))
                "read_notifications" -> readNotifications(ctx, tamil)
                "reminder" -> reminder(ctx, a, tamil)
                "back" -> withAccessibility(ctx, tamil) { it.back() }
                "home" -> withAccessibility(ctx, tamil) { it.home() }
                "recents" -> withAccessibility(ctx, tamil) { it.recents() }
                "scroll_down" -> withAccessibility(ctx, tamil) { it.scroll(true) }
                "scroll_up" -> withAccessibility(ctx, tamil) { it.scroll(false) }
                "screen_explain" -> ScreenHelper.explain(ctx, a.optString("question"), tamil)
                "camera_vision" -> { go(ctx, Intent(ctx, VisionActivity::class.java)
                    .putExtra("task", a.optString("task", "identify"))
                    .putExtra("question", a.optString("question", ""))); null }
                "school_routine" -> { navigate(ctx, "school")
                    // Navigation to "school" is started first, and the brief text is then returned
                    // as the spoken reply.
                    MorningBrief.buildText() }
                "morning_brief" -> MorningBrief.buildText()
                "alarm" -> { go(ctx, Intent(AlarmClock.ACTION_SET_ALARM)
                    .putExtra(AlarmClock.EXTRA_HOUR, a.optInt("hour", 7))
                    .putExtra(AlarmClock.EXTRA_MINUTES, a.optInt("minute", 0))
                    .putExtra(AlarmClock.EXTRA_MESSAGE, a.optString("label", "JARVIS"))
                    .putExtra(AlarmClock.EXTRA_SKIP_UI, true)); null }
                "timer" -> { go(ctx, Intent(AlarmClock.ACTION_SET_TIMER)
                    .putExtra(AlarmClock.EXTRA_LENGTH, a.optInt("seconds", 60))
                    .putExtra(AlarmClock.EXTRA_SKIP_UI, true)); null }
                "time" -> { val f = java.text.SimpleDateFormat("hh:mm a", java.util.Locale.US)
                    .format(java.util.Date())
                    // Formats a 12-hour time with an AM/PM marker in the US locale, for example
                    // "07:05 PM".
                    if (tamil) "இப்போது நேரம் $f." else "It's $f." }
                "battery" -> { val bm = ctx.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                    // The capacity property is the remaining charge as an integer percent.
                    val p = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                    if (tamil) "பேட்டரி $p சதவீதம் உள்ளது." else "Battery is at $p percent." }
                else -> null
            }
        } catch (e: SecurityException) {
            if (tamil) "இதற்கு அனுமதி தேவை. செட்டிங்ஸில் அனுமதி வழங்கவும்."
            else "I need a permission for that. Please grant it in settings."
        } catch (e: ActivityNotFoundException) {
            if (tamil) "அதைத் திறக்க ஆப் கிடைக்கவில்லை." else "No app found to do that."
        } catch (e: Exception) {
            if (tamil) "அந்த வேலையை முடிக்க முடியவில்லை." else "I couldn't complete that."
        }
    }

    /**
     * Runs the gesture only while the accessibility service instance is live, then returns null so
     * nothing is spoken. Otherwise it asks the user to enable the service.
     */
    private fun withAccessibility(ctx: Context, tamil: Boolean, f: (JarvisAccessibilityService) -> Unit): String? {
        val svc = JarvisAccessibilityService.instance
        if (svc == null) return needA11y(ctx, tamil)
        f(svc); return null
    }

    private fun needA11y(ctx: Context, tamil: Boolean): String {
        // Failures while opening settings are swallowed, so the explanation is still returned.
        try { go(ctx, Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)) } catch (e: Exception) { }
        return if (tamil) "இதற்கு அணுகல்தன்மை சேவையை இயக்க வேண்டும். செட்டிங்ஸைத் திறந்துள்ளேன்."
            else "This needs the Accessibility service. I opened the settings for you."
    }

    // ---- launcher matching ----
    private val ALIASES = linkedMapOf(
        // Tamil renderings of English app names
        "யூடியூப்" to "youtube", "யூட்யூப்" to "youtube", "வாட்ஸ்அப்" to "whatsapp",
        "வாட்சப்" to "whatsapp", "வாட்ஸப்" to "whatsapp", "கேமரா" to "camera",
        "குரோம்" to "chrome", "மேப்" to "maps", "கூகுள்" to "google", "ஜிமெயில்" to "gmail",
        "இன்ஸ்டாகிராம்" to "instagram", "பேஸ்புக்" to "facebook", "டெலிகிராம்" to "telegram",
        "கால்குலேட்டர்" to "calculator", "கேலரி" to "gallery", "செட்டிங்" to "settings",
        "போன்" to "phone", "மெசேஜ்" to "messages", "கடிகாரம்" to "clock",
        "ஸ்பாட்டிஃபை" to "spotify", "பிளே ஸ்டோர்" to "play store", "கேலண்டர்" to "calendar",
        "மியூசிக்" to "music",
    )

    /**
     * Lowercases and keeps only letters and digits, so "Play Store" becomes "playstore". Tamil
     * letters count as letters and survive.
     */
    private fun norm(s: String) = s.lowercase(Locale.getDefault()).filter { it.isLetterOrDigit() }

    private fun alias(name: String): String {
        val n = name.lowercase(Locale.getDefault())
        // Linked-map order makes the first contained key win. The whole query is then replaced by
        // the English name, so any phrase containing a listed Tamil name maps to, for example,
        // "youtube".
        for ((k, v) in ALIASES) if (n.contains(k)) return v
        return n
    }

    /** Best launcher match: exact label > label starts with > label contains > label contained in query. */
    fun findPackage(ctx: Context, name: String): String? {
        val pm = ctx.packageManager
        // Alias replacement runs before normalising, so "பிளே ஸ்டோர்" becomes "play store" and
        // then "playstore".
        val q = norm(alias(name))
        // An empty query would start-with-match every label, so it is rejected.
        if (q.isEmpty()) return null
        val apps = pm.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
        // Only scores above zero are kept, so an unmatched query yields null.
        var best: String? = null; var bestScore = 0
        for (ri in apps) {
            val label = norm(ri.loadLabel(pm).toString())
            val score = when {
                label == q -> 100
                label.startsWith(q) -> 80
                label.contains(q) -> 60
                // Reverse containment needs a label of at least three characters, so a one- or
                // two-letter label cannot match most queries. For example, the query
                // "calculatorapp" against the label "calculator" scores 40.
                label.length >= 3 && q.contains(label) -> 40
                else -> 0
            }
            // The strict comparison keeps the earliest app on a tie. For the query "maps", a label
            // "maps" scores 100 and beats "googlemaps", which scores 60.
            if (score > bestScore) { bestScore = score; best = ri.activityInfo.packageName }
        }
        return best
    }

    /**
     * NEW_TASK is added because the context may not be an Activity, and starting an activity from
     * a non-Activity context requires that flag.
     */
    private fun go(ctx: Context, i: Intent) { i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); ctx.startActivity(i) }

    private fun openApp(ctx: Context, name: String, tamil: Boolean): String? {
        val pkg = findPackage(ctx, name)
            ?: return if (tamil) "$name ஆப் கிடைக்கவில்லை." else "I couldn't find the $name app."
        // Returns the "can't open" reply when the package has no launch intent.
        val launch = ctx.packageManager.getLaunchIntentForPackage(pkg)
            ?: return if (tamil) "$name ஆப்பைத் திறக்க முடியவில்லை." else "I can't open $name."
        go(ctx, launch); return null
    }

    private fun closeApp(ctx: Context, name: String, tamil: Boolean): String? {
        val pkg = findPackage(ctx, name)
            ?: return if (tamil) "$name ஆப் கிடைக்கவில்லை." else "I couldn't find the $name app."
        // Go home first, then ask the system to kill the app's background processes.
        JarvisAccessibilityService.instance?.home()
        // The 900 ms delay gives the home action time to move the app to the background, since
        // only background processes are killed. Kill failures are ignored, and the command returns
        // null either way.
        ui.postDelayed({ try {
            val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.killBackgroundProcesses(pkg)
        } catch (e: Exception) { } }, 900)
        return null
    }

    private fun flashlight(ctx: Context, state: String, tamil: Boolean): String? {
        // torchId is set only by init. It stays null if init was not called or no back camera with
        // a flash was found.
        val id = torchId ?: return if (tamil) "இந்த போனில் ஃபிளாஷ் லைட் இல்லை." else "This phone has no flashlight."
        // Undo restores the torch state from before this command.
        val was = torchOn
        // "toggle" and any unrecognised state invert the cached torchOn value.
        val on = when (state) { "on" -> true; "off" -> false; else -> !torchOn }
        (ctx.getSystemService(Context.CAMERA_SERVICE) as CameraManager).setTorchMode(id, on)
        // The cache is updated immediately; torchCb also corrects it when the system reports a
        // change.
        torchOn = on
        // The closure captures the previous state, so undo restores it rather than inverting
        // again. It looks the camera service up through the application context.
        undoAction = { val cam = ctx.applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            cam.setTorchMode(id, was); torchOn = was }
        return null
    }

    /** Undo closure for the last reversible device change (torch or volume); consumed by [undo]. */
    private var undoAction: (() -> Unit)? = null

    /**
     * Each undo runs at most once. The closure is cleared before it runs, so a failing undo is not
     * retried.
     */
    fun undo(ctx: Context, tamil: Boolean): String {
        val u = undoAction ?: return if (tamil) "மாற்றக்கூடிய சமீபத்திய செயல் எதுவும் இல்லை."
            else "There is no recent reversible action to undo."
        undoAction = null
        return try { u(); if (tamil) "சமீபத்திய மாற்றத்தை ரத்து செய்தேன்." else "I undid the last change." }
        catch (e: Exception) { if (tamil) "அந்த மாற்றத்தைத் திரும்பப் பெற முடியவில்லை." else "I couldn't undo that change." }
    }

    /**
     * Main-looper handler used for the delayed process kill and for delivering torch callbacks.
     */
    private val ui = Handler(Looper.getMainLooper())

    private var torchId: String? = null
    @Volatile var torchOn = false
    private val torchCb = object : CameraManager.TorchCallback() {
        // Torch changes on other cameras are ignored.
        override fun onTorchModeChanged(cameraId: String, enabled: Boolean) { if (cameraId == torchId) torchOn = enabled }
    }

    /** Finds the back camera with a flash and tracks its torch state. */
    fun init(ctx: Context) {
        // Any failure here leaves the flashlight unavailable rather than crashing startup.
        try {
            val cam = ctx.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // Picks the first camera reporting both a flash and a back-facing lens. No match
            // leaves torchId null.
            torchId = cam.cameraIdList.firstOrNull {
                val c = cam.getCameraCharacteristics(it)
                c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true &&
                c.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
            }
            cam.registerTorchCallback(torchCb, ui)
        } catch (e: Exception) { }
    }

    private fun volume(ctx: Context, a: JSONObject, tamil: Boolean): String? {
        val am = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only the "ring" value selects the ringer stream; anything else adjusts media volume.
        val stream = if (a.optString("stream") == "ring") AudioManager.STREAM_RING else AudioManager.STREAM_MUSIC
        val max = am.getStreamMaxVolume(stream)
        val before = am.getStreamVolume(stream)
        // "up" and "down" each step the stream twice. An unknown mode changes nothing but still
        // records an undo.
        when (a.optString("mode", "up")) {
            "up" -> repeat(2) { am.adjustStreamVolume(stream, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI) }
            "down" -> repeat(2) { am.adjustStreamVolume(stream, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI) }
            "max" -> am.setStreamVolume(stream, max, AudioManager.FLAG_SHOW_UI)
            "set" -> { val pct = a.optInt("level", 50).coerceIn(0, 100)
                // The percent is clamped to 0–100 and scaled to the stream's range. For example,
                // level 50 with max 15 gives 7.5, which rounds to 8.
                am.setStreamVolume(stream, Math.round(pct / 100f * max), AudioManager.FLAG_SHOW_UI) }
            "unmute" -> am.adjustStreamVolume(stream, AudioManager.ADJUST_UNMUTE, AudioManager.FLAG_SHOW_UI)
            "mute" -> am.adjustStreamVolume(stream, AudioManager.ADJUST_MUTE, AudioManager.FLAG_SHOW_UI)
        }
        // The level captured before the change is restored without UI, and this replaces any
        // pending torch undo.
        undoAction = { am.setStreamVolume(stream, before, 0) }
        return null
    }

    private fun media(ctx: Context, code: Int): String? {
        val am = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A down event followed by an up event forms one complete key press.
        am.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        am.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        return null
    }

    private fun resolveNumber(ctx: Context, to: String): String? {
        // Input starting with "+" or a digit, followed by at least four digits, spaces or hyphens,
        // is treated as a number. For example, "+91 98-765" becomes "+9198765".
        if (to.trim().matches(Regex("^[+\\d][\\d\\s-]{4,}$"))) return to.replace(Regex("[\\s-]"), "")
        // Without contacts permission, names cannot be resolved and null is returned.
        if (ctx.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) return null
        // The LIKE pattern matches the name as a substring of the display name. The first row's
        // number is returned as stored.
        val cur = ctx.contentResolver.query(CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.DISPLAY_NAME),
            "${CommonDataKinds.Phone.DISPLAY_NAME} LIKE ?", arrayOf("%${to.trim()}%"), null)
        cur?.use { if (it.moveToFirst()) return it.getString(0) }
        return null
    }

    private fun call(ctx: Context, to: String, tamil: Boolean): String? {
        // A null here covers both an unknown name and a missing contacts permission, so the reply
        // mentions both.
        val num = resolveNumber(ctx, to) ?: return if (tamil) "$to என்ற தொடர்பு கிடைக்கவில்லை. தொடர்புகள் அனுமதியைச் சரிபார்க்கவும்."
            else "I couldn't find $to. Check the Contacts permission."
        // DIAL never needs a permission — use it when CALL_PHONE isn't granted.
        val granted = ctx.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
        // ACTION_CALL places the call directly only with CALL_PHONE granted. Otherwise the dialer
        // opens with the number filled in.
        go(ctx, Intent(if (granted) Intent.ACTION_CALL else Intent.ACTION_DIAL, Uri.fromParts("tel", num, null)))
        return null
    }

    private fun sms(ctx: Context, to: String, text: String, tamil: Boolean): String? {
        val num = resolveNumber(ctx, to) ?: return if (tamil) "$to என்ற தொடர்பு கிடைக்கவில்லை." else "I couldn't find $to."
        // Direct sending needs both the user preference and the SEND_SMS permission.
        val canDirect = Prefs.autoSms &&
            ctx.checkSelfPermission(Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
        if (canDirect) {
            // From API 31 the manager comes from getSystemService; older versions use the default
            // instance.
            val mgr = if (Build.VERSION.SDK_INT >= 31) ctx.getSystemService(SmsManager::class.java)
                else @Suppress("DEPRECATION") SmsManager.getDefault()
            // divideMessage splits long text into parts so the multipart send can carry more than
            // one SMS.
            @Suppress("DEPRECATION") run { mgr.sendMultipartTextMessage(num, null, mgr.divideMessage(text), null, null) }
            return if (tamil) "செய்தி அனுப்பப்பட்டது." else "Message sent."
        }
        // Safe default: open the composer pre-filled; the user taps send themselves.
        go(ctx, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$num")).putExtra("sms_body", text))
        return if (tamil) "செய்தியை தயார் செய்துள்ளேன், அனுப்ப தட்டவும்." else "Message is ready. Tap send."
    }

    private fun youtube(ctx: Context, q: String, play: Boolean, tamil: Boolean): String? {
        try {
            // Targets the YouTube app explicitly. If that throws, a browser search is used, and a
            // failure there propagates to run.
            go(ctx, Intent(Intent.ACTION_SEARCH)
                .setPackage("com.google.android.youtube").putExtra(SearchManager.QUERY, q))
        } catch (e: Exception) {
            go(ctx, Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/results?search_query=" + Uri.encode(q))))
        }
        if (!play) return null
        val svc = JarvisAccessibilityService.instance
            ?: return if (tamil) "யூடியூப்பில் தேடியுள்ளேன். தானாக இயக்க அணுகல்தன்மை சேவையை இயக்கவும்."
            else "I searched YouTube. Enable the Accessibility service so I can press play for you."
        // Pressing play on the first result is left to the accessibility service, so nothing is
        // spoken.
        svc.playFirstYoutubeResult()
        return null
    }

    private fun navigate(ctx: Context, place: String): String? {
        try {
            // The google.navigation URI starts turn-by-turn directions in Maps. The geo fallback
            // lets any map app search for the place.
            go(ctx, Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(place)))
                .setPackage("com.google.android.apps.maps"))
        } catch (e: Exception) {
            go(ctx, Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(place))))
        }
        return null
    }

    private fun location(ctx: Context, tamil: Boolean): String {
        val loc = LocationService.lastFix(ctx)
            ?: return if (tamil) "புதிய இடம் இல்லை. Settings-ல் Location tracking-ஐ அனுமதியுடன் இயக்கவும்."
            else "I don't have a recent location. Turn on Location tracking in Settings and grant permission."
        // The link and the spoken coordinates share the same five-decimal formatting.
        val mapsLink = "https://maps.google.com/?q=${fmt(loc.latitude)},${fmt(loc.longitude)}"
        return if (tamil) "உங்கள் கடைசியாகப் பதிவான இடம்: ${fmt(loc.latitude)}, ${fmt(loc.longitude)}. வரைபடம்: $mapsLink"
            else "Your last saved location is ${fmt(loc.latitude)}, ${fmt(loc.longitude)}. Map: $mapsLink"
    }

    /**
     * The US locale keeps a dot as the decimal separator, which the URL needs. For example,
     * 13.0827 becomes "13.08270".
     */
    private fun fmt(v: Double) = "%.5f".format(java.util.Locale.US, v)

    private fun readNotifications(ctx: Context, tamil: Boolean): String {
        // Without a connected listener, settings are opened and the user is asked to grant access.
        if (!JarvisNotificationListener.connected) {
            go(ctx, Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            return if (tamil) "அறிவிப்பு அணுகலை இயக்கவும். செட்டிங்ஸைத் திறந்துள்ளேன்."
                else "Please enable notification access. I opened the settings."
        }
        // At most the first five entries of the recent list are used.
        val items = JarvisNotificationListener.recent.take(5)
        if (items.isEmpty()) return if (tamil) "புதிய அறிவிப்புகள் எதுவும் இல்லை." else "You have no new notifications."
        // The joined text is capped at 1600 characters to bound the prompt size.
        val raw = items.joinToString("\n").take(1600)
        val prompt = if (tamil) "Summarize these phone notifications in one short sentence in natural spoken Tamil. Don't invent details.\n$raw"
            else "Summarize these phone notifications in one short spoken English sentence. Don't invent details.\n$raw"
        // An AI summary is tried only when enabled and an API key is set. A null or blank first
        // component falls through to the plain listing.
        if (Prefs.aiNotificationSummaries && Prefs.apiKey.isNotBlank()) {
            val (summary) = Brain.ask(prompt)
            if (!summary.isNullOrBlank()) return summary
        }
        // The spoken count is items.size, at most five, while only the first three items are read
        // out, separated by "; ".
        return if (tamil) "உங்களுக்கு ${items.size} புதிய அறிவிப்புகள் உள்ளன. முக்கியமானவை: ${items.take(3).joinToString("; ")}"
            else "You have ${items.size} recent notifications. Here are the latest: ${items.take(3).joinToString("; ")}"
    }

    private fun reminder(ctx: Context, a: JSONObject, tamil: Boolean): String? {
        // Blank or missing text becomes "Reminder".
        val text = a.optString("text", "").ifBlank { "Reminder" }
        var ts = 0L
        val w = a.optString("when", "")
        if (w.isNotBlank()) {
            try {
                // The pattern is parsed in the device's default time zone. Any parse failure
                // leaves ts at 0.
                ts = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).parse(w)?.time ?: 0L
            } catch (e: Exception) { }
        }
        // "minutes_from_now" is used only when "when" is missing or unparsable. For example, 15
        // gives now plus 900000 ms.
        if (ts == 0L && a.has("minutes_from_now")) ts = System.currentTimeMillis() + a.optLong("minutes_from_now") * 60_000
        // A zero or past time, including one from negative minutes, is rejected with a request to
        // repeat.
        if (ts <= System.currentTimeMillis()) return if (tamil) "நேரத்தைப் புரிந்துகொள்ள முடியவில்லை. மீண்டும் சொல்லுங்கள்."
            else "I couldn't understand the time. Please say it again."
        // The reminder is stored first to obtain its id, and that id is passed to the scheduler.
        val id = Memory.addReminder(ts, text)
        Reminders.schedule(ctx, id, ts, text)
        return null
    }
}

/*
 * The rules the classic jobs rest on: LocalParser (English, Tamil, Tanglish), Tamil detection, the
 * wake-word variants and the launcher-label scoring of findPackage.
 */
package com.brimelix.assistant

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassicRulesTest {

    /**
     * Turns a parse into a flat list: the action first, then each argument as "key=value", sorted
     * so that map order never affects the comparison. It returns null when LocalParser.parse finds
     * no rule. With simple=true only the strict rules apply; with false the loose ones are tried
     * too.
     */
    private fun parsed(text: String, simple: Boolean = true) =
        LocalParser.parse(text, simple)?.let { listOf(it.action) + it.args.keys().asSequence().map { k -> "$k=${it.args.get(k)}" }.sorted() }

    @Test
    fun localParserRulesInEnglishTamilAndTanglish() {
        // Phrases and the parse each one must give. A known app name comes back in its own
        // capitalisation ("whatsapp" gives "WhatsApp"), while other names ("camera", "கேமரா") stay
        // as spoken. Tamil "play YouTube" with no song falls back to the query "Tamil songs".
        val cases = mapOf(
            "undo pannu" to listOf("undo"),
            "where am i" to listOf("location"),
            "நான் எங்கே இருக்கிறேன்" to listOf("location"),
            "good morning jarvis" to listOf("morning_brief"),
            "school ku kelambu" to listOf("school_routine"),
            "youtube la ilayaraja paattu podu" to listOf("youtube", "play=true", "query=ilayaraja paattu"),
            "யூடியூப் போடு" to listOf("youtube", "play=true", "query=Tamil songs"),
            "whatsapp open pannu" to listOf("open_app", "name=WhatsApp"),
            "flashlight off" to listOf("flashlight", "state=off"),
            "டார்ச் ஆன்" to listOf("flashlight", "state=on"),
            "unmute" to listOf("volume", "mode=unmute"),
            "volume full" to listOf("volume", "mode=max"),
            "sound kammi pannu" to listOf("volume", "mode=down"),
            "சத்தம் கூட்டு" to listOf("volume", "mode=up"),
            "மணி என்ன" to listOf("time"),
            "battery" to listOf("battery"),
            "go home" to listOf("home"),
            "பின்னால் போ" to listOf("back"),
            "wifi off" to listOf("wifi", "state=off"),
            "bluetooth on" to listOf("bluetooth", "state=on"),
            "please open camera" to listOf("open_app", "name=camera"),
            "instagram thira" to listOf("open_app", "name=instagram"),
            "கேமரா திற" to listOf("open_app", "name=கேமரா"),
        )
        // The phrase is the assertion message, so a failing case names itself.
        for ((text, want) in cases) assertEquals(text, want, parsed(text))
        // The loose rules come only after the model: YouTube search and calls.
        assertNull(parsed("search ilayaraja on youtube"))
        assertEquals(listOf("youtube", "play=true", "query=ilayaraja"), parsed("search ilayaraja on youtube", false))
        assertEquals(listOf("call", "to=amma"), parsed("call amma", false))
        // A bare "volume" has no mode, so even the loose rules return null, while "volume full"
        // above gives max.
        assertNull(parsed("volume", false))
        // Blank input yields null rather than an empty action.
        assertNull(parsed("   "))
    }

    @Test
    fun tamilAndTanglishDetection() {
        // Any Tamil-script character counts, even when the phrase is mixed with English.
        assertTrue(Lang.isTamil("டார்ச் on"))
        assertFalse(Lang.isTamil("turn the torch on"))
        // Digits alone are not Tamil.
        assertFalse(Lang.isTamil("123"))
        // Tanglish is Tamil words in Latin letters: "podu" qualifies, while an English word alone
        // does not.
        assertTrue(Lang.isTanglish("light podu"))
        assertFalse(Lang.isTanglish("lamp"))
    }

    @Test
    fun wakeWordVariants() {
        // findWake returns the index just past the wake word: "Hey " is 4 characters and "Jarvis"
        // is 6, so 10, with the comma left for the command. It returns -1 when no variant is
        // found.
        assertEquals(10, WakeWordService.findWake("Hey Jarvis, open camera"))
        assertEquals(6, WakeWordService.findWake("JARWIS time"))
        // The misspelling "jarvish" is matched whole: 3 + 1 + 7 = 11.
        assertEquals(11, WakeWordService.findWake("hey jarvish open camera"))
        assertEquals("ஜார்விஸ்".length, WakeWordService.findWake("ஜார்விஸ் நேரம்"))
        assertEquals(-1, WakeWordService.findWake("hello there"))
    }

    @Test
    fun findPackageScoresLauncherLabels() {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        // Registers four launcher activities, each under its own package and label, through
        // Robolectric's package manager shadow, so that findPackage has labels to score.
        for ((pkg, label) in listOf("g.maps" to "Google Maps", "maps" to "Maps", "calc" to "Calculator", "yt" to "YouTube")) {
            val c = ComponentName(pkg, "$pkg.Main")
            pm.addActivityIfNotPresent(c)
            pm.addIntentFilterForActivity(c, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            // nonLocalizedLabel sets the label findPackage reads for each activity.
            pm.getInternalMutablePackageInfo(pkg).activities!!.forEach { it.nonLocalizedLabel = label }
        }
        // "maps" equals "Maps" and is also contained in "Google Maps"; the exact label must win.
        assertEquals("maps", Actions.findPackage(app, "maps"))          // exact beats contains
        assertEquals("g.maps", Actions.findPackage(app, "google"))      // starts with
        // Here the label sits inside a longer query, the reverse of a contains match.
        assertEquals("calc", Actions.findPackage(app, "the calculator app")) // label inside the query
        assertEquals("yt", Actions.findPackage(app, "யூடியூப்"))          // Tamil alias
        assertNull(Actions.findPackage(app, "spotify"))
        // Punctuation only matches no label.
        assertNull(Actions.findPackage(app, "!!"))
    }
}

/*
 * Explains what is on the screen: reads the active window's text through the accessibility service
 * and asks Brain the user's question about it (or for a short explanation), in spoken Tamil or
 * English. Without the service it opens its settings and says so; it blocks on the model call.
 */
package com.brimelix.assistant

import android.content.Context
import android.content.Intent
import android.provider.Settings

object ScreenHelper {

    fun explain(ctx: Context, question: String, tamil: Boolean): String? {
        val svc = JarvisAccessibilityService.instance ?: run {
            ctx.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return if (tamil) "திரையைப் படிக்க அணுகல்தன்மை சேவையை இயக்கவும். செட்டிங்ஸைத் திறந்துள்ளேன்."
                else "To read the screen I need the Accessibility service. I opened the settings for you."
        }
        val screen = svc.screenText()
        if (screen.isBlank()) return if (tamil) "திரையில் படிக்கக்கூடிய எதுவும் இல்லை." else "I can't read anything on the screen."
        val ask = question.ifBlank { "Explain briefly what is on this screen." }
        val (answer, error) = Brain.ask("This is the text on the user's phone screen:\n$screen\n\n" +
            "$ask\nAnswer in two or three short spoken sentences in ${if (tamil) "Tamil (Tamil script)" else "English"}.")
        return answer ?: Brain.friendlyError(error, tamil)
    }
}

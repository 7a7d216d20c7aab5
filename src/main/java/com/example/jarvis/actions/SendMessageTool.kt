/*
 * Prepares an SMS rather than sending it. It cleans the number and asks again when input is
 * missing. Once the user confirms, it opens the messaging app with the text filled in and reports
 * the result as unverified, because pressing Send is left to the user.
 */
package com.example.jarvis.actions

import android.content.Intent
import android.net.Uri
import com.example.jarvis.core.Confirm
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import org.json.JSONObject

/**
 * Opens the messaging app pre-filled. The user presses Send.
 */
class SendMessageTool : Tool {
    override val name = "send_message"
    override val description =
        "Prepare a text message (SMS) to a phone number. The user is asked to confirm " +
            "first and presses Send themselves."
    override val parameters = Schema.obj(
        arrayOf(
            "to" to Schema.str("Phone number, e.g. +15555550100"),
            "text" to Schema.str("The message"),
        ),
        listOf("to", "text"),
    )

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        // Keeps only digits and '+', so "+1 (555) 555-0100" becomes "+15555550100".
        val to = args.optString("to").filter { it.isDigit() || it == '+' }
        val text = args.optString("text")
        // Fewer than five characters after filtering, or blank text, counts as missing input and
        // asks the user instead of failing.
        if (to.length < 5 || text.isBlank()) return Outcome.ask("send message", "I need a phone number and the message text.")
        // The lambda builds and launches the intent, and Confirm.request decides whether and when
        // it runs.
        return Confirm.request("send_message", "Send a message to $to?", text) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$to"))
                .putExtra("sms_body", text)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.app.startActivity(intent)
            Outcome.unverified(
                "message to $to",
                "the messaging app is open with your text; press Send to deliver it",
            )
        }
    }
}

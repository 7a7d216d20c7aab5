/*
 * Keeps the routine list in step with the morning_brief_enabled setting: sync finds routines whose
 * text equals TEXT, adds one prompt routine when the setting is on and none exists, and removes
 * every match when it is off, so calling it repeatedly never creates duplicates.
 */
package com.example.jarvis.core.routines

import com.example.jarvis.Services
import org.json.JSONObject
import java.time.ZoneId

/**
 * Optional daily morning brief ("morning_brief_enabled", default on): a recurring `prompt` routine
 * at 07:30 daily that runs a short brief through the normal assistant turn and notifies the result.
 */
object MorningBrief {

    /** The exact routine text we own — used to find ours so it is added or removed only once. */
    const val TEXT = "Give me a short morning briefing: today's date, anything in my reminders and notes, and one useful thing to know for today."

    fun sync() {
        val engine = Services.routines
        val existing = engine.list().filter { it.optString("text") == TEXT }
        if (Services.config.bool("morning_brief_enabled", true)) {
            if (existing.isEmpty()) {
                // The daily 07:30 schedule is expressed as a weekly rule with days 1 through 7,
                // built in the system default zone.
                val rule = Rules.fromArgs(
                    JSONObject().put("type", "weekly").put("time", "07:30").put("days", "1,2,3,4,5,6,7"),
                    ZoneId.systemDefault(),
                )
                engine.add("prompt", TEXT, rule)
            }
        } else for (r in existing) engine.remove(r.getString("id"))
    }
}

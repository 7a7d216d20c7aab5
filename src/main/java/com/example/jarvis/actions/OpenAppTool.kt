/*
 * Finds a launcher activity whose label contains the requested name, ignoring case, and starts
 * that package's launch intent. The result is reported as unverified because only the launch
 * request is sent.
 */
package com.example.jarvis.actions

import android.content.Intent
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Schema
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import org.json.JSONObject
import kotlin.collections.listOf

/** Open an installed app by name; an exact label match wins over a partial one. */
class OpenAppTool : Tool {
    override val name = "open_app"
    override val description = "Open an installed app by its name, e.g. 'Maps', 'Spotify'."
    override val parameters = Schema.obj(
        "app_name" to Schema.str("The app's name as shown on the home screen"),
        required = listOf("app_name")
    )

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val wanted = args.optString("app_name").trim().lowercase()
        if (wanted.isBlank()) return Outcome.failed("open app", "no app name")
        val pm = ctx.app.packageManager
        val all = pm.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
        // Labels are filtered by substring and then stably sorted so an exact match comes first.
        // For "maps", an app labelled "Maps" beats "Google Maps" even if listed later, and partial
        // matches keep the query's order.
        val match = all.map { it.loadLabel(pm).toString() to it.activityInfo.packageName }
            .filter { it.first.lowercase().contains(wanted) }
            .sortedBy { if (it.first.lowercase() == wanted) 0 else 1 }
            .firstOrNull()
            ?: return Outcome.failed("open app", "no installed app matches '$wanted'")
        val launch = pm.getLaunchIntentForPackage(match.second)
            ?: return Outcome.failed("open app", "${match.first} has no launch screen")
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity may be started from a context that
        // is not an activity.
        ctx.app.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // Android doesn't confirm which activity came to the foreground.
        return Outcome.unverified("open ${match.first}",
            "launch request sent; Android does not confirm the app came to the front")
    }
}

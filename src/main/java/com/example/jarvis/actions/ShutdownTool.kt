/*
 * Closes the assistant by calling the hook stored in Services.onShutdown, and reports failure when
 * no hook is set.
 */
package com.example.jarvis.actions

import com.example.jarvis.Services
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import org.json.JSONObject

/**
 * Closes the assistant through the shutdown hook of the open app window.
 */
class ShutdownTool : Tool {
    override val name = "shutdown_jarvis"
    override val description =
        "Close the assistant when the user says goodbye or asks it to shut down."

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val hook = Services.onShutdown
            ?: return Outcome.failed("shutdown", "the app window is not open")
        // The hook runs before the reply is built, so the returned "shutting down" outcome follows
        // the start of the shutdown.
        hook()
        return Outcome.done("shutting down")
    }
}

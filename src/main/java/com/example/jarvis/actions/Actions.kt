/*
 * Registers the built-in tool set into a registry in list order; Services calls it before plugins
 * are loaded into the same registry.
 */
package com.example.jarvis.actions

import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolRegistry

/** Wires the tool catalog. */
object Actions {
    fun registerAll(into: ToolRegistry) {
        val tools = listOf(
            WebSearchTool(), FetchPageTool(), WeatherTool(), NotesTool(), WriteFileTool(),
            OpenAppTool(), SystemMonitorTool(), SendMessageTool(), ReminderTool(),
            RoutinesTool(), MemoryTool(), TasksTool(), UndoTool(),
            BrowserTool(), YouTubeTool(),
            VideoPlayerTool(), FlightFinderTool(), DeviceSettingsTool(),
            FileControllerTool(), FileProcessorTool(), CodeHelperTool(),
            DevAgentTool(), ImageUnderstandTool(), ShutdownTool())
        // Each tool is a fresh instance, added one at a time.
        for (tool in tools) into.register(tool)
    }
}

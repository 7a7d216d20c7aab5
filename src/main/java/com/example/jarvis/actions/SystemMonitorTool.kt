/*
 * Reads battery, memory and storage figures from Android system services and formats them together
 * into one outcome string for the assistant.
 */
package com.example.jarvis.actions

import android.app.ActivityManager
import android.content.Context
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs
import com.example.jarvis.core.Outcome
import com.example.jarvis.core.Tool
import com.example.jarvis.core.ToolContext
import org.json.JSONObject

class SystemMonitorTool : Tool {
    override val name = "system_monitor"
    override val description = "Report this phone's battery level, free memory and free storage."

    override suspend fun run(args: JSONObject, ctx: ToolContext): String {
        val bm = ctx.app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage from 0 to 100.
        val level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val charging = bm.isCharging
        val info = ActivityManager.MemoryInfo()
        (ctx.app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        // Measures the filesystem that holds the data directory, where app data lives.
        val st = StatFs(Environment.getDataDirectory().path)
        return Outcome.done(
            "system status",
            "battery" to "$level%${if (charging) " (charging)" else ""}",
            "memory_free" to "${info.availMem / 1048576} MB of ${info.totalMem / 1048576} MB",
            "storage_free" to "${st.availableBytes / (1024 * 1024 * 1024)} GB of ${st.totalBytes / (1024 * 1024 * 1024)} GB",
        )
    }
}

/*
 * The HUD palette: fixed dark surfaces and text colours around one accent. The accent (cyan and
 * its dim shade) is Compose state set from the ui_color setting, so every screen that draws with
 * it redraws when the colour changes.
 */
package com.example.jarvis.gui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

object C {
    val bg = Color(0xFF03080F)
    val panel = Color(0xFF0A1624)
    val edge = Color(0xFF1B3346)
    val text = Color(0xFFE3F4FF)
    val textDim = Color(0xFF7B93A6)
    val amber = Color(0xFFFFB020)
    val green = Color(0xFF2BE0A0)
    val red = Color(0xFFFF4D5E)

    /** The accent; #00d4ff until a setting says otherwise. */
    var cyan by mutableStateOf(Color(0xFF00D4FF))
        private set
    val cyanDim: Color get() = cyan.copy(alpha = 0.35f)

    /**
     * The accent as typed in settings (#RRGGBB). Text that is not a colour yet, such as "#00d"
     * while typing, is stored but leaves the accent as it was.
     */
    var accent: String = "#00d4ff"
        set(value) {
            field = value
            runCatching { android.graphics.Color.parseColor(value.trim()) }.getOrNull()?.let { cyan = Color(it) }
        }
}

/*
 * Wraps content in a dark Material colour scheme built from fixed colours and can enlarge the
 * whole UI by multiplying the current screen density before anything below it is measured.
 */
package com.example.jarvis.gui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/** Material theme bound to the Jarvis palette, with optional UI scale (density boost). */
@Composable
fun JarvisTheme(scale: Float = 0f, content: @Composable () -> Unit) {
    val base = LocalDensity.current
    // Scales below 0.5 fall back to 1; larger ones are capped at 3.
    val s = if (scale >= 0.5f) scale.coerceAtMost(3f) else 1f
    // Only density is multiplied, so dp sizes and sp text both grow by s while the font scale
    // stays as it was. For example, base density 2.75 with scale 1.5 gives 4.125, while scale 0.3
    // or the default 0 leaves 2.75.
    val scaledDensity = Density(base.density * s, base.fontScale)

    // The density is provided outside MaterialTheme, so the theme and all of its content read the
    // scaled value.
    CompositionLocalProvider(LocalDensity provides scaledDensity) {
        MaterialTheme(
            colorScheme = darkColorScheme(
                primary = C.cyan,
                onPrimary = C.bg,
                secondary = C.amber,
                background = C.bg,
                onBackground = C.text,
                surface = C.panel,
                onSurface = C.text,
                error = C.red,
                outline = C.edge,
            ),
            content = content,
        )
    }
}

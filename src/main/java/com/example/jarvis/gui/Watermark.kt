/*
 * Draws a full-width footer strip: a 1 dp horizontal gradient rule sits above one centred line of
 * the constant text. The caller's modifier is applied before the width and background, so any
 * placement or padding it carries wraps the whole strip, and the column's background fills behind
 * both children.
 */
package com.example.jarvis.gui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.jarvis.gui.theme.C

// Constant creator watermark.
const val WATERMARK_TEXT =
    "CREATED BY ALEX SAMPLE  /  INSTA - sample_user"

/**
 * A full-width watermark strip: a thin gradient line above a single line of centred text.
 */
@Composable
fun WatermarkFooter(modifier: Modifier = Modifier) {
    // Children stack in source order, so the separator is always above the text, and
    // Arrangement.Top keeps both at the top if the caller gives the strip extra height.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(C.bg),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Thin gradient separator above the text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color.Transparent,
                            C.cyan.copy(alpha = 0.55f),
                            Color.Transparent,
                        ),
                    ),
                ),
        )
        // maxLines = 1 keeps the footer one line tall, so text wider than the screen is cut off
        // rather than wrapped. Its colour uses the same 0.55 alpha as the gradient's middle stop,
        // so the rule and text match in strength.
        Text(
            text = WATERMARK_TEXT,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 5.dp),
            color = C.cyan.copy(alpha = 0.55f),
            fontFamily = FontFamily.Monospace,
            fontSize = 9.sp,
            letterSpacing = 1.4.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

/*
 * Renders one chat log line as a Compose element, picking one of four looks from the leading
 * prefix of its text. User lines become a right-aligned cyan bubble, tool, task, routine and
 * plugin events a centered amber pill, load and mic messages a centered red notice, and everything
 * else a left-aligned assistant bubble under the uppercased assistant name. Colors come from the
 * theme object C, and the caller supplies the LogLine and the name.
 */
package com.example.jarvis.gui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.jarvis.gui.theme.C.amber
import com.example.jarvis.gui.theme.C.cyan
import com.example.jarvis.gui.theme.C.edge
import com.example.jarvis.gui.theme.C.panel
import com.example.jarvis.gui.theme.C.red
import com.example.jarvis.gui.theme.C.text

// Draws a single chat log line, choosing a layout and styling by the line's prefix.
@Composable
private fun ChatLine(line: LogLine, assistantName: String) {
    val t = line.text
    // Drops everything up to and including the first ": ", so "YOU: hi: there" yields "hi: there".
    // Text without ": " is kept whole.
    val body = if (": " in t) t.substringAfter(": ") else t

    // Branches are tested in order and the prefix checks are case-sensitive, so a line starting
    // "YOU: " never reaches the later checks.
    when {
        t.startsWith("YOU: ") -> Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Right-aligned user bubble, cyan tint, sharp corner on the bottom-right.
            Text(
                body,
                modifier = Modifier
                    .widthIn(max = 300.dp)
                    .background(
                        Brush.horizontalGradient(
                            listOf(cyan.copy(alpha = 0.28f), cyan.copy(alpha = 0.12f))
                        ),
                        RoundedCornerShape(16.dp, 16.dp, 4.dp, 16.dp)
                    )
                    .padding(horizontal = 13.dp, vertical = 9.dp),
                color = text,
                fontSize = 14.sp
            )
        }

        // These prefixes match with no separator required, so any text that merely begins with one
        // of these words, such as "TASKS", also lands in this pill.
        t.startsWith("TOOL") || t.startsWith("TASK") ||
        t.startsWith("ROUTINE") || t.startsWith("PLUGIN") -> Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Only TOOL lines show the stripped body; TASK, ROUTINE and PLUGIN lines keep their
            // full text including the prefix. The 90-character cut happens before the gear is
            // prepended, so a 200-character TOOL body shows the gear plus its first 90 characters.
            Text(
                "⚙  " + (if (t.startsWith("TOOL")) body else t).take(90),
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(amber.copy(alpha = 0.1f))
                    .border(1.dp, amber.copy(alpha = 0.35f), RoundedCornerShape(50))
                    .padding(horizontal = 11.dp, vertical = 4.dp),
                color = amber,
                fontSize = 10.sp,
                fontFamily = FontFamily.Monospace
            )
        }

        // Load and mic messages keep their prefix and are cut to 140 characters. Center alignment
        // keeps wrapped lines centered inside the red notice.
        t.startsWith("LOAD") || t.startsWith("MIC") -> Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                t.take(140),
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(red.copy(alpha = 0.1f))
                    .border(1.dp, red.copy(alpha = 0.35f), RoundedCornerShape(10.dp))
                    .padding(horizontal = 11.dp, vertical = 5.dp),
                color = red,
                fontSize = 10.sp,
                fontFamily = FontFamily.Monospace,
                textAlign = TextAlign.Center
            )
        }

        else -> Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any line not matched above is treated as assistant speech, so unknown prefixes fall
            // here too. The label is the name passed in, uppercased.
            Text(
                assistantName.uppercase(),
                modifier = Modifier.padding(start = 4.dp, bottom = 2.dp),
                color = cyan.copy(alpha = 0.8f),
                fontSize = 9.sp,
                fontFamily = FontFamily.Monospace,
                letterSpacing = 1.5.sp
            )
            // Shows the stripped body, so "ASSISTANT: hello" renders "hello". The sharp top-left
            // corner sits under the name label, mirroring the user bubble's sharp bottom-right
            // corner. The width is capped at 320dp against 300dp for user bubbles.
            Text(
                body,
                modifier = Modifier
                    .widthIn(max = 320.dp)
                    .background(panel.copy(alpha = 0.95f), RoundedCornerShape(4.dp, 16.dp, 16.dp, 16.dp))
                    .border(1.dp, edge, RoundedCornerShape(4.dp, 16.dp, 16.dp, 16.dp))
                    .padding(horizontal = 13.dp, vertical = 9.dp),
                color = text,
                fontSize = 14.sp
            )
        }
    }
}

/*
 * Builds a screen where the user types an image source and an optional question, then turns a
 * button tap or the keyboard's Send action into one text request passed to vm.send. Two remembered
 * strings hold the field contents, and the local analyze function reads both, trims them and swaps
 * in a preset question when none is typed. The layout stacks a header, a placeholder panel that
 * takes the leftover height, the two fields, three action buttons and a provider notice.
 */
package com.example.jarvis.gui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.jarvis.gui.theme.C

@Composable
fun VisionScreen(vm: JarvisViewModel) {
    // Both values are kept across recompositions by remember, and neither is cleared after a send,
    // so the same request can be sent again unchanged.
    var source by remember { mutableStateOf("") }
    var question by remember { mutableStateOf("") }

    // Asks the assistant to analyze the image, falling back to the given question when none is typed.
    fun analyze(defaultQuestion: String) {
        val image = source.trim()
        // With an empty or whitespace-only source nothing is sent and no message is shown, so
        // every button and the Send key do nothing until a source is entered.
        if (image.isBlank()) return
        // A typed question always overrides the button's preset; for example, a question of three
        // spaces trims to blank, so OBJECTS falls back to "Identify the main objects in this
        // image."
        val ask = question.trim().ifBlank { defaultQuestion }
        // The trimmed strings are inserted as they are; source "a.png" with no question, sent
        // through ANALYZE, gives "...source: a.png. question: Describe this image briefly."
        vm.send("Use the screen_process tool to analyze this image. source: $image. question: $ask")
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(C.bg)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween) {
            Column {
                Text("AI VISION", color = C.cyan, fontSize = 20.sp,
                    fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
                Text("IMAGE UNDERSTANDING", color = C.textDim, fontSize = 9.sp,
                    fontFamily = FontFamily.Monospace, letterSpacing = 1.2.sp)
            }
            Icon(Icons.Filled.Visibility, "Vision", tint = C.cyan)
        }

        // weight(1f) gives this panel whatever height the header, fields, buttons and notice leave
        // over, so it shrinks first when space is tight.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .border(1.dp, C.edge, RoundedCornerShape(16.dp))
                .background(
                    Brush.verticalGradient(listOf(C.panel, C.bg)),
                    RoundedCornerShape(16.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(Icons.Filled.Visibility, null, tint = C.cyan.copy(alpha = 0.75f))
                Text("ADD AN IMAGE SOURCE", color = C.cyan, fontSize = 12.sp,
                    fontFamily = FontFamily.Monospace, letterSpacing = 1.sp)
                Text("Paste an HTTPS image link or a file path inside Jarvis's folder below.",
                    color = C.textDim, fontSize = 12.sp)
                Text("Live camera preview is not available in this build.",
                    color = C.textDim, fontSize = 11.sp)
            }
        }

        // This field has no IME action of its own, so only the question field's Send key triggers
        // analysis from the keyboard.
        OutlinedTextField(source, { source = it }, modifier = Modifier.fillMaxWidth(),
            label = { Text("Image source") },
            placeholder = { Text("HTTPS link or file path") },
            singleLine = true)
        OutlinedTextField(question, { question = it }, modifier = Modifier.fillMaxWidth(),
            label = { Text("Question") },
            placeholder = { Text("Optional question about the image") },
            singleLine = true, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { analyze("Describe this image briefly.") }))
        // Each button has weight 1f, so the three share the row width equally, with 5dp gaps
        // between them.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(5.dp)) {
            OutlinedButton(
                onClick = {
                    analyze("Identify the main objects in this image.")
                },
                modifier = Modifier.weight(1f),
            ) { Text("OBJECTS") }
            OutlinedButton(
                onClick = {
                    analyze("Read and transcribe the text in this image.")
                },
                modifier = Modifier.weight(1f),
            ) { Text("READ TEXT") }
            Button(
                onClick = {
                    analyze("Describe this image briefly.")
                },
                modifier = Modifier.weight(1f),
            ) { Text("ANALYZE") }
        }
        // align here uses the enclosing Column's scope, centering just this notice while the other
        // children fill the width.
        Text(
            "Image analysis uses your configured AI provider and may send the image to it.",
            color = C.textDim, fontSize = 10.sp,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
    }
}

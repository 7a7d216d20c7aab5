/*
 * The classic "camera vision" screen. There is no camera in this build, so, like the VISION tab,
 * it takes an image source (an HTTPS link or a file in Jarvis's folder) and sends the assistant a
 * screen_process request with the question: the "question" extra, else the preset of the "task"
 * extra (identify, read, or anything else for a description). The answer is shown below.
 */
package com.brimelix.assistant

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.example.jarvis.Services
import kotlinx.coroutines.launch

class VisionActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Services.ensureInit(this)
        val preset = when (intent.getStringExtra("task") ?: "identify") {
            "identify" -> "Identify the main objects in this image."
            "read" -> "Read and transcribe the text in this image."
            else -> "Describe this image briefly."
        }
        val source = EditText(this).apply { hint = "Image source: HTTPS link or file path"; isSingleLine = true }
        val question = EditText(this).apply { hint = "Question"; setText(intent.getStringExtra("question").orEmpty()) }
        val answer = TextView(this)
        val analyze = Button(this).apply { text = "Analyze" }
        analyze.setOnClickListener {
            val image = source.text.toString().trim()
            if (image.isBlank()) { answer.text = "Enter an image source first."; return@setOnClickListener }
            val ask = question.text.toString().trim().ifBlank { preset }
            answer.text = "Analyzing…"
            lifecycleScope.launch {
                answer.text = Services.assistant.send("Use the screen_process tool to analyze this image. source: $image. question: $ask")
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(TextView(this@VisionActivity).apply { text = "AI VISION\nLive camera preview is not available in this build." })
            addView(source); addView(question); addView(analyze); addView(answer)
        })
    }
}

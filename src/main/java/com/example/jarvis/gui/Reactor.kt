/*
 * Draws the assistant's animated centerpiece on a Compose Canvas, either a rotating reactor or a
 * simple face, chosen by a style string. Each drawing composable owns an infinite transition whose
 * animated floats are read inside its Canvas lambda, so every frame redraws with the current
 * values. Status picks the accent colour (amber while listening, cyan otherwise) and the animation
 * speeds or shapes. All geometry scales from half the canvas's smaller side, so the drawing fits
 * any size.
 */
package com.example.jarvis.gui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import com.example.jarvis.gui.theme.C

@Composable
fun Reactor(status: Status, modifier: Modifier = Modifier) {
    val t = rememberInfiniteTransition(label = "reactor")

    // Runs linearly from 0 to 360 and then restarts, taking 2.5 s per cycle while thinking and 9 s
    // otherwise.
    val spin by t.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            tween(
                durationMillis = when (status) {
                    Status.THINKING -> 2500
                    else -> 9000
                },
                easing = LinearEasing,
            ),
        ),
        label = "spin",
    )

    // Swings between 0.82 and 1 and back, 450 ms each way while speaking and 1500 ms otherwise; it
    // scales both the halo and the core.
    val pulse by t.animateFloat(
        initialValue = 0.82f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = if (status == Status.SPEAKING) 450 else 1500),
            RepeatMode.Reverse,
        ),
        label = "pulse",
    )

    val accent = if (status == Status.LISTENING) C.amber else C.cyan

    Canvas(modifier = modifier) {
        val center = this.center
        // The radius of the largest centred circle; a 300×200 canvas gives 100.
        val maxR = size.minDimension / 2f

        drawCircle(
            color = accent.copy(alpha = 0.10f),
            radius = maxR * 0.95f * pulse,
            center = center,
        )

        drawCircle(
            color = accent,
            radius = maxR * 0.28f * pulse,
            center = center,
        )

        val rings = 3
        for (i in 0 until rings) {
            // Rings sit at 0.50, 0.67 and 0.84 of maxR.
            val radius = maxR * (0.50f + 0.17f * i)
            val direction = if (i % 2 == 0) 1f else -1f
            // Each ring turns at (i+1)·0.6 times spin, in alternating directions; at spin 100 the
            // angles are 60, -120 and 180 degrees.
            val angle = spin * (i + 1) * 0.6f * direction

            val save = drawContext.size
            // Saving before the rotation and restoring in finally keeps one ring's rotation from
            // carrying into the next ring or into later drawing.
            drawContext.canvas.save()
            try {
                drawContext.transform.rotate(angle, center)

                // Outer rings fade: the arc alpha is 0.9, 0.7, 0.5 and the second arc's alpha is
                // 0.5, 0.4, 0.3.
                val ringColor = accent.copy(alpha = 0.9f - i * 0.20f)
                drawArc(
                    color = ringColor,
                    startAngle = 0f,
                    sweepAngle = 110f,
                    useCenter = false,
                    topLeft = Offset(center.x - radius, center.y - radius),
                    size = Size(radius * 2, radius * 2),
                    style = Stroke(width = 4f),
                )
                val gapColor = accent.copy(alpha = 0.5f - i * 0.10f)
                // A thinner arc opposite the first one, so each ring shows two segments with gaps
                // between them.
                drawArc(
                    color = gapColor,
                    startAngle = 180f,
                    sweepAngle = 70f,
                    useCenter = false,
                    topLeft = Offset(center.x - radius, center.y - radius),
                    size = Size(radius * 2, radius * 2),
                    style = Stroke(width = 2f),
                )
            } finally {
                drawContext.canvas.restore()
                drawContext.size = save
            }
        }
    }
}

@Composable
fun FaceHud(status: Status, modifier: Modifier = Modifier) {
    val t = rememberInfiniteTransition(label = "face")

    // Oscillates quickly and drives the mouth only while speaking.
    val talk by t.animateFloat(
        initialValue = 0.1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = 220),
            RepeatMode.Reverse,
        ),
        label = "talk",
    )
    val glow by t.animateFloat(
        initialValue = 0.4f,
        targetValue = 0.9f,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = 1800),
            RepeatMode.Reverse,
        ),
        label = "glow",
    )

    val accent = if (status == Status.LISTENING) C.amber else C.cyan

    Canvas(modifier = modifier) {
        val c = this.center
        // The face oval spans 1.24r by 2r around the centre.
        val r = size.minDimension / 2f * 0.92f

        drawOval(
            color = accent.copy(alpha = glow * 0.1f),
            topLeft = Offset(c.x - r * 0.62f, c.y - r),
            size = Size(r * 1.24f, r * 2f),
        )
        drawOval(
            color = accent.copy(alpha = glow),
            topLeft = Offset(c.x - r * 0.62f, c.y - r),
            size = Size(r * 1.24f, r * 2f),
            style = Stroke(width = 3f),
        )

        // Eyes narrow to a third of their height while thinking; each is 0.24r wide and centred at
        // ±0.27r from the middle.
        val eyeH = if (status == Status.THINKING) r * 0.04f else r * 0.12f
        for (dx in listOf(-0.27f, 0.27f)) {
            drawOval(
                color = accent,
                topLeft = Offset(c.x + r * dx - r * 0.12f, c.y - r * 0.25f),
                size = Size(r * 0.24f, eyeH),
            )
        }

        // While speaking, with r = 100, the mouth opens between 2.2 and 22 px; the 3 px floor
        // keeps it visible on small canvases.
        val mouthH = if (status == Status.SPEAKING) r * 0.22f * talk else r * 0.03f
        drawOval(
            color = accent.copy(alpha = 0.9f),
            topLeft = Offset(c.x - r * 0.20f, c.y + r * 0.38f),
            size = Size(r * 0.40f, mouthH.coerceAtLeast(3f)),
        )

        drawLine(
            color = accent.copy(alpha = 0.5f),
            start = Offset(c.x, c.y - r * 0.10f),
            end = Offset(c.x, c.y + r * 0.22f),
            strokeWidth = 2f,
        )
    }
}

@Composable
fun Centerpiece(status: Status, style: String, modifier: Modifier = Modifier) {
    // Any style other than exactly "face", including an empty one, shows the reactor.
    if (style == "face") {
        FaceHud(status, modifier)
    } else {
        Reactor(status, modifier)
    }
}

/*
 * Draws a timed splash screen and calls onDone when it finishes. One 3400 ms linear timeline is
 * split by the smoothstep helper into overlapping phases: logo, ring, scan band, HUD, title,
 * progress bar and fade. A separate infinite transition spins the rings and blinks the status
 * text, and it keeps running regardless of the timeline. Every phase is recomputed from the
 * timeline value on each recomposition. A tap anywhere calls onDone straight away.
 */
package com.example.jarvis.gui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.jarvis.gui.theme.C
import com.brimelix.assistant.R
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

// Smoothstep of t over [from, to], clamped to 0..1.
private fun phase(t: Float, from: Float, to: Float): Float {
    // Example: phase(0.3f, 0.1f, 0.5f) gives x = 0.2 / 0.4 = 0.5, so the result is 0.25 * (3 - 1)
    // = 0.5. Any t before from returns 0 and any t after to returns 1.
    val x = ((t - from) / (to - from)).coerceIn(0f, 1f)
    return x * x * (3f - 2f * x)
}

@Composable
fun SplashScreen(onDone: () -> Unit) {
    // Held in remember so the progress survives recomposition; its value runs from 0 to 1 and
    // drives every phase below.
    val timeline = remember { Animatable(0f) }

    // The Unit key makes this effect start once when the screen enters composition. animateTo
    // suspends until the tween completes, so onDone runs only after the full 3400 ms. If the
    // screen leaves composition first, the coroutine is cancelled and this onDone call is never
    // reached.
    LaunchedEffect(Unit) {
        timeline.animateTo(1f, tween(3400, easing = LinearEasing))
        onDone()
    }

    // Reading value during composition makes the screen recompose on every animation frame.
    val t = timeline.value

    val spin = rememberInfiniteTransition(label = "splashSpin")
    // One full turn every 9000 ms, restarting from 0 each time.
    val ringSpin by spin.animateFloat(
        0f, 360f, infiniteRepeatable(tween(9000, easing = LinearEasing)), label = "spin"
    )
    // Alpha moves between 0.4 and 1 and back, 500 ms in each direction.
    val cursorBlink by spin.animateFloat(
        0.4f, 1f, infiniteRepeatable(tween(500), RepeatMode.Reverse), label = "blink"
    )

    // Each window is a fraction of 3400 ms. For example, the fade starts at 0.92 * 3400 ≈ 3128 ms.
    // At t = 0.5 the logo and ring are complete, the scan band is about 68% of the way down, and
    // the HUD is about 16% revealed.
    val logoAppear = phase(t, 0f, 0.25f)
    val ringDraw = phase(t, 0.1f, 0.5f)
    val scanPass = phase(t, 0.3f, 0.62f)
    val hudReveal = phase(t, 0.45f, 0.65f)
    val textReveal = phase(t, 0.55f, 0.8f)
    val progress = phase(t, 0.1f, 0.9f)
    val fadeOut = phase(t, 0.92f, 1f)

    val title = "J.A.R.V.I.S"
    // Reveals the title character by character. The title has 11 characters, so textReveal = 0.5
    // gives 5.5, which truncates to 5 and shows "J.A.R".
    val shown = title.take((title.length * textReveal).toInt().coerceIn(0, title.length))

    // The thresholds test the smoothed progress, not raw t, so each message's on-screen time is
    // not proportional to its range.
    val status = when {
        progress < 0.35f -> "INITIALIZING NEURAL CORE"
        progress < 0.7f -> "CALIBRATING VISUAL SENSORS"
        progress < 0.98f -> "LOADING VOICE SYSTEMS"
        else -> "SYSTEMS ONLINE"
    }

    // The fade alpha sits on the outermost box, so every child, the backdrop included, fades out
    // together over the last 8% of the timeline.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .alpha(1f - fadeOut)
            .background(C.bg)
            .clickable { onDone() },
        contentAlignment = Alignment.Center
    ) {
        // Placed first in the Box so it draws beneath the centred column.
        HudBackdrop(Modifier.fillMaxSize())

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Stacks the 300 dp ring canvas and the 200 dp logo disc on the same centre.
            Box(Modifier.size(300.dp), contentAlignment = Alignment.Center) {
                Canvas(Modifier.size(300.dp)) {
                    val c = center
                    // Half of the canvas's smaller side, so all ring radii below are fractions of
                    // this value.
                    val r = size.minDimension / 2f

                    drawCircle(
                        brush = Brush.radialGradient(
                            listOf(C.cyan.copy(alpha = 0.22f * logoAppear), Color.Transparent),
                            center = c, radius = r
                        ),
                        radius = r, center = c
                    )

                    // A start of -90° is 12 o'clock, and the sweep grows clockwise with ringDraw.
                    // The bounding square has side 1.86r around c, which gives a radius of 0.93r.
                    drawArc(
                        color = C.cyan.copy(alpha = 0.9f),
                        startAngle = -90f,
                        sweepAngle = 360f * ringDraw,
                        useCenter = false,
                        topLeft = Offset(c.x - r * 0.93f, c.y - r * 0.93f),
                        size = Size(r * 1.86f, r * 1.86f),
                        style = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round)
                    )

                    // Turns at half the ring speed in the opposite direction, so the ticks and the
                    // amber arcs move against each other.
                    rotate(-ringSpin * 0.5f, pivot = c) {
                        val track = r * 0.99f
                        // Ticks are 5° apart, so 72 make a full circle. Their count grows with
                        // ringDraw, and they start at angle 0 (3 o'clock), not at the arc's 12
                        // o'clock start.
                        val ticks = (72 * ringDraw).toInt()
                        repeat(ticks) { i ->
                            val a = i * (360f / 72f) * (PI.toFloat() / 180f)
                            // Every sixth tick, one per 30°, is drawn at twice the length. Each
                            // tick runs inward from the track radius.
                            val major = i % 6 == 0
                            val lenIn = if (major) r * 0.07f else r * 0.035f
                            drawLine(
                                color = C.cyan.copy(alpha = 0.5f),
                                start = Offset(c.x + (track - lenIn) * cos(a), c.y + (track - lenIn) * sin(a)),
                                end = Offset(c.x + track * cos(a), c.y + track * sin(a)),
                                strokeWidth = 1.5.dp.toPx()
                            )
                        }
                    }

                    // The two 55° amber arcs start 180° apart, at 20° and 200°, so they stay
                    // opposite each other as they rotate.
                    rotate(ringSpin, pivot = c) {
                        val orbit = r * 0.8f
                        drawArc(
                            C.amber.copy(alpha = 0.85f * ringDraw), 20f, 55f,
                            false, Offset(c.x - orbit, c.y - orbit), Size(orbit * 2, orbit * 2),
                            style = Stroke(2.5.dp.toPx(), cap = StrokeCap.Round)
                        )
                        drawArc(
                            C.amber.copy(alpha = 0.85f * ringDraw), 200f, 55f,
                            false, Offset(c.x - orbit, c.y - orbit), Size(orbit * 2, orbit * 2),
                            style = Stroke(2.5.dp.toPx(), cap = StrokeCap.Round)
                        )
                    }
                }

                // The scale and alpha are applied before the clip, so the border, image and scan
                // band all grow from 60% to full size and fade in together with logoAppear.
                Box(
                    modifier = Modifier
                        .size(200.dp)
                        .scale(0.6f + 0.4f * logoAppear)
                        .alpha(logoAppear)
                        .clip(CircleShape)
                        .background(C.bg)
                        .border(2.dp, C.cyan, CircleShape)
                ) {
                    Image(
                        painter = painterResource(R.drawable.user_eye_photo),
                        contentDescription = "Eye",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // A full-size box drawn between the photo and the HUD overlay, covering the
                    // photo.
                    Box(Modifier.fillMaxSize().background(Color(0x2607121A)))
                    Image(
                        painter = painterResource(R.drawable.ic_jarvis_hud_overlay),
                        contentDescription = "HUD",
                        modifier = Modifier
                            .fillMaxSize()
                            .scale(1.35f - 0.35f * hudReveal)
                            .alpha(hudReveal),
                        contentScale = ContentScale.Fit
                    )

                    Canvas(Modifier.fillMaxSize()) {
                        // Drawn only while the pass is in progress, so no band remains at the top
                        // or bottom edge once it is done.
                        if (scanPass > 0f && scanPass < 1f) {
                            val y = size.height * scanPass
                            // The band reaches 16% of the height above and below y, and its
                            // gradient peaks at y.
                            val band = size.height * 0.16f
                            drawRect(
                                brush = Brush.verticalGradient(
                                    listOf(Color.Transparent, C.cyan.copy(alpha = 0.55f), Color.Transparent),
                                    startY = y - band, endY = y + band
                                ),
                                topLeft = Offset(0f, y - band),
                                size = Size(size.width, band * 2)
                            )
                        }
                    }
                }
            }

            Text(
                text = shown,
                modifier = Modifier.padding(top = 22.dp).height(40.dp),
                color = C.cyan,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 6.sp,
                textAlign = TextAlign.Center
            )

            Text(
                text = status,
                modifier = Modifier.padding(top = 6.dp),
                color = C.textDim.copy(alpha = if (progress < 0.98f) cursorBlink else 1f),
                fontSize = 10.sp,
                fontFamily = FontFamily.Monospace,
                letterSpacing = 2.sp
            )

            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .width(200.dp)
                    .height(3.dp)
                    .clip(CircleShape)
                    .background(C.edge)
            ) {
                // The fill width is progress times the 200 dp track width.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(progress.coerceIn(0f, 1f))
                        .background(
                            Brush.horizontalGradient(listOf(C.cyanDim, C.cyan))
                        )
                )
            }
        }
        // Aligned within the outer Box, not the column, so it stays pinned to the bottom edge and
        // still fades with everything else.
        Text(
            text = "CREATED BY ALEX MORGAN  /  INSTA - example_handle",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(bottom = 22.dp),
            color = C.cyan.copy(alpha = 0.5f),
            fontSize = 9.sp,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 1.4.sp,
            textAlign = TextAlign.Center
        )
    }
}

/*
 * Draws three animated HUD pieces on a Compose Canvas: the layered holographic emblem, a bar
 * waveform, and a full-screen grid backdrop. Each composable owns its own infinite transition, so
 * their animations run on separate clocks and share no state. The animated floats are delegated
 * properties that are read inside the Canvas lambda, so each frame of the transition redraws the
 * canvas. HoloCore and VoiceWave take a Status, which picks the accent colour through accentFor
 * and sets animation speeds and wave amplitude.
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.dp
import com.example.jarvis.gui.theme.C
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/** Accent colour follows the assistant's state — amber while listening, cyan otherwise. */
private fun accentFor(status: Status): Color =
    if (status == Status.LISTENING) C.amber else C.cyan

/**
 * The holographic core drawn at the centre of the HUD. It is a layered emblem —
 * a rotating tick ring, two static structural rings, two counter-rotating groups of
 * arc bands, orbiting nodes, a ripple while the assistant is engaged, and optionally
 * a bright pulsing core. Every layer is driven by an infinite transition.
 */
@Composable
fun HoloCore(status: Status, showCore: Boolean, modifier: Modifier = Modifier) {
    // The transition is remembered across recompositions, and all four animations below run on its
    // clock.
    val transition = rememberInfiniteTransition(label = "holo")

    // THINKING speeds up both spins: one revolution takes 3.5 s instead of 16 s for spinSlow, and
    // 2.6 s instead of 11 s for spinFast.
    val thinking = status == Status.THINKING
    // This runs linearly from 0 to 360 degrees, and 360 draws the same as 0, so restarting the
    // cycle causes no visible jump.
    val spinSlow by transition.animateFloat(
        initialValue = 0f, targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(if (thinking) 3500 else 16000, easing = LinearEasing)),
        label = "spinA",
    )
    // Counting down from 360 to 0 rotates the tick ring counter-clockwise.
    val spinFast by transition.animateFloat(
        initialValue = 360f, targetValue = 0f,
        animationSpec = infiniteRepeatable(tween(if (thinking) 2600 else 11000, easing = LinearEasing)),
        label = "spinB",
    )
    // RepeatMode.Reverse makes the value swing 0.88 → 1 → 0.88 with no snap back. While SPEAKING,
    // each half swing lasts 420 ms instead of 1800 ms.
    val breathe by transition.animateFloat(
        initialValue = 0.88f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(if (status == Status.SPEAKING) 420 else 1800),
            RepeatMode.Reverse,
        ),
        label = "pulse",
    )
    // Ripple — expands outward and fades, cycling continuously.
    val ripple by transition.animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1600, easing = LinearEasing)),
        label = "ripple",
    )

    // The accent is computed once per composition, and every layer below tints from it.
    val accent = accentFor(status)
    // The ripple is drawn for LISTENING, THINKING and SPEAKING, and is skipped only for IDLE.
    val active = status != Status.IDLE

    Canvas(modifier = modifier) {
        val center = this.center
        // Half the shorter side keeps the emblem inside non-square bounds, and every radius below
        // is a fraction of this value.
        val radius = size.minDimension / 2f

        // Soft volumetric bloom behind everything.
        drawCircle(
            brush = Brush.radialGradient(
                listOf(
                    accent.copy(alpha = 0.30f * breathe),
                    accent.copy(alpha = 0.06f),
                    Color.Transparent,
                ),
                center = center,
                radius = radius,
            ),
            radius = radius,
            center = center,
        )

        // Outer telemetry ring — rotating counter-clockwise, broken into ticks with a
        // longer, brighter tick every 30 degrees.
        withTransform({ rotate(degrees = spinFast, pivot = center) }) {
            val ringRadius = radius * 0.95f
            // 72 ticks place one tick every 5 degrees around the ring.
            val ticks = 72
            for (i in 0 until ticks) {
                // Degrees to radians.
                val angle = i * (360f / ticks) * 0.017453292f
                // Every sixth tick is major, so i = 6 lands at 30 degrees and the ring has 12
                // major ticks.
                val major = i % 6 == 0
                // Each tick runs inward from ringRadius, so the outer ends of all ticks line up on
                // one circle and only their inner ends differ.
                val len = radius * if (major) 0.075f else 0.035f
                drawLine(
                    color = accent.copy(alpha = if (major) 0.85f else 0.35f),
                    start = Offset(center.x + (ringRadius - len) * cos(angle), center.y + (ringRadius - len) * sin(angle)),
                    end = Offset(center.x + ringRadius * cos(angle), center.y + ringRadius * sin(angle)),
                    strokeWidth = if (major) 2.5f else 1.5f,
                )
            }
        }

        // Static structural rings — give the emblem hard sci-fi geometry behind the
        // rotating bands.
        drawCircle(accent.copy(alpha = 0.25f), radius = radius * 0.84f, center = center, style = Stroke(width = 1.5f))
        // The ring at 0.84 encloses the outer arc band at 0.76, and this ring at 0.56 sits just
        // inside the inner band at 0.64.
        drawCircle(accent.copy(alpha = 0.18f), radius = radius * 0.56f, center = center, style = Stroke(width = 1.5f))

        // Two counter-rotating groups of arc bands (holographic data rings).
        val arcStroke = radius * 0.045f
        // The three arcs start at 0, 120 and 220 degrees with sweeps of 80, 50 and 80, leaving
        // gaps so the rotation is visible.
        withTransform({ rotate(degrees = spinSlow, pivot = center) }) {
            val arcRadius = radius * 0.76f
            // A square bounding box centred on center, with side 2 × arcRadius, makes the arc
            // circular with radius arcRadius.
            drawArc(
                color = accent.copy(alpha = 0.95f),
                startAngle = 0f, sweepAngle = 80f, useCenter = false,
                topLeft = Offset(center.x - arcRadius, center.y - arcRadius),
                size = Size(arcRadius * 2, arcRadius * 2),
                style = Stroke(width = arcStroke, cap = StrokeCap.Round),
            )
            drawArc(
                color = accent.copy(alpha = 0.55f),
                startAngle = 120f, sweepAngle = 50f, useCenter = false,
                topLeft = Offset(center.x - arcRadius, center.y - arcRadius),
                size = Size(arcRadius * 2, arcRadius * 2),
                style = Stroke(width = arcStroke * 0.6f, cap = StrokeCap.Round),
            )
            drawArc(
                color = accent.copy(alpha = 0.95f),
                startAngle = 220f, sweepAngle = 80f, useCenter = false,
                topLeft = Offset(center.x - arcRadius, center.y - arcRadius),
                size = Size(arcRadius * 2, arcRadius * 2),
                style = Stroke(width = arcStroke, cap = StrokeCap.Round),
            )
        }
        // The negative sign turns this group the opposite way from the outer bands, at 1.6 times
        // their angular rate.
        withTransform({ rotate(degrees = -spinSlow * 1.6f, pivot = center) }) {
            val arcRadius = radius * 0.64f
            drawArc(
                color = accent.copy(alpha = 0.8f),
                startAngle = 30f, sweepAngle = 100f, useCenter = false,
                topLeft = Offset(center.x - arcRadius, center.y - arcRadius),
                size = Size(arcRadius * 2, arcRadius * 2),
                style = Stroke(width = arcStroke * 0.8f, cap = StrokeCap.Round),
            )
            drawArc(
                color = accent.copy(alpha = 0.45f),
                startAngle = 200f, sweepAngle = 60f, useCenter = false,
                topLeft = Offset(center.x - arcRadius, center.y - arcRadius),
                size = Size(arcRadius * 2, arcRadius * 2),
                style = Stroke(width = arcStroke * 0.5f, cap = StrokeCap.Round),
            )
        }

        // Orbiting energy nodes.
        val orbitRadius = radius * 0.70f
        // The three nodes sit 120 degrees apart on a 0.70 orbit. spinSlow × 2 carries them around
        // twice per spinSlow cycle.
        for (i in 0 until 3) {
            // Degrees to radians.
            val angle = (spinSlow * 2f + i * 120f) * 0.017453292f
            val nx = center.x + orbitRadius * cos(angle)
            val ny = center.y + orbitRadius * sin(angle)
            // The larger, translucent accent disc is painted after the white dot, so it also tints
            // the dot.
            drawCircle(Color.White.copy(alpha = 0.9f), radius * 0.022f, Offset(nx, ny))
            drawCircle(accent.copy(alpha = 0.35f), radius * 0.05f, Offset(nx, ny))
        }

        // Ripple — only while the assistant is engaged.
        if (active) {
            // As ripple goes from 0 to 1, the ring grows from 0.30 to 0.85 of radius and its alpha
            // falls from 0.45 to 0. For example, at 0.5 the radius is 0.575 and the alpha is
            // 0.225.
            drawCircle(
                color = accent.copy(alpha = (1f - ripple) * 0.45f),
                radius = radius * (0.30f + ripple * 0.55f),
                center = center,
                style = Stroke(width = 2.5f),
            )
        }

        // The core is drawn last, so it covers the ripple's inner start and the nodes' centre
        // area.
        if (showCore) {
            // Bright breathing energy core.
            val coreR = radius * 0.30f * breathe
            // coreR breathes between 0.264 and 0.30 of radius. The gradient radius matches the
            // drawn circle (1.25 × coreR), so the gradient ends exactly at the edge, at the faint
            // 0.15-alpha accent.
            drawCircle(
                brush = Brush.radialGradient(
                    listOf(
                        Color.White.copy(alpha = 0.95f),
                        accent,
                        accent.copy(alpha = 0.15f),
                    ),
                    center = center,
                    radius = coreR * 1.25f,
                ),
                radius = coreR * 1.25f,
                center = center,
            )
            // Inner geometric halo directly over the core.
            drawCircle(
                accent.copy(alpha = 0.9f),
                radius = radius * 0.38f * breathe,
                center = center,
                style = Stroke(width = 2.5f),
            )
        }
    }
}

/** Animated bar waveform whose height follows the assistant's state — tallest while speaking. */
@Composable
fun VoiceWave(status: Status, modifier: Modifier = Modifier) {
    // This is a separate transition from HoloCore's, so the wave's timing does not depend on the
    // emblem's.
    val transition = rememberInfiniteTransition(label = "wave")
    // phase makes one full 2π turn every 1.2 s. Doubling it below gives two wave cycles per turn.
    val phase by transition.animateFloat(
        initialValue = 0f,
        targetValue = (2 * PI).toFloat(),
        animationSpec = infiniteRepeatable(tween(1_200, easing = LinearEasing)),
        label = "phase",
    )
    val colour = accentFor(status)
    // The when lists each status with no else branch. The amplitude multiplies every bar height,
    // so IDLE bars reach only a tenth of the full swing.
    val amplitude = when (status) {
        Status.LISTENING -> 0.8f
        Status.SPEAKING -> 1f
        Status.THINKING -> 0.35f
        Status.IDLE -> 0.10f
    }
    Canvas(modifier = modifier) {
        // An odd count puts bar 18 exactly at the centre, where the envelope peaks.
        val bars = 37
        val barWidth = size.width / bars
        val stroke = barWidth * 0.45f
        for (i in 0 until bars) {
            // The envelope falls linearly from the middle. Bar 18 gets 1 − 0/18.5 = 1, and bar 0
            // gets 1 − 18/18.5 ≈ 0.027, so edge bars are short and faint.
            val envelope = 1f - abs(i - (bars - 1) / 2f) / (bars / 2f)
            // Shifting the phase by 0.55 radians per bar makes the peaks travel across the row.
            // The result is mapped into the range 0..1.
            val wave = (sin(phase * 2f + i * 0.55f) + 1f) / 2f
            // The 0.15 floor keeps a minimum height. For example, a SPEAKING centre bar at wave =
            // 1 spans the full canvas height.
            val h = (0.15f + 0.85f * wave) * amplitude * envelope * size.height
            // This puts x at the middle of the bar's slot, so the first and last bars do not clip
            // the edges.
            val x = i * barWidth + barWidth / 2f
            // The extra pixel on each end makes a bar with zero height still draw as a small round
            // dot.
            drawLine(
                color = colour.copy(alpha = 0.3f + 0.7f * envelope),
                start = Offset(x, size.height / 2f - h / 2f - 1f),
                end = Offset(x, size.height / 2f + h / 2f + 1f),
                strokeWidth = stroke,
                cap = StrokeCap.Round,
            )
        }
    }
}

/**
 * Backdrop drawn every frame — a faint cyan grid, a slow scanline washing down the
 * screen, and a cyan glow near the top.
 */
@Composable
fun HudBackdrop(modifier: Modifier = Modifier) {
    // The backdrop has its own transition, independent of the core and the wave.
    val transition = rememberInfiniteTransition(label = "backdrop")
    // The scanline moves linearly from top to bottom over 7 s, then restarts at the top.
    val scanSweep by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(7_000, easing = LinearEasing)),
        label = "scan",
    )
    Canvas(modifier = modifier) {
        // Evenly spaced grid of vertical and horizontal lines.
        val grid = C.cyan.copy(alpha = 0.045f)
        // Converting 34 dp to pixels keeps the grid spacing the same physical size on any screen
        // density.
        val step = 34.dp.toPx()
        // Lines start at the edge and continue only while strictly inside the width, so no line is
        // drawn on the far edge itself.
        var x = 0f
        while (x < size.width) {
            drawLine(grid, Offset(x, 0f), Offset(x, size.height), strokeWidth = 1f)
            x += step
        }
        var y = 0f
        while (y < size.height) {
            drawLine(grid, Offset(0f, y), Offset(size.width, y), strokeWidth = 1f)
            y += step
        }

        // Slow scanline washing downward.
        val sweepY = size.height * scanSweep
        // The band is 90 raw pixels, not dp, above and below sweepY.
        val band = 90f
        // The rect spans sweepY ± band, with the gradient transparent at both ends and brightest
        // (alpha 0.09) at sweepY. Near the top and bottom, part of the band falls off the canvas.
        drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(Color.Transparent, C.cyan.copy(alpha = 0.09f), Color.Transparent),
                startY = sweepY - band,
                endY = sweepY + band,
            ),
            topLeft = Offset(0f, sweepY - band),
            size = Size(size.width, band * 2),
        )

        // Cyan glow near the top.
        drawCircle(
            brush = Brush.radialGradient(
                listOf(C.cyan.copy(alpha = 0.10f), Color.Transparent),
                center = Offset(size.width / 2f, size.height * 0.22f),
                radius = size.width,
            ),
            radius = size.width,
            center = Offset(size.width / 2f, size.height * 0.22f),
        )
    }
}

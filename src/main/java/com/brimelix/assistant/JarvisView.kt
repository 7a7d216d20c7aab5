/*
 * Animates a holographic reactor display for the assistant, redrawing itself continuously.
 * setState and setLevel only store inputs. Each onDraw measures elapsed time and eases the colour
 * and a 0..1 level toward targets chosen by the state. It then paints, in order, the background
 * glow, particles, rings, sweep light, spectrum bars, core, corner brackets and text. Finally it
 * calls postInvalidateOnAnimation, so a new frame follows every frame. The sweep gradient must
 * exist from onSizeChanged before it is drawn.
 */
package com.brimelix.assistant

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import java.util.Random
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/** Holographic reactor core that reacts to the assistant state and voice level. */
class JarvisView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) :
    View(ctx, attrs) {

    /**
     * Read every frame to pick the target colour, the level goal and the status label.
     */
    private var state: JState = JState.IDLE

    // target mic level 0..1; decays toward idle when no updates arrive
    private var targetLevel = 0f
    /**
     * Smoothed level that drives the spectrum bar length, the inner arc rotation and the core
     * size.
     */
    private var level = 0f
    /**
     * Seconds accumulated from clamped frame deltas; every rotation and sine wave is driven by it.
     */
    private var time = 0f
    /**
     * Zero means no previous frame, so onDraw uses a fixed 16 ms step instead of a real delta.
     */
    private var lastNs = 0L

    private val C_IDLE = Color.parseColor("#00E5FF")
    private val C_LISTEN = Color.parseColor("#3DFFB0")
    private val C_THINK = Color.parseColor("#FFB300")
    private val C_SPEAK = Color.parseColor("#40C4FF")
    private val BG = Color.parseColor("#050B14")

    /**
     * Displayed colour, blended a little further toward the state colour on each frame.
     */
    private var color = C_IDLE

    /**
     * One Paint shared by all sections; each section sets its own style, width and cap, and clears
     * shader and pathEffect afterwards so later sections do not inherit them.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val txt = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.MONOSPACE
    }
    private val rect = RectF()
    private val tri = Path()
    /**
     * Dash pattern of 16 px drawn and 12 px gap, used only by the dotted ring.
     */
    private val dash = DashPathEffect(floatArrayOf(16f, 12f), 0f)

    // precomputed tick angles, one every 5 degrees
    private val tickCos = FloatArray(72) { kotlin.math.cos((it * 5f) * Math.PI.toFloat() / 180f) }
    /**
     * Entry i holds the angle i*5 degrees, and 72 entries cover 360 degrees; for example, i=18
     * gives 90 degrees, so cos is 0 and sin is 1.
     */
    private val tickSin = FloatArray(72) { kotlin.math.sin((it * 5f) * Math.PI.toFloat() / 180f) }

    /**
     * x and y are fractions of the view size, vx and vy are fractions per second, and ph offsets
     * each particle's alpha flicker.
     */
    private class Particle(var x: Float, var y: Float, val vx: Float, val vy: Float, val r: Float, val ph: Float)
    /**
     * The fixed seed gives the same starting particle layout on every run; the same generator also
     * supplies new x positions when particles wrap.
     */
    private val rnd = Random(7)
    /**
     * vy is always negative (-0.01 to -0.04 per second), so particles rise; vx lies between -0.01
     * and 0.01, and the radius between 1.5 and 4.
     */
    private val parts = Array(48) {
        Particle(rnd.nextFloat(), rnd.nextFloat(),
            (rnd.nextFloat() - 0.5f) * 0.02f, -(0.01f + rnd.nextFloat() * 0.03f),
            1.5f + rnd.nextFloat() * 2.5f, rnd.nextFloat() * 6.28f)
    }

    fun setState(s: JState) {
        state = s
    }

    fun setLevel(l: Float) {
        // Keeps the highest value received since the last frame, clamped to 0..1; for example,
        // setLevel(0.3) followed by setLevel(0.1) leaves 0.3, and onDraw decays it.
        targetLevel = max(targetLevel, l.coerceIn(0f, 1f))
    }

    private var sweep: SweepGradient? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Centred at the origin because it is drawn after translating to the reactor centre; it
        // stays transparent for three quarters of the turn, then ramps to faint white, giving one
        // bright trailing edge.
        sweep = SweepGradient(0f, 0f,
            intArrayOf(0x00FFFFFF, 0x00FFFFFF, 0x38FFFFFF.toInt()), floatArrayOf(0f, 0.75f, 1f))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Forces the next frame to use the fixed first-frame step instead of measuring the time
        // spent detached.
        lastNs = 0L
    }

    /**
     * Replaces only the alpha byte and keeps the RGB; for example, alpha 70 (0x46) on 0xFF00E5FF
     * gives 0x4600E5FF, and out-of-range alphas are clamped.
     */
    private fun withAlpha(col: Int, alpha: Int): Int =
        (col and 0x00FFFFFF) or (alpha.coerceIn(0, 255) shl 24)

    override fun onDraw(c: Canvas) {
        val now = System.nanoTime()
        // The delta is clamped to 1..50 ms, so a 200 ms stall advances the animation by only 0.05
        // s.
        val dt = if (lastNs == 0L) 0.016f else ((now - lastNs) / 1e9f).coerceIn(0.001f, 0.05f)
        lastNs = now
        time += dt

        // state-driven color blend
        val target = when (state) {
            JState.IDLE -> C_IDLE
            JState.LISTENING -> C_LISTEN
            JState.THINKING -> C_THINK
            JState.SPEAKING -> C_SPEAK
        }
        // Blends dt*4 of the way each frame; at 16 ms that is about 6 percent of the remaining
        // difference.
        color = ColorUtils.blendARGB(color, target, min(1f, dt * 4f))

        // level smoothing + synthetic animation per state
        val goal = when (state) {
            // Idle breathes between 0.03 and 0.11; listening follows the mic but never drops below
            // 0.12; thinking swings between 0.1 and 0.3; speaking mixes two sines over about 0.05
            // to 0.85.
            JState.IDLE -> 0.07f + sin(time * 1.6f) * 0.04f
            JState.LISTENING -> max(targetLevel, 0.12f)
            JState.THINKING -> 0.2f + sin(time * 6f) * 0.1f
            JState.SPEAKING -> 0.45f + sin(time * 9f) * 0.25f + sin(time * 17f + 1f) * 0.15f
        }
        // Eases exponentially toward the goal; at dt 0.016 it closes 16 percent of the gap per
        // frame.
        level += (goal - level) * min(1f, dt * 10f)
        // Decays at 1.5 per second, so a peak of 1.0 fades to zero in about 0.67 s without new
        // setLevel calls.
        targetLevel = max(0f, targetLevel - dt * 1.5f)

        val w = width.toFloat()
        val h = height.toFloat()
        val d = resources.displayMetrics.density
        val cx = w / 2f
        val cy = h * 0.36f                     // reactor sits in the upper viewport
        // Reactor radius fits both axes; for example, 1080x1920 gives min(475.2, 556.8) = 475.2.
        val r = min(w * 0.44f, h * 0.29f)

        // ---- background ----
        c.drawColor(BG)
        paint.style = Paint.Style.FILL
        // Glow of radius 2r that fades from the colour at alpha 70 to transparent.
        paint.shader = RadialGradient(cx, cy, r * 2f,
            intArrayOf(withAlpha(color, 70), 0x00000000), null, Shader.TileMode.CLAMP)
        c.drawCircle(cx, cy, r * 2f, paint)
        paint.shader = null

        // drifting particles
        for (pt in parts) {
            pt.x += pt.vx * dt
            pt.y += pt.vy * dt
            // A particle leaving the top re-enters at the bottom with a fresh random x; horizontal
            // exits wrap to the opposite side.
            if (pt.y < 0f) { pt.y = 1f; pt.x = rnd.nextFloat() }
            if (pt.x < 0f) pt.x = 1f
            if (pt.x > 1f) pt.x = 0f
            // Alpha flickers between 10 and 130, offset per particle by ph.
            paint.color = withAlpha(color, (70 + sin(time * 2f + pt.ph) * 60).toInt())
            c.drawCircle(pt.x * w, pt.y * h, pt.r * d * 0.6f, paint)
        }

        // reference cross + outer ring
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        paint.color = withAlpha(color, 40)
        c.drawLine(cx - r * 1.3f, cy, cx + r * 1.3f, cy, paint)
        c.drawLine(cx, cy - r * 1.3f, cx, cy + r * 1.3f, paint)
        c.drawCircle(cx, cy, r * 1.15f, paint)

        // ---- arc reactor rings ----
        rect.set(cx - r, cy - r, cx + r, cy + r)
        // outer segmented ring (spins clockwise)
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = r * 0.028f
        paint.color = withAlpha(color, 230)
        // Turns 28 degrees per second; the three 70-degree arcs are spaced 120 degrees apart.
        c.save(); c.rotate(time * 28f, cx, cy)
        for (k in 0..2) c.drawArc(rect, k * 120f, 70f, false, paint)
        c.restore()

        // tick ring (counter-clockwise)
        paint.strokeCap = Paint.Cap.BUTT
        paint.strokeWidth = 2f
        paint.color = withAlpha(color, 200)
        c.save(); c.rotate(-time * 10f, cx, cy)
        for (i in 0 until 72) {
            // Every sixth tick (one per 30 degrees) reaches inward to 0.82r instead of 0.86r; all
            // ticks end at 0.9r.
            val rr = if (i % 6 == 0) r * 0.82f else r * 0.86f
            c.drawLine(cx + tickCos[i] * r * 0.9f, cy + tickSin[i] * r * 0.9f,
                cx + tickCos[i] * rr, cy + tickSin[i] * rr, paint)
        }
        c.restore()

        // dotted ring
        paint.strokeWidth = 2.5f
        paint.color = withAlpha(color, 170)
        paint.pathEffect = dash
        c.save(); c.rotate(time * 45f, cx, cy)
        c.drawCircle(cx, cy, r * 0.76f, paint)
        c.restore()
        paint.pathEffect = null

        // inner rotating arcs, pushed further by the level
        rect.set(cx - r * 0.62f, cy - r * 0.62f, cx + r * 0.62f, cy + r * 0.62f)
        paint.strokeWidth = r * 0.06f
        paint.color = withAlpha(color, 140)
        // Level adds up to 120 extra degrees of rotation; for example, level 0.5 adds 60.
        c.save(); c.rotate(time * 65f + level * 30f * 4f, cx, cy)
        for (k in 0..3) c.drawArc(rect, k * 90f, 52f, false, paint)   // 4 gapped arcs
        c.restore()

        // inner thin ring
        paint.strokeWidth = 1.5f
        paint.color = withAlpha(color, 120)
        c.drawCircle(cx, cy, r * 0.52f, paint)

        // ---- angular sweep light ----
        sweep?.let {
            c.save()
            c.translate(cx, cy)
            c.rotate(time * 80f)
            paint.style = Paint.Style.FILL
            paint.shader = it
            c.drawCircle(0f, 0f, r * 0.98f, paint)
            paint.shader = null
            c.restore()
        }

        // ---- audio spectrum ring ----
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = max(2f, r * 0.022f)
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = withAlpha(color, 235)
        val bars = 72
        for (i in 0 until bars) {
            val ang = (i.toFloat() / bars) * 2f * Math.PI.toFloat() + time * 0.3f
            // per-bar wobble scaled by the level
            val wob = abs(sin(i * 0.55f + time * 5f))
            // Bars start at 0.42r and grow from 0.03r at level 0 to 0.2r at level 1 with full
            // wobble.
            val len = r * 0.03f + r * 0.17f * level * (0.35f + 0.65f * wob)
            val r1 = r * 0.42f
            val r2 = r1 + len
            c.drawLine(cx + cos(ang) * r1, cy + sin(ang) * r1,
                cx + cos(ang) * r2, cy + sin(ang) * r2, paint)
        }
        paint.strokeCap = Paint.Cap.BUTT

        // ---- core ----
        val coreR = r * 0.26f * (1f + level * 0.06f + sin(time * 3f) * 0.03f)
        paint.style = Paint.Style.FILL
        // Drawn from largest (2.6 coreR, alpha 18) to smallest (coreR, alpha 63), so stacked
        // translucent fills brighten toward the centre.
        for (k in 5 downTo 0) {
            paint.color = withAlpha(color, 18 + (5 - k) * 9)
            c.drawCircle(cx, cy, coreR * (1f + k * 0.32f), paint)
        }
        // Colour moved 80 percent toward white and fully opaque, for the hot centre.
        paint.color = withAlpha(ColorUtils.blendARGB(color, Color.WHITE, 0.8f), 255)
        c.drawCircle(cx, cy, coreR * 0.55f, paint)

        // rotating core triangles
        tri.reset()
        for (k in 0..2) {
            // The -90 offset puts the first vertex straight up at time zero; the triangle turns 25
            // degrees per second.
            val ang = (time * 25f + k * 120f - 90f) * Math.PI.toFloat() / 180f
            val x = cx + cos(ang) * coreR * 0.95f
            val y = cy + sin(ang) * coreR * 0.95f
            if (k == 0) tri.moveTo(x, y) else tri.lineTo(x, y)
        }
        tri.close()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 3f
        paint.color = withAlpha(Color.WHITE, 210)
        c.drawPath(tri, paint)

        // ---- HUD corner brackets ----
        val m = 18f * d
        val len = 30f * d
        paint.strokeWidth = 3f
        paint.color = withAlpha(color, 150)
        // TL
        c.drawLine(m, m, m + len, m, paint); c.drawLine(m, m, m, m + len, paint)
        // TR
        c.drawLine(w - m, m, w - m - len, m, paint); c.drawLine(w - m, m, w - m, m + len, paint)
        // BL
        c.drawLine(m, h - m, m + len, h - m, paint); c.drawLine(m, h - m, m, h - m - len, paint)
        // BR
        c.drawLine(w - m, h - m, w - m - len, h - m, paint); c.drawLine(w - m, h - m, w - m, h - m - len, paint)

        // ---- side telemetry ----
        txt.textSize = 10.5f * d
        txt.color = withAlpha(color, 130)
        // Changes twice per second, so the telemetry numbers step rather than flicker every frame.
        val tick = (time * 2f).toInt()
        val labels = arrayOf("SYS", "NET", "CPU", "MEM", "VOX", "AI")
        for ((i, lb) in labels.withIndex()) {
            val ty = h * 0.10f + i * 17f * d
            txt.textAlign = Paint.Align.LEFT
            // Produces a two-digit number from the tick and the row; for example, tick 1, row 0
            // gives "SYS 37".
            c.drawText("$lb %02d".format((tick * 37 + i * 53) % 100), m + 4f * d, ty, txt)
            txt.textAlign = Paint.Align.RIGHT
            // Masked to 16 bits so the value always fits four hex digits.
            c.drawText("0x%04X".format((tick * 7919 + i * 104729) and 0xFFFF), w - m - 4f * d, ty, txt)
        }

        // ---- labels ----
        txt.textAlign = Paint.Align.CENTER
        txt.textSize = 20f * d
        txt.color = withAlpha(color, 240)
        c.drawText("J.A.R.V.I.S", cx, cy + r * 1.28f, txt)

        txt.textSize = 11f * d
        txt.color = withAlpha(color, 170)
        val status = when (state) {
            JState.IDLE -> "ONLINE"
            JState.LISTENING -> "LISTENING"
            JState.THINKING -> "PROCESSING"
            JState.SPEAKING -> "SPEAKING"
        }
        c.drawText(status, cx, cy + r * 1.28f + 18f * d, txt)

        // Requests the next frame, which keeps the animation loop running.
        postInvalidateOnAnimation()
    }
}

/*
 * Draws a circular progress ring on a Canvas: a full track circle, a gradient arc whose sweep
 * follows progress, and a thin inner circle in the track colour.
 */
package app.ui;

import java.util.List;

public final class RingProgressPainter implements n2.c_2 {
    public final float progress;
    public final long startColor;
    public final long endColor;
    public final long trackColor;

    /**
     * Argument order differs from field order: the track colour comes first and progress last.
     */
    public RingProgressPainter(long trackColor, long startColor, long endColor, float progress) {
        this.trackColor = trackColor;
        this.startColor = startColor;
        this.endColor = endColor;
        this.progress = progress;
    }

    @Override
    public final Object i(Object scope) {
        h0.d_2 drawScope = (h0.d_2) scope;
        o2.i_2.f(drawScope, "$this$Canvas");
        float strokeWidth = drawScope.R(7);
        float two = 2;
        // With R(7) = 7 and R(2) = 2, inset is 2 + 3.5 = 5.5, so a 100 by 100 area gets an 89 by
        // 89 arc at (5.5, 5.5).
        float inset = drawScope.R(two) + strokeWidth / two;
        float width = e0.g_2.d(drawScope.d());
        float doubleInset = inset * two;
        long arcSize = e0.h_2.g(width - doubleInset, e0.g_2.b(drawScope.d()) - doubleInset);
        long topLeft = o0.c_2.j(inset, inset);
        h0.h_2 trackStroke = new h0.h_2(strokeWidth, 0.0f, 0, 0, 30);
        long track = this.trackColor;
        drawScope.n(track, 0.0f, 360.0f, topLeft, arcSize, 1.0f, trackStroke, null, 3);
        long start;
        List colors = b2.m_2.n0(new f0.v_2[]{new f0.v_2(start = this.startColor), new f0.v_2(this.endColor), new f0.v_2(start)});
        // startColor appears at both ends of the gradient list; a progress of 0.25 that e1.r_2.n
        // returns as is gives a 90-degree sweep.
        drawScope.x(new f0.W_2(9205357640488583168L, colors), e1.r_2.n(this.progress, 0.0f, 1.0f) * 360.0f, o0.c_2.j(inset, inset), arcSize, 1.0f,
                new h0.h_2(strokeWidth, 0.0f, 1, 0, 26), null, 3);
        // For the same 100 area, if e0.g_2.c gives 100, the radius is 50 - 5.5 - 7 * 1.6 = 33.3.
        h0.d_2.v0(drawScope, track, e0.g_2.c(drawScope.d()) / two - inset - strokeWidth * 1.6f, 0L, new h0.h_2(drawScope.R(1), 0.0f, 0, 0, 30), 0, 108);
        return a2.A_2.a;
    }
}

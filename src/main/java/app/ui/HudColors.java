/*
 * Holds five packed color values for a heads-up display theme and gives them value semantics. Two
 * instances are equal only when every field matches under f0.v_2.c.
 */
package app.ui;

public final class HudColors {
    public final long hudLine;
    public final long glow;
    public final long panel;
    public final long dim;
    public final long grid;

    public HudColors(long hudLine, long glow, long panel, long dim, long grid) {
        this.hudLine = hudLine;
        this.glow = glow;
        this.panel = panel;
        this.dim = dim;
        this.grid = grid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HudColors)) {
            return false;
        }
        HudColors other = (HudColors) obj;
        // Fields are compared in declaration order, and the first mismatch returns false without
        // checking the rest.
        if (!f0.v_2.c(this.hudLine, other.hudLine)) {
            return false;
        }
        if (!f0.v_2.c(this.glow, other.glow)) {
            return false;
        }
        if (!f0.v_2.c(this.panel, other.panel)) {
            return false;
        }
        if (!f0.v_2.c(this.dim, other.dim)) {
            return false;
        }
        if (!f0.v_2.c(this.grid, other.grid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int ignored = f0.v_2.h;
        // hudLine, glow, panel and dim are folded in that order with 31 passed at each step, then
        // grid is added unmultiplied. This covers the same five fields that equals compares, so
        // equal instances hash alike.
        return Long.hashCode(this.grid) + C.j_2.c(C.j_2.c(C.j_2.c(Long.hashCode(this.hudLine) * 31, 31, this.glow), 31, this.panel), 31, this.dim);
    }

    @Override
    public final String toString() {
        String hudLineText = f0.v_2.i(this.hudLine);
        String glowText = f0.v_2.i(this.glow);
        String panelText = f0.v_2.i(this.panel);
        String dimText = f0.v_2.i(this.dim);
        String gridText = f0.v_2.i(this.grid);
        // The printed label is JarvisExtras, not HudColors, and each field is formatted through
        // f0.v_2.i before it is appended.
        StringBuilder sb = new StringBuilder("JarvisExtras(hudLine=");
        sb.append(hudLineText).append(", glow=").append(glowText).append(", panel=").append(panelText)
                .append(", dim=").append(dimText).append(", grid=");
        return C.j_2.m(sb, gridText, ")");
    }
}

/*
 * Hosts one of two screens: kind 0 calls AgendaUiUtils.AgendaScreen and any other kind calls
 * D1.z_2.l, each with the same stored content, state and onAction plus the current p.
 */
package app.ui;

import app.agenda.ui.AgendaUiUtils;

public final class ScreenHost implements n2.e_2 {
    public final int kind;

    public final DateClickHandler content;

    public final n2.c_2 state;

    public final n2.a_2 onAction;

    public final int flags;

    public ScreenHost(DateClickHandler content, n2.c_2 state, n2.a_2 onAction, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object h(Object obj, Object p1) {
        int kind = this.kind;
        M.p_2 p = (M.p_2) obj;
        // p1 must be a non-null Integer, because the cast and the later getClass or intValue call
        // throw otherwise; its value plays no part in the result.
        Integer changed = (Integer) p1;
        // Recomposes the screen with the stored change flags.
        switch (kind) {
            case 0:
                {
                    changed.getClass();
                    // The stored flags get their lowest bit set before M.d_2.X. For example, flags
                    // 6 becomes 7, and 7 stays 7.
                    int i = M.d_2.X(this.flags | 1);
                    AgendaUiUtils.AgendaScreen(this.content, this.state, this.onAction, p, i);
                    return a2.A_2.a;
                }
            default:
                {
                    changed.intValue();
                    int i2 = M.d_2.X(this.flags | 1);
                    D1.z_2.l(this.content, this.state, this.onAction, p, i2);
                    return a2.A_2.a;
                }
        }
    }
}

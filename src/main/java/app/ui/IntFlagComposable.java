/*
 * Draws one of two UiHelpers pieces with a stored flag value: kind 0 draws the table header and
 * any other kind draws the empty state.
 */
package app.ui;

import app.ui.screens.UiHelpers;

public final class IntFlagComposable implements n2.e_2 {
    public final int kind;
    public final int flags;

    public IntFlagComposable(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object h(Object o, Object o1) {
        int kind = this.kind;
        M.p_2 composer = (M.p_2) o;
        ((Integer) o1).intValue();
        // The second argument is unboxed but its value is never read. Both branches pass flags
        // with bit 0 set through M.d_2.X; for example, flags 4 becomes 5 before the call.
        switch (kind) {
            case 0:
                UiHelpers.showTableHeader(M.d_2.X(flags | 1), composer);
                return a2.A_2.a;
            default:
                UiHelpers.showEmptyState(M.d_2.X(flags | 1), composer);
                return a2.A_2.a;
        }
    }
}

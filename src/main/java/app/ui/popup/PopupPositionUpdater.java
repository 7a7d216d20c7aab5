/*
 * Callback that, on each a() call, asks the popup layout's position provider for a position from
 * the density, popup size, parent layout direction and window size. It stores the result in
 * state.d and returns A_2.a.
 */
package app.ui.popup;

import a2.A_2;

public final class PopupPositionUpdater extends o2.j_2 implements n2.a_2 {
    public final R0.i_2 density;
    public final PopupLayout popupLayout;
    public final long popupSize;
    public final o2.s_2 state;
    public final long windowSize;

    public PopupPositionUpdater(o2.s_2 state, PopupLayout popupLayout, R0.i_2 density, long popupSize, long windowSize) {
        super(0);
        this.state = state;
        this.popupLayout = popupLayout;
        this.density = density;
        this.popupSize = popupSize;
        this.windowSize = windowSize;
    }

    @Override
    public final Object a() {
        PopupLayout layout = this.popupLayout;
        long calculatePosition = layout.getPositionProvider().calculatePosition(this.density, this.popupSize, layout.getParentLayoutDirection(), this.windowSize);
        o2.s_2 longState = this.state;
        // Overwrites the previous value, so the latest call wins.
        longState.d = calculatePosition;
        return A_2.a;
    }
}

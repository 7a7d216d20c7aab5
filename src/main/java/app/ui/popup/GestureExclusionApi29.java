/*
 * Marks the popup's whole width × height area, from its top-left corner, as one system gesture
 * exclusion rectangle.
 */
package app.ui.popup;

import android.graphics.Rect;

public final class GestureExclusionApi29 extends StringMatcher {
    @Override
    public final void apply(PopupLayout popupLayout, int width, int height) {
        popupLayout.setSystemGestureExclusionRects(b2.m_2.o0(new Rect[]{new Rect(0, 0, width, height)}));
    }
}

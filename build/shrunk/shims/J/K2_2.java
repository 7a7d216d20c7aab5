/* The shrinker's merged ViewOutlineProvider classes (J.K2_2(kind)). Kind 1 is a dialog window's
 * (compose-ui's DialogWrapper): a rectangle over the view, fully transparent. */
package J;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class K2_2 extends ViewOutlineProvider {
    public final int kind;

    public K2_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRect(0, 0, view.getWidth(), view.getHeight());
        outline.setAlpha(0.0f);
    }
}

/* The dialog's root view under its own window (compose-ui's DialogLayout, private to its package):
 * wrapContentApplied records whether the window was last set to wrap its content. */
package app.ui.popup;

import android.content.Context;
import android.view.Window;
import android.widget.FrameLayout;

public final class DialogLayout extends FrameLayout {
    public final Window window;
    public boolean wrapContentApplied;

    public DialogLayout(Context context, Window window) {
        super(context);
        this.window = window;
    }
}

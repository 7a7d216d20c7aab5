/* What the dialog and popup windows take from their host: the default secure-flag policy (inherit
 * the host's) and whether the host's window is secure. */
package app.ui.popup;

import android.view.View;
import android.view.WindowManager;

public final class DialogDefaults {
    public static final M.z_2 PLATFORM = (M.z_2) androidx.compose.ui.window.SecureFlagPolicy.Inherit;

    private DialogDefaults() {
    }

    /** True when the window of the view's root has FLAG_SECURE. */
    public static boolean shouldSecure(View view) {
        android.view.ViewGroup.LayoutParams params = view.getRootView().getLayoutParams();
        return params instanceof WindowManager.LayoutParams && (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }
}

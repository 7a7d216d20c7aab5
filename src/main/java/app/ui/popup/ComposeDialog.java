/*
 * Android dialog hosting a composed view. The constructor sets up the window with a DialogLayout
 * as content, then calls updateParameters, which can be called again to reapply the dismiss
 * callback, state, secure flag, layout direction, wrap-content size and soft input mode. Dismissal
 * goes only through onDismiss: cancel does nothing, and a handled touch calls onDismiss when the
 * state allows outside dismissal.
 */
package app.ui.popup;

import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.N_2;

import e1.K_2;

import E2.A_2;

import J.K2_2;

import numbers.NumberUtils;

import java.util.UUID;

public final class ComposeDialog extends b.o_2 {

    public n2.a_2 onDismiss;
    public DialogState dialogState;
    public final View composeView;
    /**
     * Holds only the 0xf0 bits of the window's original soft input mode; updateParameters restores
     * them on SDK levels below 31.
     */
    public final int softInputMode;
    public final DialogLayout dialogLayout;

    public ComposeDialog(n2.a_2 onDismiss, DialogState dialogState, View view, R0.k_2 layoutDirection, R0.b_2 density, UUID uuid) {
        super(new ContextThemeWrapper(view.getContext(), 2131427328));
        if (Build.VERSION.SDK_INT < 31) {
            dialogState.getClass();
        }
        this.onDismiss = onDismiss;
        this.dialogState = dialogState;
        this.composeView = view;
        float f = 8;
        Window window = getWindow();
        if (window != null) {
            this.softInputMode = window.getAttributes().softInputMode & 0xf0;
            // requestFeature must come before the setContentView call below, which Android
            // requires.
            window.requestFeature(1);
            window.setBackgroundDrawableResource(17170445);
            dialogState.getClass();
            e1.r_2.B(window, true);
            Context context = getContext();
            DialogLayout d = new DialogLayout(context, window);
            d.setTag(2131099690, "Dialog:" + uuid);
            d.setClipChildren(false);
            d.setElevation(density.R(f));
            d.setOutlineProvider(new K2_2(1));
            this.dialogLayout = d;
            View decorView = window.getDecorView();
            // The decor view and its descendant groups stop clipping their children.
            ViewGroup viewGroup = null;
            if (decorView instanceof ViewGroup) {
                viewGroup = (ViewGroup) decorView;
            }
            if (viewGroup != null) {
                disableClipRecursively(viewGroup);
            }
            // setContentView runs after the clip pass, so the new DialogLayout is not yet part of
            // the decor tree walked above.
            setContentView(d);
            N_2.k(d, N_2.f(view));
            d.setTag(2131099739, N_2.g(view));
            d.setTag(2131099738, K_2.o(view));
            // The initial parameters are applied only after the layout exists, since
            // updateParameters writes to dialogLayout.
            updateParameters(this.onDismiss, this.dialogState, layoutDirection);
            a.a_2.z(this.f, this, new DialogListener(this, 1));
            return;
        }
        // Reached when getWindow() is null; the final fields softInputMode and dialogLayout are
        // assigned only in the branch above.
        throw new IllegalStateException("Dialog has no window");
    }

    /**
     * Clears clipChildren on the group and recurses into child groups, but does not descend into a
     * DialogLayout, whose own children keep their clipping.
     */
    public static final void disableClipRecursively(ViewGroup viewGroup) {
        viewGroup.setClipChildren(false);
        if (!(viewGroup instanceof DialogLayout)) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                ViewGroup childGroup = null;
                if (childAt instanceof ViewGroup) {
                    childGroup = (ViewGroup) childAt;
                }
                if (childGroup != null) {
                    disableClipRecursively(childGroup);
                }
            }
        }
    }

    /**
     * Empty, so a cancel request closes nothing; closing is left to onDismiss.
     */
    @Override
    public final void cancel() {
    }

    public final void updateParameters(n2.a_2 onDismiss, DialogState dialogState, R0.k_2 layoutDirection) {
        this.onDismiss = onDismiss;
        this.dialogState = dialogState;
        // getClass() throws NullPointerException when dialogState is null, before any window flag
        // changes.
        dialogState.getClass();
        boolean shouldSecure = DialogDefaults.shouldSecure(this.composeView);
        // Code 0 keeps the shouldSecure result, 1 forces secure, 2 forces non-secure, and any
        // other value throws A_2.
        int fromCode = NumberUtils.fromCode(1);
        if (fromCode != 0) {
            if (fromCode == 1) {
                shouldSecure = true;
            } else if (fromCode != 2) {
                throw new A_2();
            } else {
                shouldSecure = false;
            }
        }
        Window window = getWindow();
        o2.i_2.c(window);
        // Mask 8192 limits the change to that one bit: value 8192 sets it, and -8193, its
        // complement, clears it.
        window.setFlags(shouldSecure ? 8192 : -8193, 8192);
        // Ordinal 0 maps to direction 0 and ordinal 1 to direction 1; any further ordinal throws
        // A_2.
        int ordinal = layoutDirection.ordinal();
        int direction = 1;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new A_2();
            }
        } else {
            direction = 0;
        }
        DialogLayout layout = this.dialogLayout;
        layout.setLayoutDirection(direction);
        boolean wrapContent = dialogState.wrapContent;
        // Only a false-to-true change calls setLayout(-2, -2), which is wrap content.
        // wrapContentApplied records the last value, so repeat calls don't resize again.
        if (wrapContent && !layout.wrapContentApplied) {
            Window window2 = getWindow();
            if (window2 != null) {
                window2.setLayout(-2, -2);
            }
        }
        layout.wrapContentApplied = wrapContent;
        if (Build.VERSION.SDK_INT < 31) {
            Window window3 = getWindow();
            if (window3 != null) {
                window3.setSoftInputMode(this.softInputMode);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        // The dismiss callback runs only when super reports the event handled and the state allows
        // outside dismissal.
        if (onTouchEvent && this.dialogState.dismissOnClickOutside) {
            this.onDismiss.a();
        }
        return onTouchEvent;
    }
}

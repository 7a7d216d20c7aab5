/* Restarts JarvisUtils.showConfirmDialog with the same arguments. */
package W1;

import app.calendar.JarvisUtils;

public final class j0_2 implements n2.e_2 {
    public final String title;
    public final String text;
    public final String confirmLabel;
    public final n2.a_2 onConfirm;
    public final n2.a_2 onDismiss;
    public final a2.j_2 secondary;
    public final int changed;
    public final int defaults;

    public j0_2(String title, String text, String confirmLabel, n2.a_2 onConfirm, n2.a_2 onDismiss, a2.j_2 secondary, int changed, int defaults) {
        this.title = title;
        this.text = text;
        this.confirmLabel = confirmLabel;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.secondary = secondary;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        int flags = M.d_2.X(this.changed | 1);
        JarvisUtils.showConfirmDialog(this.title, this.text, this.confirmLabel, this.onConfirm, this.onDismiss, this.secondary, composer, flags, this.defaults);
        return a2.A_2.a;
    }
}

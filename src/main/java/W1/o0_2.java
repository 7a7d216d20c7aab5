/* Restarts JarvisUtils.renderActionButton with the same arguments. */
package W1;

import app.calendar.JarvisUtils;

public final class o0_2 implements n2.e_2 {
    public final String title;
    public final n2.a_2 onBack;
    public final n2.f_2 actions;
    public final int changed;
    public final int defaults;

    public o0_2(String title, n2.a_2 onBack, n2.f_2 actions, int changed, int defaults) {
        this.title = title;
        this.onBack = onBack;
        this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        int flags = M.d_2.X(this.changed | 1);
        JarvisUtils.renderActionButton(this.title, this.onBack, this.actions, composer, flags, this.defaults);
        return a2.A_2.a;
    }
}

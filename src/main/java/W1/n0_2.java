/* Restarts JarvisUtils.renderUppercaseLabel with the same arguments. */
package W1;

import app.calendar.JarvisUtils;

public final class n0_2 implements n2.e_2 {
    public final String text;
    public final Y.q_2 modifier;
    public final int changed;
    public final int defaults;

    public n0_2(String text, Y.q_2 modifier, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        int flags = M.d_2.X(this.changed | 1);
        JarvisUtils.renderUppercaseLabel(this.text, this.modifier, composer, flags, this.defaults);
        return a2.A_2.a;
    }
}

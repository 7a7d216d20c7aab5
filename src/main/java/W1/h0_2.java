/* Restarts JarvisUtils.renderCountCard with the same arguments. */
package W1;

import app.calendar.JarvisUtils;

public final class h0_2 implements n2.e_2 {
    public final String label;
    public final int count;
    public final long color;
    public final Y.q_2 modifier;
    public final int changed;

    public h0_2(String label, int count, long color, Y.q_2 modifier, int changed) {
        this.label = label;
        this.count = count;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        int flags = M.d_2.X(this.changed | 1);
        JarvisUtils.renderCountCard(this.label, this.count, this.color, this.modifier, composer, flags);
        return a2.A_2.a;
    }
}

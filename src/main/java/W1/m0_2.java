/* Restarts JarvisUtils.renderTagChip; kind 0 is its early return (no tag), 1 its end: both restart the same call. */
package W1;

import app.calendar.JarvisUtils;

public final class m0_2 implements n2.e_2 {
    public final app.backup.Category tag;
    public final int changed;
    public final int kind;

    public m0_2(app.backup.Category tag, int changed, int kind) {
        this.tag = tag;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        int flags = M.d_2.X(this.changed | 1);
        JarvisUtils.renderTagChip(this.tag, composer, flags);
        return a2.A_2.a;
    }
}

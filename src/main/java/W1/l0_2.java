/* Restarts JarvisUtils.renderStatusIcon (kind 0 of the shrinker's merged restart class). */
package W1;

import app.calendar.JarvisUtils;

public final class l0_2 implements n2.e_2 {
    public final int changed;
    public final int kind;
    public final app.backup.TaskStatus status;
    public final n2.a_2 onClick;

    public l0_2(int changed, int kind, app.backup.TaskStatus status, n2.a_2 onClick) {
        this.changed = changed;
        this.kind = kind;
        this.status = status;
        this.onClick = onClick;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        int flags = M.d_2.X(this.changed | 1);
        JarvisUtils.renderStatusIcon(this.status, this.onClick, composer, flags);
        return a2.A_2.a;
    }
}

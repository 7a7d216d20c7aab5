/* Restarts JarvisUtils.renderStatusText with the same arguments. */
package W1;

import app.calendar.JarvisUtils;

public final class i0_2 implements n2.e_2 {
    public final app.backup.TaskStatus status;
    public final int size;
    public final int changed;
    public final int defaults;

    public i0_2(app.backup.TaskStatus status, int size, int changed, int defaults) {
        this.status = status;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        int flags = M.d_2.X(this.changed | 1);
        JarvisUtils.renderStatusText(this.status, this.size, composer, flags, this.defaults);
        return a2.A_2.a;
    }
}

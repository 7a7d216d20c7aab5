/* Restarts JarvisUtils.renderTaskCard with the same arguments when its scope is recomposed. */
package W1;

import app.calendar.JarvisUtils;

public final class k0 implements n2.e_2 {
    public final app.backup.Appointment task;
    public final long now;
    public final app.backup.Category tag;
    public final boolean showDate;
    public final n2.a_2 onClick;
    public final n2.a_2 onCycle;
    public final n2.c_2 onStatus;
    public final n2.a_2 onEdit;
    public final n2.a_2 onDelete;
    public final int changed;

    public k0(app.backup.Appointment task, long now, app.backup.Category tag, boolean showDate, n2.a_2 onClick, n2.a_2 onCycle, n2.c_2 onStatus, n2.a_2 onEdit, n2.a_2 onDelete, int changed) {
        this.task = task;
        this.now = now;
        this.tag = tag;
        this.showDate = showDate;
        this.onClick = onClick;
        this.onCycle = onCycle;
        this.onStatus = onStatus;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.changed = changed;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        int flags = M.d_2.X(this.changed | 1);
        JarvisUtils.renderTaskCard(this.task, this.now, this.tag, this.showDate, this.onClick, this.onCycle, this.onStatus, this.onEdit, this.onDelete, composer, flags);
        return a2.A_2.a;
    }
}

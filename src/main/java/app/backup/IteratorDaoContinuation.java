/*
 * Keeps an int in I$0, the repository in L$0 and an Iterator in L$1 between calls; m records the
 * resumed value, sets label's sign bit and calls seedDefaultCategories with itself.
 */
package app.backup;

import java.util.Iterator;

public final class IteratorDaoContinuation extends g2.c_2 {
    public int I$0;
    public AppointmentRepository L$0;
    public Iterator L$1;
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public IteratorDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this$0.seedDefaultCategories(this);
    }
}

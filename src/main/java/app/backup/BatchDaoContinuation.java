package app.backup;

import java.util.Iterator;

public final class BatchDaoContinuation extends g2.c_2 {
    public AppointmentRepository L$0;
    public Iterator L$1;
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public BatchDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    /**
     * Leaves the Iterator in L$1 as is. result takes the resumed value and label gains its sign
     * bit before snackArchiveUndo.
     */
    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this$0.snackArchiveUndo(null, this);
    }
}

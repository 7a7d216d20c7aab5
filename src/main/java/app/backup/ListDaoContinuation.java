package app.backup;

import java.util.ArrayList;

public final class ListDaoContinuation extends g2.c_2 {
    public AppointmentRepository L$0;
    public ArrayList L$1;
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public ListDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    /**
     * Sets the sign bit of label (1 becomes -2147483647) and re-enters snackArchive with nulls
     * and this object.
     */
    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this$0.snackArchive(null, null, this);
    }
}

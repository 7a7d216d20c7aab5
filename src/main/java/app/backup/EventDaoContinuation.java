package app.backup;

import java.util.Iterator;

public final class EventDaoContinuation extends g2.c_2 {
    public Object L$0;
    public Object L$1;
    public Iterator L$2;
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public EventDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    /**
     * The Iterator and the other fields stay untouched. Only result and label's sign bit change
     * before handleClientAction is re-entered.
     */
    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this$0.handleClientAction(null, this);
    }
}

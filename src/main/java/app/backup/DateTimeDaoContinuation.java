package app.backup;

import java.time.LocalDateTime;

public final class DateTimeDaoContinuation extends g2.c_2 {
    public AppointmentRepository L$0;
    public LocalDateTime L$1;
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public DateTimeDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    /**
     * Sets label's sign bit, keeps the LocalDateTime in L$1, and re-enters reschedule with
     * 0L, null and this.
     */
    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this$0.reschedule(0L, null, this);
    }
}

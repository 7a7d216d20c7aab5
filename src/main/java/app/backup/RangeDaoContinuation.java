package app.backup;

public final class RangeDaoContinuation extends g2.c_2 {
    public AppointmentRepository L$0;
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public RangeDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    /**
     * Stores the resumed value, sets label's sign bit (0 becomes -2147483648), and re-enters
     * snooze with zeros.
     */
    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this$0.snooze(0L, 0L, this);
    }
}

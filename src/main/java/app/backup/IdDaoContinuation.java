package app.backup;

public final class IdDaoContinuation extends g2.c_2 {
    public long J$0;
    public AppointmentRepository L$0;
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public IdDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    /**
     * Passes 0L to advanceStatus. J$0 is untouched, since only result and label are written before
     * the call.
     */
    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this$0.advanceStatus(0L, this);
    }
}

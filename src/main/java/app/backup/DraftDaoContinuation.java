package app.backup;

public final class DraftDaoContinuation extends g2.c_2 {
    public AppointmentRepository L$0;
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public DraftDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    /**
     * Stores the resumed value, sets label's sign bit, and re-enters save with this
     * object.
     */
    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this$0.save(null, this);
    }
}

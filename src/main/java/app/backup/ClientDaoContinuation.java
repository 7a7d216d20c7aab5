package app.backup;

public final class ClientDaoContinuation extends g2.c_2 {
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public ClientDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    /**
     * Records the resumed value, sets label's sign bit, and calls addClient again, passing this
     * object.
     */
    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this$0.addClient(null, this);
    }
}

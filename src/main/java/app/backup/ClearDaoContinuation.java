package app.backup;

public final class ClearDaoContinuation extends g2.c_2 {
    public AppointmentRepository L$0;
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public ClearDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Stores the resumed value, sets label's sign bit, and re-enters updateAppointment
        // with three nulls and this object.
        return this$0.updateAppointment(null, null, null, this);
    }
}

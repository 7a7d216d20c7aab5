/*
 * Keeps the repository in L$0 and an AppointmentStatus in L$1; m stores the resumed value, sets
 * label's sign bit and calls setAppointmentStatus with 0L, null and itself.
 */
package app.backup;

public final class ReportDaoContinuation extends g2.c_2 {
    public AppointmentRepository L$0;
    public AppointmentStatus L$1;
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public ReportDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this$0.setAppointmentStatus(0L, null, this);
    }
}

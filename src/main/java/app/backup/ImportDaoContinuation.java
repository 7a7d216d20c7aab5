/*
 * On m, stores the resumed value, sets label's sign bit (0 becomes -2147483648) and calls
 * setClientStatus with 0L, null and itself; the ClientStatus in L$1 is left unchanged.
 */
package app.backup;

public final class ImportDaoContinuation extends g2.c_2 {
    public AppointmentRepository L$0;
    public ClientStatus L$1;
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public ImportDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this$0.setClientStatus(0L, null, this);
    }
}

/*
 * On m, records the resumed value in result, sets label's sign bit (1 becomes -2147483647) and
 * calls upsertClient with null and itself.
 */
package app.backup;

public final class CountDaoContinuation extends g2.c_2 {
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public CountDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this$0.upsertClient(null, this);
    }
}

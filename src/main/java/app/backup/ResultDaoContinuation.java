/*
 * Keeps the repository and a Category in L$0 and L$1; m writes the resumed value to result, sets
 * label's sign bit and calls deleteCategory with null and itself.
 */
package app.backup;

public final class ResultDaoContinuation extends g2.c_2 {
    public AppointmentRepository L$0;
    public Category L$1;
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public ResultDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this$0.deleteCategory(null, this);
    }
}

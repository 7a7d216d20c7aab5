/*
 * Keeps an Object, two Strings and a ClientStatus in L$0 to L$3; m writes only result and label's
 * sign bit, then calls getClientByWhatsApp with three nulls and itself.
 */
package app.backup;

public final class ReminderDaoContinuation extends g2.c_2 {
    public Object L$0;
    public String L$1;
    public ClientStatus L$2;
    public String L$3;
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public ReminderDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this$0.getClientByWhatsApp(null, null, null, this);
    }
}

/*
 * When m is called, stores the resumed value in result, sets label's sign bit and calls
 * generateRecurrences with itself; the LocalDate in L$1 and the Iterator in L$2 are left as they
 * are.
 */
package app.backup;

import java.time.LocalDate;
import java.util.Iterator;

public final class DateDaoContinuation extends g2.c_2 {
    public AppointmentRepository L$0;
    public LocalDate L$1;
    public Iterator L$2;
    public int label;
    public Object result;
    public final AppointmentRepository this$0;

    public DateDaoContinuation(AppointmentRepository dao, g2.c_2 continuation) {
        super(continuation);
        this.this$0 = dao;
    }

    @Override
    public final Object m(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this$0.generateRecurrences(this);
    }
}

/* Restarts JarvisUtils' two-value composables, by kind: 2 showDatePicker, 3 renderInfoRow, 4 showTimePicker. */
package W1;

import app.calendar.JarvisUtils;

import java.time.LocalDate;
import java.time.LocalTime;

public final class t_2 implements n2.e_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int kind;

    public t_2(Object first, Object second, Object third, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        int flags = M.d_2.X(this.changed | 1);
        switch (this.kind) {
            case 2:
                JarvisUtils.showDatePicker((LocalDate) this.first, (n2.c_2) this.second, (n2.a_2) this.third, composer, flags);
                break;
            case 3:
                JarvisUtils.renderInfoRow((String) this.first, (String) this.second, (Y.q_2) this.third, composer, flags);
                break;
            default:
                JarvisUtils.showTimePicker((LocalTime) this.first, (n2.c_2) this.second, (n2.a_2) this.third, composer, flags);
                break;
        }
        return a2.A_2.a;
    }
}

/*
 * Content lambda for a FlowRow that lays out the minute chips and wires each one to a
 * TimeOptionClick, which writes that value into the shared integer state; labels come from
 * DurationLabel kind 0.
 */
package app.ui;

import java.util.Iterator;

/**
 * One chip is emitted per fixed option, 15 to 240 minutes. A chip shows as selected only when
 * state equals its minutes exactly. The chips are disabled for an all-day appointment.
 */
public final class MinuteOptionsRow implements n2.f_2 {
    public final boolean allDay;
    public final M.h0_2 state;

    public MinuteOptionsRow(M.h0_2 state, boolean allDay) {
        this.state = state;
        this.allDay = allDay;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        s.M_2 flowScope = (s.M_2) obj;
        M.p_2 composer = (M.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        o2.i_2.f(flowScope, "$this$FlowRow");
        // Chips are emitted unless the change bits masked with 17 equal 16 and composer.A() is
        // true, in which case composer.O() is called.
        if ((changed & 17) != 16 || !composer.A()) {
            Iterator it = b2.m_2.n0(new Integer[]{15, 30, 45, 60, 90, 120, 180, 240}).iterator();
            while (it.hasNext()) {
                int minutes = ((Number) it.next()).intValue();
                M.h0_2 state = this.state;
                boolean selected = state.g() == minutes;
                composer.T(1633724106);
                boolean changedKeys = composer.f(state) | composer.d(minutes);
                Object onClick = composer.J();
                // The handler stored in the composer is reused unless state or minutes changed or
                // composer.J() returned the M.l_2.a marker.
                if (changedKeys || onClick == M.l_2.a) {
                    onClick = new TimeOptionClick(minutes, state, 0);
                    composer.d0(onClick);
                }
                composer.p(false);
                J.h0_2.c(selected, (n2.a_2) onClick, U.f_2.b(-1736614928, new DurationLabel(minutes, 0), composer), null, !this.allDay, null, null, null, null, null, null, null, composer, 384, 0, 4072);
            }
        } else {
            composer.O();
        }
        return a2.A_2.a;
    }
}

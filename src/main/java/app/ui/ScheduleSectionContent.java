/*
 * Makes exactly one composable call chosen by kind. Kind 0 calls AgendaUiUtils.dayAgenda and kind
 * 1 calls dayTimeline, both for a single LocalDate, while kind 2 calls appointmentList with the
 * appointments and a list of past items. The first constructor takes the kind as its last argument
 * and stores a date in secDate. The second constructor always sets kind 2 and stores the
 * past-items list there, so each cast in h holds only when each constructor is used for its own
 * kinds.
 */
package app.ui;

import app.agenda.ui.AgendaUiUtils;

import java.time.LocalDate;
import java.util.List;

public final class ScheduleSectionContent implements n2.e_2 {
    /**
     * Fixed at construction. Any value other than 0 and 1 falls into the appointmentList branch.
     */
    public final int kind;
    public final DateClickHandler header;
    public final Object secDate; // LocalDate for kinds 0 and 1, list of past items for kind 2
    public final List appointments;
    public final long timeMillis;
    /**
     * Flag word forwarded to the callee with its low bit forced on before M.d_2.X; for example 4
     * becomes 5, and 5 stays 5.
     */
    public final int flags;
    public final n2.c_2 onClick;

    public ScheduleSectionContent(DateClickHandler dateClickHandler, LocalDate localDate, List list, long j, n2.c_2 function1, int i, int i2) {
        kind = i2;
        header = dateClickHandler;
        secDate = localDate;
        appointments = list;
        timeMillis = j;
        onClick = function1;
        flags = i;
    }

    public ScheduleSectionContent(List items, DateClickHandler schedule, List pastItems, long nowMillis, n2.c_2 onItemClick, int appIntervals) {
        this.kind = 2;
        this.appointments = items;
        this.header = schedule;
        this.secDate = pastItems;
        this.timeMillis = nowMillis;
        this.onClick = onItemClick;
        this.flags = appIntervals;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                int updatedFlags = M.d_2.X(this.flags | 1);
                AgendaUiUtils.dayAgenda(this.header, (LocalDate) this.secDate, this.appointments, this.timeMillis, this.onClick, composer, updatedFlags);
                return a2.A_2.a;
            case 1:
                int updatedFlags2 = M.d_2.X(this.flags | 1);
                AgendaUiUtils.dayTimeline(this.header, (LocalDate) this.secDate, this.appointments, this.timeMillis, this.onClick, composer, updatedFlags2);
                return a2.A_2.a;
            default:
                AgendaUiUtils.appointmentList(this.appointments, this.header, (List) this.secDate, this.timeMillis, this.onClick, composer, M.d_2.X(this.flags | 1));
                return a2.A_2.a;
        }
    }
}

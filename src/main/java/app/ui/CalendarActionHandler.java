/*
 * Moves a date, records a chosen agenda entry, or stores text and clears two other states,
 * depending on an integer variant fixed when the handler is built. The roles of state, extra and
 * owner change with that variant, so each branch casts them to the types it needs.
 */
package app.ui;

import app.backup.AgendaEntry;

import java.time.LocalDate;

public final class CalendarActionHandler implements n2.c_2 {
    public final int variant;
    public final M.d0_2 state;
    public final Object extra;
    public final Object owner;

    /**
     * Always builds the default-branch handler, whose cast of owner to M.d0_2 this constructor
     * makes valid.
     */
    public CalendarActionHandler(M.d0_2 state, M.d0_2 extra, M.d0_2 owner) {
        this.variant = 2;
        this.state = state;
        this.extra = extra;
        this.owner = owner;
    }

    public CalendarActionHandler(DateClickHandler dateClickHandler, M.d0_2 state, Object extra, int variant) {
        this.variant = variant;
        this.owner = dateClickHandler;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object i(Object arg) {
        switch (this.variant) {
            case 0:
                long amount = (Long) arg;
                String period = (String) this.state.getValue();
                boolean byDay = o2.i_2.a(period, "day");
                M.V0_2 dateState = (M.d0_2) this.extra;
                // When the "day" check fails and the "week" check holds, amount -2 moves back
                // fourteen days; failing both means months.
                LocalDate shiftedDate = byDay ? ((LocalDate) dateState.getValue()).plusDays(amount) : o2.i_2.a(period, "week") ? ((LocalDate) dateState.getValue()).plusWeeks(amount) : ((LocalDate) dateState.getValue()).plusMonths(amount);
                o2.i_2.c(shiftedDate);
                ((DateClickHandler) this.owner).setDate(shiftedDate);
                return a2.A_2.a;
            case 1:
                AgendaEntry entry = (AgendaEntry) arg;
                o2.i_2.f(entry, "d");
                DateClickHandler dateClickHandler = (DateClickHandler) this.owner;
                dateClickHandler.selectedEntry.setValue(entry);
                // The entry is stored and the state set false before D1.z_2.g runs, so that call
                // sees both.
                this.state.setValue(Boolean.FALSE);
                D1.z_2.g((p1.E) this.extra, dateClickHandler, null);
                return a2.A_2.a;
            default:
                String text = (String) arg;
                o2.i_2.f(text, "it");
                this.state.setValue(text);
                ((M.d0_2) this.extra).setValue(null);
                ((M.d0_2) this.owner).setValue(null);
                return a2.A_2.a;
        }
    }
}

/*
 * Each call to a() sets flagState to false and then passes dismissState to
 * AgendaUi.setBooleanState with true, in that order. The stored kind selects a switch branch, but
 * both branches run the same two steps, so any kind gives the same result.
 */
package app.ui;

import app.agenda.AgendaUi;

public final class ResetFlagAction implements n2.a_2 {
    public final int kind;
    public final M.d0_2 flagState;
    public final M.d0_2 dismissState;

    public ResetFlagAction(M.d0_2 flagState, M.d0_2 dismissState, int n) {
        this.kind = n;
        this.flagState = flagState;
        this.dismissState = dismissState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                Boolean bl = Boolean.FALSE;
                this.flagState.setValue(bl);
                AgendaUi.setBooleanState(this.dismissState, true);
                return a2.A_2.a;
            }
            default: {
                Boolean bl = Boolean.FALSE;
                this.flagState.setValue(bl);
                AgendaUi.setBooleanState(this.dismissState, true);
                return a2.A_2.a;
            }
        }
    }
}

/*
 * Click action that applies a RecurrenceScope to one appointment through
 * AgendaViewModel.applyScope and then calls onDone.
 */
package app.ui;

import app.backup.Appointment;
import app.backup.RecurrenceScope;

public final class ScopeSelectAction implements n2.a_2 {
    public final int kind;
    public final AgendaViewModel viewModel;
    public final Appointment appointment;
    public final n2.a_2 onDone;

    public ScopeSelectAction(AgendaViewModel viewModel, Appointment appointment, n2.a_2 onDone, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.appointment = appointment;
        this.onDone = onDone;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                {
                    // Kind 0 and every kind other than 1 apply THIS; only kind 1 applies SERIES.
                    RecurrenceScope scope = RecurrenceScope.THIS;
                    viewModel.applyScope(appointment, scope);
                    // onDone runs only after applyScope returns, so if applyScope throws, onDone
                    // is never called.
                    onDone.a();
                    return a2.A_2.a;
                }
            case 1:
                {
                    RecurrenceScope scope = RecurrenceScope.SERIES;
                    viewModel.applyScope(appointment, scope);
                    onDone.a();
                    return a2.A_2.a;
                }
            default:
                {
                    RecurrenceScope scope = RecurrenceScope.THIS;
                    viewModel.applyScope(appointment, scope);
                    onDone.a();
                    return a2.A_2.a;
                }
        }
    }
}

/*
 * Wraps one appointment action as a no-argument callback: depending on kind, a() saves the
 * appointment for its whole recurrence series, saves only this occurrence, or hands a new
 * DeleteAppointmentCoroutine to z2.v_2.t together with the view model's scope, and then returns
 * a2.A_2.a.
 */
package app.ui;

import app.backup.Appointment;
import app.backup.RecurrenceScope;

public final class ActionLambda implements n2.a_2 {
    /**
     * Selects the branch in a(): 0 saves with SERIES scope, 1 saves with THIS scope, and any other
     * value takes the delete path.
     */
    public final int kind;
    public final AssistantViewModel viewModel;
    public final Appointment item;

    public ActionLambda(AssistantViewModel assistantViewModel, Appointment appointment, int i2) {
        this.kind = i2;
        this.viewModel = assistantViewModel;
        this.item = appointment;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.viewModel.saveAppointment(this.item, RecurrenceScope.SERIES);
                return a2.A_2.a;
            case 1:
                this.viewModel.saveAppointment(this.item, RecurrenceScope.THIS);
                return a2.A_2.a;
            default:
                AssistantViewModel viewModel = this.viewModel;
                Appointment item = this.item;
                // Runs the work in the view model's coroutine scope
                z2.v_2.t(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new DeleteAppointmentCoroutine(viewModel, item, null), 3);
                return a2.A_2.a;
        }
    }
}

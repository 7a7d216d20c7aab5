/*
 * Click handler that first saves a client's edited name, phone and notes through
 * UiHelpers.saveClientEdits, then runs the wrapped action. The variant field picks a branch, but
 * all three branches do the same two steps, so every variant value behaves alike.
 */
package app.ui;

import app.backup.Client;
import app.ui.screens.UiHelpers;

public final class SequencedAction implements n2.a_2 {
    public final int variant;
    public final n2.a_2 $action;
    public final Client $target;
    public final MainViewModel $vm;
    public final M.d0_2 $name;
    public final M.d0_2 $phone;
    public final M.d0_2 $notes;

    public SequencedAction(n2.a_2 function0, Client client, MainViewModel viewModel, M.d0_2 mutableState, M.d0_2 mutableState2, M.d0_2 mutableState3, int variant) {
        this.variant = variant;
        this.$action = function0;
        this.$target = client;
        this.$vm = viewModel;
        this.$name = mutableState;
        this.$phone = mutableState2;
        this.$notes = mutableState3;
    }

    @Override
    public final Object a() {
        // In each branch the wrapped action runs only after saveClientEdits has returned. If
        // saving throws, the action is not run.
        switch (this.variant) {
            case 0:
                UiHelpers.saveClientEdits(this.$target, this.$vm, this.$name, this.$phone, this.$notes);
                this.$action.a();
                return a2.A_2.a;
            case 1:
                UiHelpers.saveClientEdits(this.$target, this.$vm, this.$name, this.$phone, this.$notes);
                this.$action.a();
                return a2.A_2.a;
            default:
                UiHelpers.saveClientEdits(this.$target, this.$vm, this.$name, this.$phone, this.$notes);
                this.$action.a();
                return a2.A_2.a;
        }
    }
}

/*
 * Holds the arguments for one of three drawing calls and, when invoked with a composer, forwards
 * them to the call chosen by variant. The first constructor carries a client, an appointment, a
 * time and a no-argument callback for variants 0 and 1. The second fixes variant 2 and carries two
 * lists and a one-argument callback. The fields are typed Object so both shapes can share them,
 * and h casts them back per variant.
 */
package app.ui;

import app.backup.Appointment;
import app.backup.Client;
import app.ui.screens.UiHelpers;
import java.util.List;

public final class DialogContent implements n2.e_2 {
    public final int variant;
    public final Object $first;
    public final Object $selected;
    public final long $nowMillis;
    public final Object $onConfirm;
    public final int $$changed;

    public DialogContent(Client client, Appointment appointment, long nowMillis, n2.a_2 onConfirm, int i, int variant) {
        this.variant = variant;
        this.$first = client;
        this.$selected = appointment;
        this.$nowMillis = nowMillis;
        this.$onConfirm = onConfirm;
        this.$$changed = i;
    }

    public DialogContent(List clients, long nowMillis, List selected, n2.c_2 function1, int i) {
        this.variant = 2;
        this.$first = clients;
        this.$nowMillis = nowMillis;
        this.$selected = selected;
        this.$onConfirm = function1;
        this.$$changed = i;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        // Any variant other than 0 or 1 takes the list branch. Its casts fail if the first
        // constructor was given such a variant.
        switch (this.variant) {
            case 0:
                UiHelpers.showAgendaItem((Client) this.$first, (Appointment) this.$selected, this.$nowMillis, (n2.a_2) this.$onConfirm, composer, M.d_2.X(this.$$changed | 1));
                return a2.A_2.a;
            case 1:
                UiHelpers.showClientRow((Client) this.$first, (Appointment) this.$selected, this.$nowMillis, (n2.a_2) this.$onConfirm, composer, M.d_2.X(this.$$changed | 1));
                return a2.A_2.a;
            default:
                // The stored change flags go to each call with the lowest bit set, after passing
                // through M.d_2.X.
                D1.z_2.m((List) this.$first, this.$nowMillis, (List) this.$selected, (n2.c_2) this.$onConfirm, composer, M.d_2.X(this.$$changed | 1));
                return a2.A_2.a;
        }
    }
}

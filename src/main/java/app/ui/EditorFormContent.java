/*
 * Captures the arguments of the clients section and, when invoked with a composer, redraws it by
 * passing them unchanged to UiHelpers.showClientsSection. The second argument of h is ignored. The
 * stored change flags are sent with the lowest bit set, through M.d_2.X.
 */
package app.ui;

import app.backup.Client;
import app.ui.screens.UiHelpers;
import java.util.List;

public final class EditorFormContent implements n2.e_2 {
    public final MainViewModel $repository;
    public final Client $draft;
    public final List $weekdays;
    public final long $timestamp;
    public final n2.a_2 $onSaved;
    public final n2.c_2 $onChange;
    public final n2.a_2 $onDismiss;
    public final int $$changed;

    public EditorFormContent(MainViewModel repository, Client draft, List weekdays, long timestamp, n2.a_2 onSaved, n2.c_2 onChange, n2.a_2 onDismiss, int changed) {
        this.$repository = repository;
        this.$draft = draft;
        this.$weekdays = weekdays;
        this.$timestamp = timestamp;
        this.$onSaved = onSaved;
        this.$onChange = onChange;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        UiHelpers.showClientsSection(this.$repository, this.$draft, this.$weekdays, this.$timestamp, this.$onSaved, this.$onChange, this.$onDismiss, composer, M.d_2.X(this.$$changed | 1));
        return a2.A_2.a;
    }
}

/*
 * Adapts AgendaUi.openEdit into a one-argument n2.c_2 callback with a bound navController and
 * viewModel; NavGraphDestinations creates it to open the editor for an id.
 */
package app.ui;

import app.agenda.AgendaUi;

// Function reference to AppRoot's openEdit, bound to a nav controller and a view model.
public final class OpenEditHandler extends o2.g_2 implements n2.c_2 {
    public final int kind;

    public final MainViewModel viewModel;

    public final p1.E navController;

    /**
     * Every kind stores the same two fields and passes the same arity and descriptor to o2.g_2, so
     * kind only picks which branch runs, not the result.
     */
    public OpenEditHandler(int kind, MainViewModel viewModel, p1.E navController) {
        super(1, o2.h_2.class, "openEdit", "AppRoot$openEdit(Landroidx/navigation/NavHostController;Lcom/brimelix/assistant/ui/MainViewModel;Ljava/lang/Long;)V", 0);
        this.kind = kind;
        switch (kind) {
            default:
                this.navController = navController;
                this.viewModel = viewModel;
                break;
            case 1:
            case 2:
            case 3:
                this.navController = navController;
                this.viewModel = viewModel;
                break;
        }

    }

    @Override
    public final Object i(Object arg) {
        // The argument must be a Long or null. A null cast succeeds and reaches openEdit as null,
        // while any other type throws ClassCastException.
        switch (this.kind) {
            default:
                Long id = (Long)arg;
                AgendaUi.openEdit(this.navController, this.viewModel, id);
                return a2.A_2.a;
            case 1:
                Long id1 = (Long)arg;
                AgendaUi.openEdit(this.navController, this.viewModel, id1);
                return a2.A_2.a;
            case 2:
                Long id2 = (Long)arg;
                AgendaUi.openEdit(this.navController, this.viewModel, id2);
                return a2.A_2.a;
            case 3:
                Long id3 = (Long)arg;
                AgendaUi.openEdit(this.navController, this.viewModel, id3);
                return a2.A_2.a;
        }
    }
}

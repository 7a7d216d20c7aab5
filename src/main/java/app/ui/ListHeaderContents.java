/* The header row of the clients' table ("Planilha") list, as the LazyColumn's first item
 * (ImportCalsListBuilder kind 1): UiHelpers.ClientsTableHeader. */
package app.ui;

import app.ui.screens.UiHelpers;

public final class ListHeaderContents implements n2.f_2 {
    public static final U.a_2 header = new U.a_2(-1404516617, new ListHeaderContents(), false);

    @Override
    public final Object f(Object itemScope, Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.A()) {
            composer.O();
        } else {
            UiHelpers.INSTANCE.ClientsTableHeader(composer, 0);
        }
        return a2.A_2.a;
    }
}

/* A client's click in the client grid (kind 0) or table (kind 1): selects the client, so that its
 * detail sheet opens (UiHelpers.ClientsScreen keeps the selected id). */
package app.ui;

import app.backup.Client;
import app.ui.screens.UiHelpers;

public final class SetClientAction implements n2.a_2 {
    public final int kind;
    public final Client client;
    public final M.i0_2 selection;

    public SetClientAction(Client client, M.i0_2 selection, int kind) {
        this.kind = kind;
        this.client = client;
        this.selection = selection;
    }

    @Override
    public final Object a() {
        UiHelpers.updateSelectedDate(this.selection, this.client.id);
        return a2.A_2.a;
    }
}

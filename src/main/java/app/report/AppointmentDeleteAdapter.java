/* Delete adapter for the clients table (kind 4): deletes a client by its id. */
package app.report;

import app.backup.Client;

import com.brimelix.assistant.data.JarvisDb_Impl;

public final class AppointmentDeleteAdapter extends s1.i_2 {
    public final int kind;

    public AppointmentDeleteAdapter(JarvisDb_Impl database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String d() {
        return "DELETE FROM `clients` WHERE `id` = ?";
    }

    @Override
    public void g(x1.i_2 stmt, Object entity) {
        stmt.o(((Client) entity).id, 1);
    }
}

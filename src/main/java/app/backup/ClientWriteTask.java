/*
 * Writes one Client through the adapter that matches kind, using the database of a dao built with
 * the database constructor. Each branch calls c on the database, runs the write, calls p only
 * after the write returns, and calls j in finally. p is therefore skipped when the write throws.
 * Insert returns the Long from the insert adapter, and delete and update return a2.A_2.a.
 */
package app.backup;

import app.report.AppointmentDeleteAdapter;
import com.brimelix.assistant.data.JarvisDb_Impl;

import java.util.concurrent.Callable;

/**
 * Executa a inserção, exclusão ou atualização de um {@link Client} dentro de uma transação.
 */
public final class ClientWriteTask implements Callable {

    public final int kind; // 0 = INSERT, 1 = DELETE, 2 = UPDATE
    public final ClientDao dao;
    public final Client client;

    public ClientWriteTask(ClientDao dao, Client client, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.client = client;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                s1.s_2 roomDatabase = ((JarvisDb_Impl) dao.database);
                roomDatabase.c();
                try {
                    // The Long from j on the insert adapter becomes the task's result.
                    Long objClient = ((AppointmentInsertAdapter) dao.insertAdapter).j(client);
                    roomDatabase.p();
                    return objClient;
                } finally {
                    roomDatabase.j();
                }
            }
            case 1: {
                s1.s_2 roomDatabase2 = ((JarvisDb_Impl) dao.database);
                roomDatabase2.c();
                try {
                    ((AppointmentDeleteAdapter) dao.deleteAdapter).h(client);
                    roomDatabase2.p();
                    return a2.A_2.a;
                } finally {
                    roomDatabase2.j();
                }
            }
            // Any kind other than 0 or 1 reaches this branch and performs an update.
            default: {
                s1.s_2 roomDatabase3 = ((JarvisDb_Impl) dao.database);
                roomDatabase3.c();
                try {
                    ((AppointmentUpdateAdapter) dao.updateAdapter).h(client);
                    roomDatabase3.p();
                    return a2.A_2.a;
                } finally {
                    roomDatabase3.j();
                }
            }
        }
    }
}

/*
 * Runs a stored query against the dao's database and maps cursor rows into Client objects. It
 * looks up the nine column indexes by name once, then reads the rows. kind selects the result: 0
 * and 1 return a list of all rows, and any other value returns only the first row or null. Every
 * branch closes its cursor in finally. Kind 1 and the single-row branch also call c on the query
 * there, while kind 0 leaves that call to finalize. The dao must come from the database
 * constructor, since call casts its database field.
 */
package app.backup;

import android.database.Cursor;

import app.agenda.Converters;
import com.brimelix.assistant.data.JarvisDb_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Executa consultas de clientes e converte as linhas do cursor em {@link Client}.
 */
public final class ClientQueryTask implements Callable {

    // 0 = lista (consulta liberada na finalização), 1 = lista, outro = um único cliente
    public final int kind;
    public final ClientDao dao;
    public final s1.w_2 query;

    public ClientQueryTask(ClientDao dao, s1.w_2 query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Cases 0 and 1 map rows the same way and differ only in when c is called on the query.
        switch (kind) {
            case 0: {
                Cursor cursorQuery = e0.h_2.v(((JarvisDb_Impl) dao.database), query);
                try {
                    // Column indexes are resolved once before the loop, not once per row.
                    int columnIndex = e0.f_2.l(cursorQuery, "id");
                    int columnIndex2 = e0.f_2.l(cursorQuery, "uid");
                    int columnIndex3 = e0.f_2.l(cursorQuery, "name");
                    int columnIndex4 = e0.f_2.l(cursorQuery, "phone");
                    int columnIndex5 = e0.f_2.l(cursorQuery, "notes");
                    int columnIndex6 = e0.f_2.l(cursorQuery, "status");
                    int columnIndex7 = e0.f_2.l(cursorQuery, "statusChangedAt");
                    int columnIndex8 = e0.f_2.l(cursorQuery, "createdAt");
                    int columnIndex9 = e0.f_2.l(cursorQuery, "updatedAt");
                    // Presized to the cursor's row count. An empty cursor yields an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        long local = cursorQuery.getLong(columnIndex);
                        String local2 = cursorQuery.getString(columnIndex2);
                        String localTag = cursorQuery.getString(columnIndex3);
                        String localFast = cursorQuery.getString(columnIndex4);
                        String notes = cursorQuery.getString(columnIndex5);
                        // The status column is read as a string and mapped to ClientStatus through
                        // Converters.
                        ClientStatus clientStatus = Converters.toClientStatus(cursorQuery.getString(columnIndex6));
                        long statusChangedAt = cursorQuery.getLong(columnIndex7);
                        long createdAt = cursorQuery.getLong(columnIndex8);
                        long updatedAt = cursorQuery.getLong(columnIndex9);
                        // Each row goes through the nine-argument constructor, so its five field
                        // checks apply to database values as well.
                        arrayList.add(new Client(local, local2, localTag, localFast, notes, clientStatus, statusChangedAt, createdAt, updatedAt));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when mapping a row throws. For kind
                    // 0 the query object is left to finalize.
                    cursorQuery.close();
                }
            }
            case 1: {
                Cursor cursorQuery2 = e0.h_2.v(((JarvisDb_Impl) dao.database), query);
                try {
                    int columnIndex10 = e0.f_2.l(cursorQuery2, "id");
                    int columnIndex11 = e0.f_2.l(cursorQuery2, "uid");
                    int columnIndex12 = e0.f_2.l(cursorQuery2, "name");
                    int columnIndex13 = e0.f_2.l(cursorQuery2, "phone");
                    int columnIndex14 = e0.f_2.l(cursorQuery2, "notes");
                    int columnIndex15 = e0.f_2.l(cursorQuery2, "status");
                    int columnIndex16 = e0.f_2.l(cursorQuery2, "statusChangedAt");
                    int columnIndex17 = e0.f_2.l(cursorQuery2, "createdAt");
                    int columnIndex18 = e0.f_2.l(cursorQuery2, "updatedAt");
                    ArrayList arrayList2 = new ArrayList(cursorQuery2.getCount());
                    while (cursorQuery2.moveToNext()) {
                        long local3 = cursorQuery2.getLong(columnIndex10);
                        String uid = cursorQuery2.getString(columnIndex11);
                        String localTag = cursorQuery2.getString(columnIndex12);
                        String localFast = cursorQuery2.getString(columnIndex13);
                        String notes = cursorQuery2.getString(columnIndex14);
                        ClientStatus clientStatus2 = Converters.toClientStatus(cursorQuery2.getString(columnIndex15));
                        long statusChangedAt = cursorQuery2.getLong(columnIndex16);
                        long createdAt = cursorQuery2.getLong(columnIndex17);
                        long updatedAt = cursorQuery2.getLong(columnIndex18);
                        arrayList2.add(new Client(local3, uid, localTag, localFast, notes, clientStatus2, statusChangedAt, createdAt, updatedAt));
                    }
                    return arrayList2;
                } finally {
                    cursorQuery2.close();
                    // c runs after the cursor closes, whether reading succeeded or threw.
                    query.c();
                }
            }
            default: {
                Cursor cursorQuery3 = e0.h_2.v(((JarvisDb_Impl) dao.database), query);
                try {
                    int columnIndex19 = e0.f_2.l(cursorQuery3, "id");
                    int columnIndex20 = e0.f_2.l(cursorQuery3, "uid");
                    int columnIndex21 = e0.f_2.l(cursorQuery3, "name");
                    int columnIndex22 = e0.f_2.l(cursorQuery3, "phone");
                    int columnIndex23 = e0.f_2.l(cursorQuery3, "notes");
                    int columnIndex24 = e0.f_2.l(cursorQuery3, "status");
                    int columnIndex25 = e0.f_2.l(cursorQuery3, "statusChangedAt");
                    int columnIndex26 = e0.f_2.l(cursorQuery3, "createdAt");
                    int columnIndex27 = e0.f_2.l(cursorQuery3, "updatedAt");
                    Client client = null;
                    // Only the first row is read. Extra rows are ignored, and an empty result
                    // returns null.
                    if (cursorQuery3.moveToFirst()) {
                        long id = cursorQuery3.getLong(columnIndex19);
                        String uid = cursorQuery3.getString(columnIndex20);
                        String name = cursorQuery3.getString(columnIndex21);
                        String phone = cursorQuery3.getString(columnIndex22);
                        String notes = cursorQuery3.getString(columnIndex23);
                        ClientStatus clientStatus3 = Converters.toClientStatus(cursorQuery3.getString(columnIndex24));
                        long statusChangedAt = cursorQuery3.getLong(columnIndex25);
                        long createdAt = cursorQuery3.getLong(columnIndex26);
                        long updatedAt = cursorQuery3.getLong(columnIndex27);
                        client = new Client(id, uid, name, phone, notes, clientStatus3, statusChangedAt, createdAt, updatedAt);
                    }
                    return client;
                } finally {
                    cursorQuery3.close();
                    query.c();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 0 calls c here, matching the list branch that skipped it in call. The other
        // kinds already called it in call and defer to Object.finalize.
        switch (kind) {
            case 0:
                query.c();
                return;
            default:
                super.finalize();
                return;
        }
    }
}

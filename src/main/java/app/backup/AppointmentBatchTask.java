/*
 * Runs one of two bulk operations on appointments, chosen by op. The delete builds its SQL with
 * one placeholder per id and binds the ids in order. The insert passes every list item through the
 * DAO's insert adapter and collects one row id per item. Both branches place the write between
 * __db.c() and a finally that always runs __db.j().
 */
package app.backup;

import com.brimelix.assistant.data.JarvisDb_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * {@link Callable} working on a List arg:
 *  - {@link #OP_DELETE_BY_IDS}: builds "DELETE ... WHERE id IN (?,...)" with one bind per id and runs it,
 *  - any other op: inserts every item of the List with the insert adapter inside a transaction
 *    and returns the list of new row ids.
 */
public final class AppointmentBatchTask implements Callable {
    public static final int OP_DELETE_BY_IDS = 0;
    /**
     * Any op other than OP_DELETE_BY_IDS takes the insert branch.
     */
    public static final int OP_INSERT_ALL = 1;

    public final int op;
    public final AppointmentDao holder;
    /**
     * Holds Long ids for the delete and entity objects for the insert.
     */
    public final ArrayList ids;

    public AppointmentBatchTask(AppointmentDao holder, ArrayList arg0, int op) {
        this.op = op;
        this.holder = holder;
        this.ids = arg0;
    }

    @Override
    public Object call() {
        switch (op) {
            case OP_DELETE_BY_IDS: {
                StringBuilder _sb = new StringBuilder();
                _sb.append("DELETE FROM appointments WHERE id IN (");
                List list = ids;
                int _inputSize = list.size();
                // Example: three ids give "DELETE FROM appointments WHERE id IN (?,?,?)", while an
                // empty list gives "IN ()" with no binds.
                for (int i = 0; i < _inputSize; i++) {
                    _sb.append("?");
                    if (i < _inputSize - 1) {
                        _sb.append(",");
                    }
                }
                _sb.append(")");
                String _sql = _sb.toString();
                AppointmentDao dao = holder;
                s1.s_2 _db = (JarvisDb_Impl) dao.db;
                o2.i_2.f(_sql, "sql");
                _db.a();
                _db.b();
                x1.i_2 _stmt = _db.g().m().c(_sql);
                // Bind positions start at 1 and follow list order, matching the placeholders.
                int _argIndex = 1;
                for (Long _item : (List<Long>) list) {
                    _stmt.o(_item, _argIndex);
                    _argIndex++;
                }
                s1.s_2 __db = (JarvisDb_Impl) dao.db;
                __db.c();
                try {
                    _stmt.b();
                    // p() runs only if execution returns normally; the finally runs j() either
                    // way.
                    __db.p();
                    return a2.A_2.a;
                } finally {
                    __db.j();
                }
            }
            default: {
                AppointmentDao dao = holder;
                s1.s_2 __db = (JarvisDb_Impl) dao.db;
                __db.c();
                c2.b_2 _result;
                try {
                    AppointmentInsertAdapter adapter = (AppointmentInsertAdapter) dao.insertAdapter;
                    x1.i_2 _stmt = adapter.a();
                    try {
                        c2.b_2 _rowIds = new c2.b_2(10);
                        for (Object item : ids) {
                            adapter.g(_stmt, item);
                            // Row ids are collected in the same order as the input items.
                            _rowIds.add(Long.valueOf(_stmt.a()));
                        }
                        _result = o0.c_2.A(_rowIds);
                    } finally {
                        // Runs even if a bind or execution throws, and before the outer finally.
                        adapter.e(_stmt);
                    }
                    __db.p();
                } finally {
                    __db.j();
                }
                return _result;
            }
        }
    }
}

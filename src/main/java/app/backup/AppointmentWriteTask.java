package app.backup;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import com.brimelix.assistant.data.JarvisDb_Impl;

import java.util.concurrent.Callable;

/**
 * {@link Callable} whose work depends on {@link #op}:
 *  - {@link #OP_UPDATE}: updates the given appointment in a transaction,
 *  - {@link #OP_INSERT}: inserts the given appointment in a transaction and returns its row id,
 *  - any other op: runs the given query and returns whether its first column is non-zero.
 */
public final class AppointmentWriteTask implements Callable {
    public static final int OP_UPDATE = 0;
    public static final int OP_INSERT = 1;
    public static final int OP_EXISTS = 2;

    public final int op;
    public final Object dao;
    public final Object arg;

    public AppointmentWriteTask(Object dao, int op, Object arg) {
        this.op = op;
        this.dao = dao;
        this.arg = arg;
    }

    /**
     * The types of dao and arg depend on op. OP_UPDATE and OP_INSERT take an AppointmentDao with
     * an Appointment; any other op takes an L1.q_2 with an s1.w_2 query.
     */
    @Override
    public Object call() {
        switch (op) {
            case OP_UPDATE: {
                AppointmentDao doa = (AppointmentDao) dao;
                s1.s_2 __db = (JarvisDb_Impl) doa.db;
                __db.c();
                // If the adapter throws, p() is skipped and the finally block still runs j().
                try {
                    ((AppointmentUpdateAdapter) doa.updateAdapter).h((Appointment) arg);
                    __db.p();
                    return a2.A_2.a;
                } finally {
                    __db.j();
                }
            }
            case OP_INSERT: {
                AppointmentDao doa = (AppointmentDao) dao;
                s1.s_2 __db = (JarvisDb_Impl) doa.db;
                __db.c();
                try {
                    Long rowId = ((AppointmentInsertAdapter) doa.insertAdapter)
                            .j((Appointment) arg);
                    __db.p();
                    return rowId;
                } finally {
                    __db.j();
                }
            }
            // Every op other than 0 and 1 lands here, not only OP_EXISTS.
            default: {
                Cursor __cursor = e0.h_2.v(
                        (WorkDatabase_Impl) (androidx.room.RoomDatabase) ((L1.q_2) dao).a, (s1.w_2) arg);
                try {
                    // An empty result reads as false. The cursor is closed even if getInt throws.
                    return __cursor.moveToFirst() ? __cursor.getInt(0) != 0 : false;
                } finally {
                    __cursor.close();
                }
            }
        }
    }

    /** Releases the query held by an {@link #OP_EXISTS} task. */
    @Override
    public void finalize() throws Throwable {
        switch (op) {
            // Only OP_EXISTS holds an s1.w_2 arg, so only this branch calls c() on it.
            case OP_EXISTS:
                ((s1.w_2) arg).c();
                return;
            default:
                super.finalize();
                return;
        }
    }
}

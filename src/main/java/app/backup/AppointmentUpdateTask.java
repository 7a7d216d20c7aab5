/*
 * Executes one of two pooled statements from the DAO: firstStatement for op 0 and secondStatement
 * for any other op, after binding arg0 to position 1 and arg1 to position 2. The statement is
 * taken with a() and handed back with e() in an outer finally, which runs only after the inner
 * finally has run __db.j().
 */
package app.backup;

import app.report.SharedStatementPool;
import com.brimelix.assistant.data.JarvisDb_Impl;

import java.util.concurrent.Callable;

/**
 * {@link Callable} that binds two {@code long} args to one of the DAO's shared statements
 * (selected by {@link #op}) and executes it in a transaction.
 */
public final class AppointmentUpdateTask implements Callable {
    public static final int OP_DELETE = 0;
    /**
     * Any op other than OP_DELETE uses secondStatement.
     */
    public static final int OP_CLEAR_DIRTY = 1;

    public final int op;
    public final AppointmentDao holder;
    public final long arg0;
    public final long arg1;

    public AppointmentUpdateTask(AppointmentDao holder, long arg0, long arg1, int op) {
        this.op = op;
        this.holder = holder;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public Object call() {
        switch (op) {
            case OP_DELETE: {
                SharedStatementPool __stmtCache = (SharedStatementPool) holder.firstStatement;
                s1.s_2 __db = (JarvisDb_Impl) holder.db;
                x1.i_2 _stmt = __stmtCache.a();
                // arg0 fills the first placeholder and arg1 the second; their meaning depends on
                // the pooled statement's text.
                _stmt.o(arg0, 1);
                _stmt.o(arg1, 2);
                try {
                    __db.c();
                    try {
                        _stmt.b();
                        __db.p();
                        return a2.A_2.a;
                    } finally {
                        __db.j();
                    }
                } finally {
                    __stmtCache.e(_stmt);
                }
            }
            default: {
                SharedStatementPool __stmtCache = (SharedStatementPool) holder.secondStatement;
                s1.s_2 __db = (JarvisDb_Impl) holder.db;
                x1.i_2 _stmt = __stmtCache.a();
                _stmt.o(arg0, 1);
                _stmt.o(arg1, 2);
                try {
                    __db.c();
                    try {
                        _stmt.b();
                        __db.p();
                        return a2.A_2.a;
                    } finally {
                        __db.j();
                    }
                } finally {
                    __stmtCache.e(_stmt);
                }
            }
        }
    }
}

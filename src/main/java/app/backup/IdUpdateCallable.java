/*
 * Runs the dao's idStatement once for a single id. It takes a statement from the
 * SharedStatementPool, puts the id at position 1 and runs b() between c() and p(), with j() in
 * finally. The outer finally hands the statement back with e() even when c(), b() or p() throws.
 * Returns a2.A_2.a.
 */
package app.backup;

import com.brimelix.assistant.data.JarvisDb_Impl;

import app.report.SharedStatementPool;

import java.util.concurrent.Callable;

public final class IdUpdateCallable implements Callable {

    public final CategoryDao dao;

    public final long id;

    public IdUpdateCallable(CategoryDao categoryDao, long id) {
        this.dao = categoryDao;
        this.id = id;
    }

    @Override
    public final Object call() {
        CategoryDao categoryDao = this.dao;
        SharedStatementPool sharedStatementPool = (SharedStatementPool) categoryDao.idStatement;
        JarvisDb_Impl jarvisDb_Impl = (JarvisDb_Impl) categoryDao.database;
        x1.i_2 acquire = sharedStatementPool.a();
        acquire.o(this.id, 1);
        try {
            jarvisDb_Impl.c();
            try {
                acquire.b();
                jarvisDb_Impl.p();
            } finally {
                jarvisDb_Impl.j();
            }
        } finally {
            sharedStatementPool.e(acquire);
        }
        return a2.A_2.a;
    }
}

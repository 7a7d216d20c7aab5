/*
 * Performs one category write on CategoryDao's database, and kind selects the adapter. Kind 0
 * inserts through insertAdapter and returns the long it gives, 1 passes the category to
 * deleteAdapter, and any other value passes it to updateAdapter. Each branch calls c() first,
 * calls p() only after the write returns and calls j() in finally, so a write that throws skips
 * p(). The two non-insert branches return a2.A_2.a.
 */
package app.backup;

import com.brimelix.assistant.data.JarvisDb_Impl;

import app.report.DeleteAdapter;
import app.report.InsertReturningId;

import java.util.concurrent.Callable;

public final class CategoryWriteCallable implements Callable {

    public final int kind;

    public final CategoryDao dao;

    public final Category category;

    public CategoryWriteCallable(CategoryDao categoryDao, Category category, int kind) {
        this.kind = kind;
        this.dao = categoryDao;
        this.category = category;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                CategoryDao categoryDao = this.dao;
                JarvisDb_Impl jarvisDb_Impl = (JarvisDb_Impl) categoryDao.database;
                jarvisDb_Impl.c();
                try {
                    // The value j returns from the insert adapter is boxed to a Long and becomes
                    // this callable's result.
                    Long valueOf = Long.valueOf(((InsertReturningId) categoryDao.insertAdapter).j(this.category));
                    jarvisDb_Impl.p();
                    return valueOf;
                } finally {
                    jarvisDb_Impl.j();
                }
            case 1:
                CategoryDao categoryDao2 = this.dao;
                JarvisDb_Impl jarvisDb_Impl2 = (JarvisDb_Impl) categoryDao2.database;
                jarvisDb_Impl2.c();
                try {
                    ((DeleteAdapter) categoryDao2.deleteAdapter).h(this.category);
                    jarvisDb_Impl2.p();
                    return a2.A_2.a;
                } finally {
                    jarvisDb_Impl2.j();
                }
            default:
                CategoryDao categoryDao3 = this.dao;
                JarvisDb_Impl jarvisDb_Impl3 = (JarvisDb_Impl) categoryDao3.database;
                jarvisDb_Impl3.c();
                try {
                    ((DeleteAdapter) categoryDao3.updateAdapter).h(this.category);
                    jarvisDb_Impl3.p();
                    return a2.A_2.a;
                } finally {
                    jarvisDb_Impl3.j();
                }
        }
    }
}

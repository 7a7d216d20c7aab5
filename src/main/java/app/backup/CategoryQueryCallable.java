/*
 * Runs one read against CategoryDao's database, and kind chooses how the cursor is read. Kinds 0
 * and 3 build a list of every row, 1 takes the first row or null, and 2 reads an integer from the
 * first column. Columns are located by name, and every branch closes the cursor in finally. Kinds
 * 0 to 2 call c() on the query after each run, while kind 3 calls it only from finalize().
 */
package app.backup;

import android.database.Cursor;

import com.brimelix.assistant.data.JarvisDb_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CategoryQueryCallable implements Callable {

    /**
     * 0 gives a list, 1 a single row, 2 an integer, and any other value the list read in the
     * default branch.
     */
    public final int kind;

    public final CategoryDao dao;

    public final s1.w_2 query;

    public CategoryQueryCallable(CategoryDao categoryDao, s1.w_2 query, int kind) {
        this.kind = kind;
        this.dao = categoryDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                Cursor cursor = e0.h_2.v((JarvisDb_Impl) this.dao.database, this.query);
                try {
                    int idIndex = e0.f_2.l(cursor, "id");
                    int nameIndex = e0.f_2.l(cursor, "name");
                    int colorIndex = e0.f_2.l(cursor, "color");
                    // The list is sized to the row count up front. An empty result gives an empty
                    // list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new Category(cursor.getInt(colorIndex), cursor.getLong(idIndex), cursor.getString(nameIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    this.query.c();
                }
            }
            case 1: {
                Cursor cursor = e0.h_2.v((JarvisDb_Impl) this.dao.database, this.query);
                try {
                    int idIndex = e0.f_2.l(cursor, "id");
                    int nameIndex = e0.f_2.l(cursor, "name");
                    int colorIndex = e0.f_2.l(cursor, "color");
                    // Only the first row is read and any further rows are ignored. No row gives
                    // null.
                    Category category = cursor.moveToFirst() ? new Category(cursor.getInt(colorIndex), cursor.getLong(idIndex), cursor.getString(nameIndex)) : null;
                    return category;
                } finally {
                    cursor.close();
                    this.query.c();
                }
            }
            case 2: {
                Cursor cursor = e0.h_2.v((JarvisDb_Impl) this.dao.database, this.query);
                try {
                    // Reads column 0 by position, so the query must put the number first. An empty
                    // result gives 0.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                    this.query.c();
                }
            }
            default: {
                // The query is released in finalize() for this observed variant.
                Cursor cursor = e0.h_2.v((JarvisDb_Impl) this.dao.database, this.query);
                try {
                    int idIndex = e0.f_2.l(cursor, "id");
                    int nameIndex = e0.f_2.l(cursor, "name");
                    int colorIndex = e0.f_2.l(cursor, "color");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new Category(cursor.getInt(colorIndex), cursor.getLong(idIndex), cursor.getString(nameIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 3 calls c() here, since its call() branch skips it. Every other kind defers to
        // the superclass.
        switch (this.kind) {
            case 3:
                this.query.c();
                return;
            default:
                super.finalize();
                return;
        }
    }
}

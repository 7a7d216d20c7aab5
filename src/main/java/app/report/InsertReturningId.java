/* Insert adapter for the categories table; j(category) inserts and returns the new row id (an id
 * of 0 lets SQLite choose one). */
package app.report;

import app.backup.Category;

import com.brimelix.assistant.data.JarvisDb_Impl;

public final class InsertReturningId extends s1.i_2 {
    public InsertReturningId(JarvisDb_Impl database) {
        super(database);
    }

    @Override
    public String d() {
        return "INSERT OR ABORT INTO `categories` (`id`,`name`,`color`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void g(x1.i_2 stmt, Object entity) {
        Category category = (Category) entity;
        stmt.o(category.id, 1);
        stmt.k(category.name, 2);
        stmt.o((long) category.color, 3);
    }
}

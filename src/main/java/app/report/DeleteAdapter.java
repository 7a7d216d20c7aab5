/* Delete or update adapter by kind: 1 deletes an appointment, 2 deletes a category and 3 updates
 * a category, each by its id; h(entity) runs it and returns the changed row count. */
package app.report;

import app.backup.Appointment;
import app.backup.Category;

import com.brimelix.assistant.data.JarvisDb_Impl;

public final class DeleteAdapter extends s1.i_2 {
    public final int kind;

    public DeleteAdapter(JarvisDb_Impl database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String d() {
        switch (kind) {
            case 1:
                return "DELETE FROM `appointments` WHERE `id` = ?";
            case 2:
                return "DELETE FROM `categories` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `categories` SET `id` = ?,`name` = ?,`color` = ? WHERE `id` = ?";
        }
    }

    @Override
    public void g(x1.i_2 stmt, Object entity) {
        switch (kind) {
            case 1:
                stmt.o(((Appointment) entity).id, 1);
                return;
            case 2:
                stmt.o(((Category) entity).id, 1);
                return;
            default:
                Category category = (Category) entity;
                stmt.o(category.id, 1);
                stmt.k(category.name, 2);
                stmt.o((long) category.color, 3);
                stmt.o(category.id, 4);
        }
    }
}

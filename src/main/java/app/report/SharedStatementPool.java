/* Shared statements of the DAOs by kind, their values bound by the caller: 20 sets an
 * appointment's alarmCursor (last fired trigger), 21 its snoozeUntil, 22 snoozes it (snoozeUntil
 * and alarmCursor together), each (value, id); 23 clears a category from its appointments (id). */
package app.report;

import androidx.room.SharedSQLiteStatement;

import com.brimelix.assistant.data.JarvisDb_Impl;

public final class SharedStatementPool extends SharedSQLiteStatement {
    public final int kind;

    public SharedStatementPool(JarvisDb_Impl database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 20:
                return "UPDATE appointments SET alarmCursor = ? WHERE id = ?";
            case 21:
                return "UPDATE appointments SET snoozeUntil = ? WHERE id = ?";
            case 22:
                return "UPDATE appointments SET snoozeUntil = ?, alarmCursor = ? WHERE id = ?";
            default:
                return "UPDATE appointments SET categoryId = NULL WHERE categoryId = ?";
        }
    }

    public x1.i_2 a() {
        return (x1.i_2) acquire();
    }

    public void e(x1.i_2 stmt) {
        release(stmt);
    }
}

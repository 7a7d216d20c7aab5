/*
 * Gives access to the appointments table. The first constructor puts one database object into
 * three alias fields and builds the insert and update adapters and the shared statements. Each
 * read method builds a parameterised SELECT and passes it, wrapped in an EventQuery, to the
 * database helpers. Most return through a Kotlin continuation, while observeBetween returns a C2.G
 * built over the appointments table. The static helpers add or remove a text-action menu item
 * depending on whether an action is supplied.
 */
package app.backup;

import android.os.CancellationSignal;
import android.view.Menu;

import app.agenda.Converters;
import app.report.DeleteAdapter;
import app.report.SharedStatementPool;

import com.brimelix.assistant.data.JarvisDb_Impl;

public final class AppointmentDao {

    /**
     * All three names hold the same database object, assigned in one chained statement in either
     * constructor.
     */
    public final Object database, db, __db;

    public Object insertAdapter;

    public Object converters;

    public Object updateAdapter;

    public Object firstStatement;

    public Object secondStatement;

    public AppointmentDao(JarvisDb_Impl jarvisDb_Impl) {
        this.converters = new Converters(9);
        this.database = this.db = this.__db = jarvisDb_Impl;
        this.insertAdapter = new AppointmentInsertAdapter(this, jarvisDb_Impl, 0);
        new DeleteAdapter(jarvisDb_Impl, 1);
        this.updateAdapter = new AppointmentUpdateAdapter(this, jarvisDb_Impl, 0);
        this.firstStatement = new SharedStatementPool(jarvisDb_Impl, 20);
        this.secondStatement = new SharedStatementPool(jarvisDb_Impl, 21);
        new SharedStatementPool(jarvisDb_Impl, 22);
    }

    /**
     * Adds one item in group 0 whose id and order both come from m.j_2.b(option). The same value
     * picks the title: 0 is copy, 1 paste, 2 cut and 3 select all, and any other value throws
     * E2.A_2. setShowAsAction(1) asks for the item to appear as an action when there is room.
     */
    public static void addMenuItem(int option, Menu menu) {
        int titleRes;
        int itemId = m.j_2.b(option);
        int ordinal = m.j_2.b(option);
        if (ordinal == 0) {
            titleRes = android.R.string.copy;
        } else if (ordinal == 1) {
            titleRes = android.R.string.paste;
        } else if (ordinal == 2) {
            titleRes = android.R.string.cut;
        } else if (ordinal != 3) {
            throw new E2.A_2();
        } else {
            titleRes = android.R.string.selectAll;
        }
        menu.add(0, itemId, m.j_2.b(option), titleRes).setShowAsAction(1);
    }

    /**
     * A non-null action adds the item only if no item with that id exists yet, so repeated calls
     * never add it twice. A null action removes the item if it is there, and every other case
     * leaves the menu unchanged.
     */
    public static void addOrRemoveMenuItem(Menu menu, int option, n2.a_2 action) {
        if (action != null && menu.findItem(m.j_2.b(option)) == null) {
            addMenuItem(option, menu);
        } else if (action == null && menu.findItem(m.j_2.b(option)) != null) {
            menu.removeItem(m.j_2.b(option));
        }
    }

    /**
     * The single placeholder takes the series id, and rows come back ordered by start time.
     */
    public Object getBySeriesId(String str, kotlin.coroutines.Continuation<? super java.util.List<Appointment>> continuation) {
        s1.w_2 query = s1.w_2.a("SELECT * FROM appointments WHERE seriesId = ? ORDER BY startMillis", 1);
        query.k(str, 1);
        return e0.h_2.m((JarvisDb_Impl) this.database, new CancellationSignal(), new EventQuery(this, query, 9), continuation);
    }

    public Object getById(long id, kotlin.coroutines.Continuation<? super Appointment> continuation) {
        s1.w_2 query = s1.w_2.a("SELECT * FROM appointments WHERE id = ?", 1);
        query.o(id, 1);
        return e0.h_2.m((JarvisDb_Impl) this.database, new CancellationSignal(), new EventQuery(this, query, 0), continuation);
    }

    /**
     * Keeps rows that are not deleted and overlap the window: they start before to and end at or
     * after from. Placeholder 1 takes to and placeholder 2 takes from, matching their order in the
     * SQL. With from=100 and to=200, a row spanning 50..100 is kept because its end equals from,
     * and a row starting at 200 is dropped. Rows with the same start are ordered by id.
     */
    public C2.G observeBetween(long from, long to) {
        s1.w_2 query = s1.w_2.a("SELECT * FROM appointments WHERE deleted = 0 AND startMillis < ? AND endMillis >= ? ORDER BY startMillis, id", 2);
        query.o(to, 1);
        query.o(from, 2);
        return e0.h_2.i((JarvisDb_Impl) this.database, new String[]{"appointments"}, new EventQuery(this, query, 2));
    }

    public Object getWithRemoteEvent(kotlin.coroutines.Continuation<? super java.util.List<Appointment>> continuation) {
        EventQuery eventQuery = new EventQuery(this, s1.w_2.a("SELECT * FROM appointments WHERE remoteEventId IS NOT NULL", 0), 11);
        return e0.h_2.m((JarvisDb_Impl) this.database, new CancellationSignal(), eventQuery, continuation);
    }

    public Object write(Appointment appointment, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return e0.h_2.n((JarvisDb_Impl) this.database, new AppointmentWriteTask(this, 0, appointment), continuation);
    }

    /**
     * Sets only the database aliases and insertAdapter, which becomes Rect.Companion.getZero().
     * The converters, the update adapter and both statements stay null.
     */
    public AppointmentDao(p1.x_2 owner) {
        this.insertAdapter = androidx.compose.ui.geometry.Rect.Companion.getZero();
        this.database = this.db = this.__db = owner;
        this.converters = null;
        this.updateAdapter = null;
        this.firstStatement = null;
        this.secondStatement = null;
    }
}

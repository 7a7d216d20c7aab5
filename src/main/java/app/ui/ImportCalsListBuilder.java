/*
 * Lambda with three behaviours picked by kind: kinds 0 and 1 fill a lazy grid or a lazy column
 * with one ListItemContent per calendar in the list, and any other kind is a checkbox handler that
 * updates the selected calendar id set in state and saves it under import_cals. The required type
 * of each field depends on the kind.
 */
package app.ui;

import android.content.SharedPreferences;

import app.backup.SettingsStore;
import app.calendar.model.RemoteCalendar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ImportCalsListBuilder implements n2.c_2 {
    public final int kind;
    public final Collection items;
    public final Object map;
    public final Object selectedState;
    public final M.d0_2 stateHolder;

    public ImportCalsListBuilder(Collection items, Object map, Object selectedState, M.d0_2 stateHolder, int kind) {
        this.kind = kind;
        this.items = items;
        this.map = map;
        this.selectedState = selectedState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object i(Object obj) {
        a2.A_2 unit = a2.A_2.a;
        int kind = this.kind;
        Object selected = this.selectedState;
        M.d0_2 state = this.stateHolder;
        Object mapping = this.map;
        Collection collection = this.items;
        // Kinds 0 and 1 cast items to ArrayList, map to Map and selectedState to M.i0_2; the other
        // kind casts items to Set, map to RemoteCalendar and selectedState to SettingsStore, so a
        // mismatched field throws ClassCastException.
        switch (kind) {
            case 0:
                u.j_2 gridScope = (u.j_2) obj;
                o2.i_2.f(gridScope, "$this$LazyVerticalGrid");
                D.x_2 keys = new D.x_2(new K2.h_2(25), 24, (ArrayList) collection);
                D.P_2 contentTypes = new D.P_2(4, (ArrayList) collection);
                U.a_2 content = new U.a_2(699646206, new ListItemContent((ArrayList) collection, (Map) mapping, (M.i0_2) selected, state, 0), true);
                u.h_2 interval = new u.h_2(keys, u.i_2.f, contentTypes, content);
                // Registers one interval covering every list element, so the grid item count is
                // the list size at build time.
                gridScope.b.a(((ArrayList) collection).size(), interval);
                return unit;
            case 1:
                t.i_2 listScope = (t.i_2) obj;
                o2.i_2.f(listScope, "$this$LazyColumn");
                // The header is added before the items, so it comes first in the column.
                t.i_2.A(listScope, null, ListHeaderContents.header, 3);
                listScope.B(((ArrayList) collection).size(), new D.x_2(new K2.h_2(26), 25, (ArrayList) collection), new D.P_2(5, (ArrayList) collection), new U.a_2(-632812321, new ListItemContent((ArrayList) collection, (Map) mapping, (M.i0_2) selected, state, 1), true));
                return unit;
            default:
                boolean checked = ((Boolean) obj).booleanValue();
                long calendarId = ((RemoteCalendar) mapping).id;
                Set current = (Set) collection;
                // A checked value chooses b2.E.N and an unchecked one b2.E.M, each applied to the
                // current set and the calendar id.
                Set updated = checked ? b2.E.N(current, Long.valueOf(calendarId)) : b2.E.M(current, Long.valueOf(calendarId));
                state.setValue(updated);
                // The set is read back from state so the saved preference matches what state
                // holds.
                Set saved = (Set) state.getValue();
                SettingsStore settingsStore = (SettingsStore) selected;
                settingsStore.getClass();
                o2.i_2.f(saved, "v");
                SharedPreferences.Editor editor = settingsStore.prefs.edit();
                ArrayList ids = new ArrayList(b2.n_2.r0(saved, 10));
                Iterator it = saved.iterator();
                while (it.hasNext()) {
                    // Each id is stored as its decimal string; for example 42L becomes "42".
                    ids.add(String.valueOf(((Number) it.next()).longValue()));
                }
                editor.putStringSet("import_cals", b2.l_2.Z0(ids)).apply();
                return unit;
        }
    }
}

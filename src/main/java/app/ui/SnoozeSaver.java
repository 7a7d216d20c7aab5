/*
 * Runs one of two click actions selected by kind. Kind 0 checks whether the captured value is in a
 * set. It then derives a new collection with b2.E.M if the value is present or b2.E.N if not,
 * joins the result with AgendaUiUtils.joinCommaSeparated and writes that string to the state; the
 * captured set field itself is never reassigned. Kind 1 writes the minutes into the state with h
 * and stores them under the preference key snooze_min.
 */
package app.ui;

import android.content.SharedPreferences;

import app.agenda.ui.AgendaUiUtils;

import app.backup.SettingsStore;

import java.util.Set;

/* Kind 0 toggles a value in a set and stores the joined result; kind 1 saves the snooze minutes. */
public final class SnoozeSaver implements n2.a_2 {
    public final int kind;
    public final int minutes;
    public final Object secState;
    public final M.d0_2 snoozeState;

    /**
     * Kind 1 requires an M.h0_2 state, because a() casts the state back to that type to call h.
     */
    public SnoozeSaver(int i, SettingsStore settingsStore, M.h0_2 state) {
        this.kind = 1;
        this.minutes = i;
        this.secState = settingsStore;
        this.snoozeState = state;
    }

    /**
     * Kind 0: here minutes is the element tested against the set, not a snooze duration.
     */
    public SnoozeSaver(Set set, int i, M.d0_2 state) {
        this.kind = 0;
        this.secState = set;
        this.minutes = i;
        this.snoozeState = state;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                int i = this.minutes;
                Set set = (Set) this.secState;
                boolean contains = set.contains(Integer.valueOf(i));
                String joinCommaSeparated = AgendaUiUtils.joinCommaSeparated(b2.l_2.V0(contains ? b2.E.M(set, Integer.valueOf(i)) : b2.E.N(set, Integer.valueOf(i))));
                this.snoozeState.setValue(joinCommaSeparated);
                return a2.A_2.a;
            default:
                M.h0_2 state = (M.h0_2) this.snoozeState;
                int i2 = this.minutes;
                state.h(i2);
                SharedPreferences.Editor edit = ((SettingsStore) this.secState).prefs.edit();
                edit.putInt("snooze_min", i2);
                // apply() commits the edit to memory at once and writes it to disk asynchronously,
                // so the state change above does not wait for the disk write.
                edit.apply();
                return a2.A_2.a;
        }
    }
}

/*
 * Click action for one reminder option: it builds a new minute set from the selected set, stores
 * the set's joined text in the shared state, and saves that state value in preferences under
 * default_reminders.
 */
package app.ui;

import app.agenda.ui.AgendaUiUtils;
import app.backup.SettingsStore;

import java.util.Set;

public final class DefaultRemindersSaver implements n2.a_2 {
    public final SettingsStore prefs;
    public final Set selected;
    public final M.d0_2 state;
    public final int minute;

    public DefaultRemindersSaver(Set selected, int minute, SettingsStore prefs, M.d0_2 state) {
        this.selected = selected;
        this.minute = minute;
        this.prefs = prefs;
        this.state = state;
    }

    @Override
    public final Object a() {
        Integer minuteValue = this.minute;
        Set set = this.selected;
        // Whether the minute is already in the selected set decides which of b2.E.M or b2.E.N
        // builds the new set.
        if (set.contains(minuteValue)) {
            set = b2.E.M(set, minuteValue);
        } else {
            set = b2.E.N(set, minuteValue);
        }
        String joined = AgendaUiUtils.joinCommaSeparated(b2.l_2.V0(set));
        this.state.setValue(joined);
        // The value saved is the one read back from state after the write.
        String str = (String) this.state.getValue();
        SettingsStore settingsStore = this.prefs;
        settingsStore.getClass();
        o2.i_2.f(str, "v");
        settingsStore.prefs.edit().putString("default_reminders", str).apply();
        return a2.A_2.a;
    }
}

/*
 * Handles a single changed preference value selected by kind. Kinds 0, 1 and 2 take a Boolean, put
 * it into valueState, and persist it through C.HashCombiner.t under push_new, strip_reminders or
 * auto_backup. Any other kind takes a String, puts it into valueState as given, and stores
 * w2.o_2.Y(url).toString() under update_url, so the saved text may differ from the state.
 */
package app.ui;

import app.backup.SettingsStore;

public final class PreferenceChangeHandler implements n2.c_2 {
    public final SettingsStore settings;
    public final M.d0_2 valueState;
    public final int kind;

    public PreferenceChangeHandler(SettingsStore settings, M.d0_2 valueState, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.valueState = valueState;
    }

    @Override
    public final Object i(Object obj) {
        a2.A_2 unit = a2.A_2.a;
        // Every branch sets valueState before persisting. An argument of the wrong type throws
        // ClassCastException at the cast, before either step happens.
        switch (kind) {
            case 0:
                boolean pushNew = ((Boolean) obj).booleanValue();
                valueState.setValue(Boolean.valueOf(pushNew));
                C.HashCombiner.t(settings.prefs, "push_new", pushNew);
                return unit;
            case 1:
                boolean stripReminders = ((Boolean) obj).booleanValue();
                valueState.setValue(Boolean.valueOf(stripReminders));
                C.HashCombiner.t(settings.prefs, "strip_reminders", stripReminders);
                return unit;
            case 2:
                boolean autoBackup = ((Boolean) obj).booleanValue();
                valueState.setValue(Boolean.valueOf(autoBackup));
                C.HashCombiner.t(settings.prefs, "auto_backup", autoBackup);
                return unit;
            default:
                String url = (String) obj;
                o2.i_2.f(url, "it");
                valueState.setValue(url);
                SettingsStore settingsStore = settings;
                settingsStore.getClass();
                settingsStore.prefs.edit().putString("update_url", w2.o_2.Y(url).toString()).apply();
                return unit;
        }
    }
}

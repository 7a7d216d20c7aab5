/*
 * Two-argument lambda that redraws one entry row by forwarding its captured entry, value, enabled
 * flag and callback to SettingsComponents.entryRow.
 */
package app.ui;

import app.calendar.model.Entry;
import app.components.SettingsComponents;

public final class ToggleRowContent implements n2.e_2 {
    public final int $changed;
    public final n2.c_2 callback;
    public final boolean enabled;
    public final Entry holder;
    public final long value;

    public ToggleRowContent(Entry holder, long value, boolean enabled, n2.c_2 callback, int changed) {
        this.holder = holder;
        this.value = value;
        this.enabled = enabled;
        this.callback = callback;
        this.$changed = changed;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).getClass();
        // The stored change flags get their lowest bit set before M.d_2.X; for example, 6 becomes
        // 7 and 7 stays 7.
        int updatedChanged = M.d_2.X(this.$changed | 1);
        long value = this.value;
        boolean enabled = this.enabled;
        n2.c_2 callback = this.callback;
        SettingsComponents.entryRow(this.holder, value, enabled, callback, composer, updatedChanged);
        return a2.A_2.a;
    }
}

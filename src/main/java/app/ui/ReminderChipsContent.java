/* The default reminder chips of the settings' alarm panel (ReminderSettingsPanel): one FilterChip
 * per offered lead time, checked while the stored "default_reminders" holds it; a tap toggles it
 * through DefaultRemindersSaver. Same chips as the editor's reminder row (ReminderContentLambda). */
package app.ui;

import app.backup.SettingsStore;
import java.util.Iterator;
import java.util.Set;

/**
 * Draws one chip per lead time in the FlowRow it receives. Each chip's check state comes from
 * selected, and its tap callback is kept in the composer between calls.
 */
public final class ReminderChipsContent implements n2.f_2 {
    public final Set selected;
    public final SettingsStore store;
    public final M.d0_2 state;
    public final int kind;

    public ReminderChipsContent(Set selected, SettingsStore store, M.d0_2 state, int kind) {
        this.selected = selected;
        this.store = store;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object f(Object receiver, Object composerArg, Object changedArg) {
        s.M_2 flowScope = (s.M_2) receiver;
        M.p_2 composer = (M.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        o2.i_2.f(flowScope, "$this$FlowRow");
        // When the masked changed flags equal 16 and composer.A() is true, the body calls
        // composer.O() and returns, so no chips are drawn on that pass.
        if ((changed & 17) == 16 && composer.A()) {
            composer.O();
            return a2.A_2.a;
        }
        // Seven fixed lead times in minutes, drawn in this order. With selected holding 15 and 60,
        // only the third and fifth chips come out checked.
        Iterator iterator = b2.m_2.n0(new Integer[]{5, 10, 15, 30, 60, 120, 1440}).iterator();
        while (iterator.hasNext()) {
            int minutes = ((Number) iterator.next()).intValue();
            boolean contains = this.selected.contains(minutes);
            composer.T(-1311047329);
            // The four checks are joined with a non-short-circuit or, so every one runs on each
            // pass. A new DefaultRemindersSaver replaces the stored callback only when one of them
            // reports a change or the slot holds M.l_2.a.
            boolean changedKeys = composer.f(this.state) | composer.h(this.selected) | composer.h(this.store) | composer.d(minutes);
            Object onToggle = composer.J();
            if (changedKeys || onToggle == M.l_2.a) {
                onToggle = new DefaultRemindersSaver(this.selected, minutes, this.store, this.state);
                composer.d0(onToggle);
            }
            composer.p(false);
            J.h0_2.c(contains, (n2.a_2) onToggle, U.f_2.b(1798223155, new DurationLabel(minutes, 1), composer), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
        }
        return a2.A_2.a;
    }
}

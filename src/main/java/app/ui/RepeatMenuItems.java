/* The repeat menu of RepeatSettingsCard: one item per option (key -> label); a click stores the key
 * in the repeat state and closes the menu (ActionCallback kind 7). */
package app.ui;

import java.util.Map;

/**
 * Builds the dropdown's items from options in the map's iteration order, so the menu shows the
 * items in whatever order that map keeps.
 */
public final class RepeatMenuItems implements n2.f_2 {
    public final Map options;
    public final M.d0_2 repeatState;
    public final M.d0_2 menuExpanded;

    public RepeatMenuItems(Map options, M.d0_2 repeatState, M.d0_2 menuExpanded) {
        this.options = options;
        this.repeatState = repeatState;
        this.menuExpanded = menuExpanded;
    }

    @Override
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        o2.i_2.f((s.t_2) scope, "$this$DropdownMenu");
        // With the masked changed flags at 16 and composer.A() true, composer.O() runs instead of
        // drawing the items. An empty options map likewise draws no item.
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.A()) {
            composer.O();
        } else {
            for (Map.Entry option : (Iterable<Map.Entry>) this.options.entrySet()) {
                String key = (String) option.getKey();
                String label = (String) option.getValue();
                composer.T(-733170114);
                // All three checks run for each item because of the non-short-circuit or. A new
                // ActionCallback replaces the stored one only on a change or when the slot holds
                // M.l_2.a.
                boolean changed = composer.f(key) | composer.f(this.repeatState) | composer.f(this.menuExpanded);
                Object onClick = composer.J();
                if (changed || onClick == M.l_2.a) {
                    onClick = new ActionCallback(key, this.repeatState, this.menuExpanded);
                    composer.d0(onClick);
                }
                composer.p(false);
                J.v_2.b(U.f_2.b(-733168641, new TextContent(label, 1), composer), (n2.a_2) onClick, null, null, null, false, null, null, null, composer, 0, 508);
            }
        }
        return a2.A_2.a;
    }
}

/*
 * Draws one settings row from fields stored at construction. The constructor taking n2.a_2 sets
 * kind 0, which draws UiHelpers.showActionRow. The one taking n2.c_2 sets kind 1, which draws
 * UiHelpers.showSwitchRow.
 */
package app.ui;

import app.ui.screens.UiHelpers;

public final class SettingsRowComposable implements n2.e_2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final boolean outlined;
    /**
     * Typed as Object because it holds either callback type. h casts it back by kind, so the kind
     * set by each constructor must match the type stored.
     */
    public final Object action;
    public final int changed;

    public SettingsRowComposable(String title, String subtitle, boolean outlined, n2.c_2 action, int changed) {
        kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.outlined = outlined;
        this.action = action;
        this.changed = changed;
    }

    public SettingsRowComposable(boolean outlined, String title, String subtitle, n2.a_2 action, int changed) {
        kind = 0;
        this.outlined = outlined;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object h(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    M.p_2 composer = (M.p_2) o;
                    ((Integer) o1).intValue();
                    // Both branches pass changed with bit 0 set through M.d_2.X; for example, 2
                    // becomes 3. The second argument is cast and touched but never read, so a null
                    // there throws before anything is drawn.
                    int updated = M.d_2.X(changed | 1);
                    UiHelpers.showActionRow(this.outlined, title, subtitle, (n2.a_2) this.action, composer, updated);
                    return a2.A_2.a;
                }
            default:
                {
                    M.p_2 composer = (M.p_2) o;
                    ((Integer) o1).getClass();
                    int updated = M.d_2.X(changed | 1);
                    String title = this.title;
                    boolean outlined = this.outlined;
                    n2.c_2 onToggle = (n2.c_2) this.action;
                    UiHelpers.showSwitchRow(title, subtitle, outlined, onToggle, composer, updated);
                    return a2.A_2.a;
                }
        }
    }
}

/*
 * Stores the arguments of one action-bar call and replays them when h is invoked. Kind 0 calls
 * AgendaUiUtils.AgendaActionBar and any other kind calls CommonComposables.ActionBar, both with
 * the same config, onClick, content and enabled values. The kind is fixed by which constructor
 * runs. The two constructors differ only in the order of enabled and content, so the argument
 * order at the call site picks the target.
 */
package app.ui;

import app.agenda.ui.AgendaUiUtils;
import widgets.CommonComposables;

public final class ActionButtonContent implements n2.e_2 {
    public final int kind;
    public final AppViewModel config;
    public final boolean enabled;
    public final n2.c_2 content;
    public final n2.a_2 onClick;
    public final int changed;

    public ActionButtonContent(AppViewModel config, n2.c_2 content, boolean enabled, n2.a_2 onClick, int changed) {
        this.kind = 0;
        this.config = config;
        this.content = content;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                M.p_2 composer = (M.p_2) obj;
                // changed is ORed with 1 before M.d_2.X, so its lowest bit is always set on the
                // way in.
                int flags = M.d_2.X(this.changed | 1);
                AgendaUiUtils.AgendaActionBar(flags, composer, this.config, this.onClick, this.content, this.enabled);
                return a2.A_2.a;
            }
            default: {
                M.p_2 composer = (M.p_2) obj;
                int flags = M.d_2.X(this.changed | 1);
                CommonComposables.ActionBar(flags, composer, this.config, this.onClick, this.content, this.enabled);
                return a2.A_2.a;
            }
        }
    }

    public ActionButtonContent(AppViewModel config, boolean enabled, n2.c_2 content, n2.a_2 onClick, int changed) {
        this.kind = 1;
        this.config = config;
        this.enabled = enabled;
        this.content = content;
        this.onClick = onClick;
        this.changed = changed;
    }
}

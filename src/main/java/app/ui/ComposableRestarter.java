package app.ui;

/**
 * Restarts CalendarTheme.ThemedBackground with its modifier and content when its scope is
 * recomposed on its own.
 */
public final class ComposableRestarter implements n2.e_2 {
    public final int changed;
    public final int kind;
    public final Y.q_2 modifier;
    public final U.a_2 content;

    public ComposableRestarter(int changed, int kind, Y.q_2 modifier, U.a_2 content) {
        this.changed = changed;
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object h(Object composerObj, Object changedObj) {
        ((Number) changedObj).intValue();
        CalendarTheme.ThemedBackground(modifier, content, (M.p_2) composerObj, M.d_2.X(changed | 1));
        return a2.A_2.a;
    }
}

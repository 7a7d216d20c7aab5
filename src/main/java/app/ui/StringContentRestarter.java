package app.ui;

/**
 * Restarts CalendarTheme.AppTheme with its mode and content when its scope is recomposed on its
 * own.
 */
public final class StringContentRestarter implements n2.e_2 {
    public final String mode;
    public final U.a_2 content;
    public final int changed;
    public final int kind;

    public StringContentRestarter(String mode, U.a_2 content, int changed, int kind) {
        this.mode = mode;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object h(Object composerObj, Object changedObj) {
        ((Number) changedObj).intValue();
        CalendarTheme.AppTheme(mode, content, (M.p_2) composerObj, M.d_2.X(changed | 1));
        return a2.A_2.a;
    }
}

/* The body of a themed wrapper (R8 merged lambda, kind 2): draws the wrapped content inside the
 * MaterialTheme that OptionRowContent opens with the same colour scheme. */
package app.ui;

public final class ThemedContent implements n2.e_2 {
    public final J.q0_2 colorScheme;
    public final int kind;
    public final U.a_2 content;

    public ThemedContent(J.q0_2 colorScheme, int kind, U.a_2 content) {
        this.colorScheme = colorScheme;
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
            composer.O();
        } else {
            this.content.invoke(composer, 0);
        }
        return a2.A_2.a;
    }
}

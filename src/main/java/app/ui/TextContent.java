/* A plain text label as composable content (R8 merged lambda): kind 0 a button's row content
 * (arity 3), other kinds a title, text, chip or menu item's label (arity 2). */
package app.ui;

import J.i5;

public class TextContent implements n2.e_2, n2.f_2, kotlin.jvm.internal.FunctionBase {
    public final String text;
    public final int kind;

    public TextContent(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    /** The arity ComposableLambdaImpl checks before it calls the body. */
    @Override
    public int getArity() {
        return this.kind == 0 ? 3 : 2;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
            composer.O();
        } else {
            i5.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return a2.A_2.a;
    }

    @Override
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.A()) {
            composer.O();
        } else {
            i5.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return a2.A_2.a;
    }
}

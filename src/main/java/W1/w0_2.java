/* The "Cancelar" button of JarvisUtils' pickers, by kind: 0 showDatePicker, 1 showTimePicker; both
 * call onDismiss. */
package W1;

import app.ui.TextContent;

public final class w0_2 implements n2.e_2 {
    public final n2.a_2 onDismiss;
    public final int kind;

    public w0_2(n2.a_2 onDismiss, int kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
            composer.O();
        } else {
            J.A2_2.k(this.onDismiss, null, false, null, null, null, null, null, null,
                    U.f_2.b(this.kind == 0 ? -1170406911 : 1730571810, new TextContent("Cancelar", 0), composer),
                    composer, 805306368, 510);
        }
        return a2.A_2.a;
    }
}

/* The dismiss slot of JarvisUtils.showConfirmDialog (kind 0): the secondary action's button, when
 * one was given (its label and action are the pair's first and second), then "Cancelar". */
package W1;

import app.ui.TextContent;

public final class v0_2 implements n2.e_2 {
    public final a2.j_2 secondary;
    public final int kind;
    public final n2.a_2 onDismiss;

    public v0_2(a2.j_2 secondary, int kind, n2.a_2 onDismiss) {
        this.secondary = secondary;
        this.kind = kind;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
            composer.O();
        } else {
            if (this.secondary != null) {
                composer.T(-1285463311);
                J.A2_2.k((n2.a_2) this.secondary.getSecond(), null, false, null, null, null, null, null, null,
                        U.f_2.b(-1837041964, new TextContent((String) this.secondary.getFirst(), 0), composer),
                        composer, 805306368, 510);
                composer.p(false);
            }
            J.A2_2.k(this.onDismiss, null, false, null, null, null, null, null, null,
                    U.f_2.b(512409830, new TextContent("Cancelar", 0), composer), composer, 805306368, 510);
        }
        return a2.A_2.a;
    }
}

package locals;

import app.ui.HudColors;

/**
 * Default value factories of composition locals. Kind 17: the HostColors used where no theme
 * provides them, the dark theme's set.
 */
public final class DefaultLambdas implements n2.a_2 {
    public final int kind;

    public DefaultLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return new HudColors(f0.M_2.d(4281317119L), f0.M_2.c(1429190399), f0.M_2.d(4278850080L),
                f0.M_2.d(4285499048L), f0.M_2.c(338853841));
    }
}

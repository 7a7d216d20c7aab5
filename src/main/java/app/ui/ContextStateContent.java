/*
 * Shows a clickable icon next to a text state, but only while w2.o_2.H returns false for the
 * state's current text. The click handler is a SystemActionHandler built from the Context and that
 * same state. Mode 0 and every other mode differ only in the group key, the handler mode (0 or 1)
 * and the icon lambda given to A2_2.g. The state is read again on each call to h, so the icon
 * comes and goes with the text without rebuilding this object.
 */
package app.ui;

import J.A2_2;

import android.content.Context;

/* Action icon button that is shown only while the state holds non-blank text. */
public final class ContextStateContent implements n2.e_2 {
    /**
     * Selects the branch in h. Mode 0 uses handler mode 0 with ComposableLambdas.phoneActionIcon,
     * and any other value uses handler mode 1 with SecondaryComposableLambdas.actionIcon.
     */
    public final int mode;
    public final Context context;
    public final M.d0_2 phoneState;

    public ContextStateContent(Context context, M.d0_2 state, int i) {
        this.mode = i;
        this.context = context;
        this.phoneState = state;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int i = this.mode;
        M.d0_2 state = this.phoneState;
        Context context = this.context;
        switch (i) {
            case 0:
                M.p_2 composer = (M.p_2) obj;
                // The second argument is a flag word. Only when its low two bits equal 2 (for
                // example 6, since 6 & 3 = 2) and composer.A() returns true does the body reduce
                // to composer.O().
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    String str = (String) state.getValue();
                    if (!w2.o_2.H(str)) {
                        composer.T(1239441220);
                        // The cached handler is rebuilt when any of the three checks reports a
                        // change or the slot still holds M.l_2.a. The non-short-circuit | makes
                        // all three checks run on every pass.
                        boolean changed = composer.f(s.t_2.a) | composer.h(context) | composer.f(state);
                        Object cached = composer.J();
                        if (changed || cached == M.l_2.a) {
                            cached = new SystemActionHandler(context, state, 0);
                            composer.d0(cached);
                        }
                        n2.a_2 onClick = (n2.a_2) cached;
                        // Closes the group opened with T(1239441220) before the icon is emitted,
                        // so the handler lookup stays inside its own group.
                        composer.p(false);
                        A2_2.g(onClick, null, false, null, null, ComposableLambdas.phoneActionIcon, composer, 196608, 30);
                    }
                }
                return a2.A_2.a;
            default:
                M.p_2 composer2 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                    composer2.O();
                } else {
                    String str2 = (String) state.getValue();
                    if (!w2.o_2.H(str2)) {
                        composer2.T(-1374659475);
                        // Same caching rule as mode 0; the only difference is that the handler is
                        // created with mode 1.
                        boolean changed2 = composer2.f(s.t_2.a) | composer2.h(context) | composer2.f(state);
                        Object cached2 = composer2.J();
                        if (changed2 || cached2 == M.l_2.a) {
                            cached2 = new SystemActionHandler(context, state, 1);
                            composer2.d0(cached2);
                        }
                        n2.a_2 onClick2 = (n2.a_2) cached2;
                        composer2.p(false);
                        A2_2.g(onClick2, null, false, null, null, SecondaryComposableLambdas.actionIcon, composer2, 196608, 30);
                    }
                }
                return a2.A_2.a;
        }
    }
}

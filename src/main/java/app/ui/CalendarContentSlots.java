/*
 * Supplies six composable content slots over one shared state object, chosen by variant: a count
 * label, a clear button shown only for non-empty text, two buttons carrying fixed key values, a
 * text field bound to the state, and a stop/speak icon driven by a boolean. Each slot first checks
 * the changed flags and, when nothing needs emitting, only calls O(). Otherwise it emits its
 * content, caching any callback through the J()/d0 pair bracketed by a T(...) call and a matching
 * p(false).
 */
package app.ui;

import J.A2_2;
import J.E3;
import J.i5;

import java.util.List;

public final class CalendarContentSlots implements n2.e_2 {
    public final int variant;
    public final M.d0_2 state;

    public CalendarContentSlots(M.d0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        M.X_2 empty = M.l_2.a;
        a2.A_2 unit = a2.A_2.a;
        switch (this.variant) {
            case 0:
                M.p_2 composer1 = (M.p_2) composerArg;
                // Low two bits equal to 2 (flags 6 gives 6 & 3 = 2) together with A() holding
                // means this slot only calls O(); the same test opens every branch.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer1.A()) {
                    composer1.O();
                } else {
                    String label = C.j_2.h("Todos ", ((List) this.state.getValue()).size());
                    i5.b(label, null, 0L, D1.z_2.P(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 3072, 0, 131062);
                }
                return unit;
            case 1:
                M.p_2 composer2 = (M.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.A()) {
                    composer2.O();
                } else if (((String) this.state.getValue()).length() > 0) {
                    composer2.T(-1657098054);
                    M.d0_2 textState = this.state;
                    boolean clearChanged = composer2.f(textState);
                    Object clearAction = composer2.J();
                    // Rebuilt when f reports the state object changed or J() returns the M.l_2.a
                    // sentinel; otherwise the stored action is passed on as is.
                    if (clearChanged || clearAction == empty) {
                        clearAction = new ResetStateAction(this.state, 24);
                        composer2.d0(clearAction);
                    }
                    composer2.p(false);
                    A2_2.g((n2.a_2) clearAction, null, false, null, null, BackupComposables.importLambda, composer2, 196608, 30);
                }
                return unit;
            case 2:
                M.p_2 composer3 = (M.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.A()) {
                    composer3.O();
                } else {
                    M.d0_2 flagState = this.state;
                    composer3.T(1792783234);
                    Object dividerAction = composer3.J();
                    // Unlike the clear action, no key is checked here, so only the sentinel
                    // triggers building the setter.
                    if (dividerAction == empty) {
                        dividerAction = new BooleanStateSetter(flagState, 5);
                        composer3.d0(dividerAction);
                    }
                    composer3.p(false);
                    A2_2.k((n2.a_2) dividerAction, null, false, null, null, null, null, null, null, MainTokenKeys.dividerKey, composer3, 805306374, 510);
                }
                return unit;
            case 3:
                M.p_2 composer4 = (M.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer4.A()) {
                    composer4.O();
                } else {
                    String value = (String) this.state.getValue();
                    composer4.T(1792776029);
                    M.d0_2 valueState = this.state;
                    Object valueAction = composer4.J();
                    if (valueAction == empty) {
                        valueAction = new StateSetterCallback(valueState, 13);
                        composer4.d0(valueAction);
                    }
                    composer4.p(false);
                    E3.b(value, (n2.c_2) valueAction, null, false, false, null, null, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer4, 48, 12582912, 0, 8257532);
                }
                return unit;
            case 4:
                M.p_2 composer5 = (M.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer5.A()) {
                    composer5.O();
                } else {
                    M.d0_2 bodyState = this.state;
                    composer5.T(-149634733);
                    Object bodyAction = composer5.J();
                    if (bodyAction == empty) {
                        bodyAction = new BooleanStateSetter(bodyState, 8);
                        composer5.d0(bodyAction);
                    }
                    composer5.p(false);
                    // Same shape as the divider slot, differing only in setter code 8 and the
                    // bodyKey content.
                    A2_2.k((n2.a_2) bodyAction, null, false, null, null, null, null, null, null, MainTokenKeys.bodyKey, composer5, 805306374, 510);
                }
                return unit;
            default:
                M.p_2 composer6 = (M.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer6.A()) {
                    composer6.O();
                } else {
                    l0.e_2 icon;
                    // The icon follows o0.c_2.s(state), while the description below reads the
                    // boolean value directly, so the two are decided separately.
                    if (o0.c_2.s(this.state)) {
                        // Build the stop icon once and cache it
                        icon = D1.z_2.h;
                        // The result is kept in the static D1.z_2.h, so it is built on the first
                        // pass that needs it and read back on later passes by every instance.
                        if (icon == null) {
                            l0.d_2 iconBuilder = new l0.d_2("Rounded.Stop", false);
                            int defaultFillType = l0.A_2.a;
                            f0.V_2 fill = new f0.V_2(f0.v_2.b);
                            H1.l_2 path = new H1.l_2(2);
                            path.h(8.0f, 6.0f);
                            path.e(8.0f);
                            path.c(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                            path.l(8.0f);
                            path.c(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                            path.d(8.0f);
                            path.c(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                            path.k(8.0f);
                            path.c(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                            path.a();
                            l0.d_2.a(iconBuilder, path.d, fill);
                            icon = iconBuilder.b();
                            D1.z_2.h = icon;
                        }
                    } else {
                        icon = L1.f_2.w();
                    }
                    // True gives "Parar" and false "Falar"; a null value would fail when unboxed.
                    String description = ((Boolean) this.state.getValue()).booleanValue() ? "Parar" : "Falar";
                    J.n2_2.a(icon, description, androidx.compose.foundation.layout.c_2.l(Y.n_2.a, 34), 0L, composer6, 384, 8);
                }
                return unit;
        }
    }
}

/*
 * Slot content with two variants that share one int holder. Variant 0 draws an icon, a 6-unit
 * spacer and the held minute count as HH:MM text. Any other variant fills a flow row with colour
 * swatches. Each swatch sets the holder to its colour through TimeOptionClick, and the swatch
 * whose colour equals the holder's value is marked.
 */
package app.ui;

import J.i5;
import app.backup.Palette;
import java.util.ArrayList;
import java.util.Arrays;

public final class TimePickerContent implements n2.f_2 {
    public final int variant;
    public final M.h0_2 $timeMinutesState;

    public TimePickerContent(M.h0_2 mutableIntState, int variant) {
        this.variant = variant;
        this.$timeMinutesState = mutableIntState;
    }

    @Override
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                M.p_2 composer = (M.p_2) composerArg;
                int i = ((Number) changedArg).intValue();
                // With 16 under mask 17 and composer.A() returning true, only composer.O() runs
                // and nothing is drawn.
                if ((i & 17) == 16 && composer.A()) {
                    composer.O();
                } else {
                    J.n2_2.a(o0.c_2.L(), null, null, 0L, composer, 48, 12);
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(6));
                    Object[] timeParts = new Object[2];
                    M.h0_2 mutableIntState = this.$timeMinutesState;
                    // Minutes are split for the %02d:%02d format. For example, 545 gives 9 and 5,
                    // shown as "09:05", and 1500 shows "25:00" because nothing wraps at 24 hours.
                    timeParts[0] = mutableIntState.g() / 60;
                    timeParts[1] = mutableIntState.g() % 60;
                    i5.b(String.format("%02d:%02d", Arrays.copyOf(timeParts, 2)), null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return a2.A_2.a;
            }
            default: {
                s.M_2 flowRowScope = (s.M_2) scope;
                M.p_2 composer = (M.p_2) composerArg;
                int i = ((Number) changedArg).intValue();
                o2.i_2.f(flowRowScope, "$this$FlowRow");
                if ((i & 17) == 16 && composer.A()) {
                    composer.O();
                } else {
                    Palette.Companion.getClass();
                    // palette colors followed by four fixed extra colors
                    for (Number number : (ArrayList<Number>) b2.l_2.O0(Palette.COLORS,
                            b2.m_2.n0(new Integer[]{-36797, -14235942, -5552196, -10044566}))) {
                        int color = number.intValue();
                        Y.q_2 modifier = Y.n_2.a;
                        // Each swatch is 34 units square and filled with its colour in the y.e_2.a
                        // shape, which the selection mark reuses.
                        Y.q_2 sizedModifier = androidx.compose.foundation.layout.c_2.l(modifier, 34);
                        long colorValue = f0.M_2.c(color);
                        y.d_2 shape = y.e_2.a;
                        Y.q_2 backgroundModifier = androidx.compose.foundation.a_2.a(sizedModifier, colorValue, shape);
                        composer.T(-1559998559);
                        // The click handler is keyed on the colour only. A swatch's cached
                        // TimeOptionClick is rebuilt only when the colour in that slot changes or
                        // the slot is empty.
                        boolean changed = composer.d(color);
                        Object rememberedValue = composer.J();
                        M.h0_2 mutableIntState = this.$timeMinutesState;
                        if (changed || rememberedValue == M.l_2.a) {
                            rememberedValue = new TimeOptionClick(color, mutableIntState, 1);
                            composer.d0(rememberedValue);
                        }
                        n2.a_2 function0 = (n2.a_2) rememberedValue;
                        composer.p(false);
                        Y.q_2 clickableModifier = androidx.compose.foundation.a_2.d(backgroundModifier, false, null, function0, 7);
                        composer.T(773856028);
                        // The mark is applied only when the holder's value equals this swatch's
                        // colour. It uses e1.r_2.h with argument 3 and colour q from the J.q0_2
                        // value, and is then combined with the clickable modifier through k.
                        if (mutableIntState.g() == color) {
                            modifier = e1.r_2.h(modifier, 3, ((J.q0_2) composer.k(J.s0_2.a)).q, shape);
                        }
                        composer.p(false);
                        s.p_2.a(clickableModifier.k(modifier), composer, 0);
                    }
                }
                return a2.A_2.a;
            }
        }
    }
}

/*
 * Emits one of four pieces of content, chosen by kind, from the single data object. Kind 0 passes
 * an I4 to A2_2.j with a padded modifier. Kind 1 draws a small shape whose color follows a
 * ClientStatus. Kind 2 shows a P5 through M5.g inside a layout node set up here, and any other
 * kind shows uppercased text derived from PtDates.fullName of a DayOfWeek. Every branch shares the
 * same changed-bits skip check.
 */
package app.ui;

import J.A2_2;
import J.I4;
import J.M5;
import J.P5;
import J.i5;
import app.backup.ClientStatus;
import app.calendar.time.PtDates;
import app.ui.screens.UiHelpers;

import java.time.DayOfWeek;
import java.util.Locale;

public final class ScheduleContent implements n2.e_2 {
    public final int kind;
    /**
     * Its type must match the kind: I4 for 0, ClientStatus for 1, P5 for 2 and DayOfWeek for any
     * other value. Otherwise the cast in h throws ClassCastException.
     */
    public final Object data;

    public ScheduleContent(int n, Object object) {
        this.kind = n;
        this.data = object;
    }

    @Override
    public final Object h(Object composerArg, Object changed) {
        Y.n_2 modifier = Y.n_2.a;
        a2.A_2 unit = a2.A_2.a;
        Object data = this.data;
        switch (this.kind) {
            case 0: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    Y.q_2 padded = androidx.compose.foundation.layout.a_2.k(Y.n_2.a, 0.0f, 0.0f, 0.0f, 8, 7);
                    A2_2.j((I4) data, padded, null, composer, 54);
                }
                return unit;
            }
            case 1: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    Y.q_2 sized = androidx.compose.foundation.layout.c_2.l(modifier, 12);
                    y.d_2 shape = y.e_2.a;
                    Y.q_2 shaped = (Y.q_2) UiHelpers.INSTANCE.withShadow(sized, shape);
                    // Maps the status ordinal to a fixed color constant, with a separate value for
                    // each of ordinals 0 to 3. Any higher ordinal throws E2.A_2, so a new
                    // ClientStatus constant needs its own branch here. For example, ordinal 2
                    // takes 4294951175L, which f0.M_2.d converts before it is passed to
                    // androidx.compose.foundation.a_2.a.
                    int ordinal = ((ClientStatus) data).ordinal();
                    long color;
                    long argb;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            long statusArgb;
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw new E2.A_2();
                                }
                                statusArgb = 4281257073L;
                            } else {
                                statusArgb = 4294951175L;
                            }
                            color = f0.M_2.d(statusArgb);
                        } else {
                            argb = 4293216333L;
                            color = f0.M_2.d(argb);
                        }
                    } else {
                        argb = 4294244348L;
                        color = f0.M_2.d(argb);
                    }
                    // The same shape y.e_2.a is used for the shadow and again in e1.r_2.h,
                    // together with 1 and the A value read from the composer through J.s0_2.a. The
                    // result goes to s.p_2.a.
                    s.p_2.a(e1.r_2.h(androidx.compose.foundation.a_2.a(shaped, color, f0.M_2.a), 1,
                            ((J.q0_2) composer.k(J.s0_2.a)).A, shape), composer, 0);
                }
                return unit;
            }
            case 2: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((3 & ((Number) changed).intValue()) == 2 && composer.A()) {
                    composer.O();
                } else {
                    Y.q_2 filled = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
                    u0.F measurePolicy = s.p_2.e(Y.b_2.h, false);
                    // The key hash, the composer's current map and the materialized modifier are
                    // all read before composer.X(). Each is then written through M.d_2.T or the
                    // key-hash setter.
                    int compositeKeyHash = composer.P;
                    M.o0_2 localMap = composer.m();
                    Y.q_2 materialized = Y.a_2.d(composer, filled);
                    w0.k_2.c.getClass();
                    w0.i_2 nodeFactory = w0.j_2.b;
                    composer.X();
                    // When composer.O is true, the node is created from nodeFactory; otherwise
                    // composer.g0() runs. The same flag also forces the key-hash setter below.
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.g0();
                    }
                    M.d_2.T(composer, measurePolicy, w0.j_2.f);
                    M.d_2.T(composer, localMap, w0.j_2.e);
                    w0.h_2 setKeyHash = w0.j_2.g;
                    if (composer.O || !o2.i_2.a(composer.J(), compositeKeyHash)) {
                        C.j_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    M.d_2.T(composer, materialized, w0.j_2.d);
                    // M5.g is called after the node setup and before composer.p(true), which ends
                    // every emitting run of this branch.
                    M5.g((P5) data, null, null, 0, composer, 0);
                    composer.p(true);
                }
                return unit;
            }
            default: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    PtDates dates = PtDates.INSTANCE;
                    String dayLetter;
                    // Locale.ROOT keeps the uppercasing independent of the device locale, so
                    // letters such as 'i' are never mapped to locale-specific forms. o2.i_2.e
                    // receives the result together with the text "toUpperCase(...)".
                    o2.i_2.e(dayLetter = w2.o_2.W(PtDates.fullName((DayOfWeek) data), 1).toUpperCase(Locale.ROOT), "toUpperCase(...)");
                    i5.b(dayLetter, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070);
                }
                return unit;
            }
        }
    }
}

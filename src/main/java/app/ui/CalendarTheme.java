/*
 * Builds the app's Compose theme: two fixed colour schemes, a label font family, and HostColors
 * passed down through LocalHostColors, plus helpers that style surfaces and labels from them.
 * AppTheme decides between dark and light from its mode string or from the configuration's night
 * bits. It then picks the matching static scheme, builds HostColors and a typography set, and
 * hands all three with the content to ThemeContentLambda. ThemedBackground and cardSurface read
 * the HostColors back through LocalHostColors, and they and labelTextStyle take colours from the
 * scheme read through J.s0_2.a.
 */
package app.ui;

import J.Q5;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import drawing.DrawLambdas;
import locals.DefaultLambdas;

import java.util.List;

public abstract class CalendarTheme {

    /**
     * Created with DefaultLambdas(17) as its factory; AppTheme supplies its value through
     * LocalHostColors.a(hostColors), and ThemedBackground and cardSurface read it with composer.k
     * and cast the result to HostColors.
     */
    public static final M.W0_2 LocalHostColors;
    public static final J.q0_2 darkColorScheme;

    public static final J.q0_2 lightColorScheme;
    public static final K0.m_2 labelFontFamily;

    static {
        DefaultLambdas defaultFactory = new DefaultLambdas(17);
        LocalHostColors = new M.W0_2(defaultFactory);
        M.W0_2 colorSchemeLocal = J.s0_2.a;
        // Both schemes are built once when the class loads and are shared by every AppTheme call;
        // the dark one fills each slot through the J.q0_2 constructor directly, mixing f0.M_2.d
        // values with L.c_2 constants.
        darkColorScheme = new J.q0_2(f0.M_2.d(4281317119L),
                f0.M_2.d(4278194719L),
                f0.M_2.d(4278921805L),
                f0.M_2.d(4291684863L),
                L.c_2.c,
                f0.M_2.d(4280183807L),
                f0.v_2.c,
                f0.M_2.d(4279188075L),
                f0.M_2.d(4292275199L),
                f0.M_2.d(4286568191L),
                L.c_2.g,
                L.c_2.m,
                L.c_2.h,
                f0.M_2.d(4278519565L),
                f0.M_2.d(4293456383L),
                f0.M_2.d(4278850080L),
                f0.M_2.d(4293456383L),
                f0.M_2.d(4279245875L),
                f0.M_2.d(4288525526L),
                f0.M_2.d(4281317119L),
                L.c_2.d,
                L.c_2.b,
                f0.M_2.d(4294921551L),
                L.c_2.e,
                L.c_2.a,
                L.c_2.f,
                f0.M_2.d(4280566895L),
                f0.M_2.d(4279642442L),
                L.c_2.i,
                L.c_2.j,
                L.c_2.l,
                f0.M_2.d(4279048235L),
                f0.M_2.d(4279378235L),
                f0.M_2.d(4279708234L),
                f0.M_2.d(4278718236L),
                L.c_2.k);

        // The light scheme goes through the J.s0_2.e factory instead, with 22 colours followed by
        // two int arguments, so its slots are not listed one for one as in the dark scheme.
        lightColorScheme = J.s0_2.e(f0.M_2.d(4278870998L), f0.v_2.c, f0.M_2.d(4292274431L), f0.M_2.d(4278197055L),
                f0.M_2.d(4280183807L), f0.v_2.c, f0.M_2.d(4291814399L), f0.M_2.d(4278197055L),
                f0.M_2.d(4278225351L), f0.M_2.d(4294178814L), f0.M_2.d(4278653482L), f0.v_2.c,
                f0.M_2.d(4278653482L), f0.M_2.d(4293192953L), f0.M_2.d(4282734714L), f0.M_2.d(4292423734L),
                f0.M_2.d(4288656598L), f0.M_2.d(4292009714L), f0.M_2.d(4293587452L), f0.M_2.d(4292995832L),
                f0.M_2.d(4292404213L), f0.M_2.d(4294441727L), 867703824, 12);
    }
    static {
        // Static blocks and field initializers run in textual order, so this assignment must stay
        // above the typography field, whose initializer copies labelFontFamily and would otherwise
        // read null.
        labelFontFamily = K0.q_2.c;
    }
    // The family of the day rows' labels (DayRowLambda): the label family.
    public static final K0.m_2 typography = labelFontFamily;

    // ThemedBackground under the name DelegatingComposable restarts it by.
    public static final void ThemedSurface(final Y.q_2 modifier, final U.a_2 content, M.p_2 composer, final int changed) {
        ThemedBackground(modifier, content, composer, changed);
    }

    public static final void ThemedBackground(final Y.q_2 modifier, final U.a_2 content, M.p_2 composer, final int changed) {
        composer.V(1929478288);
        // Builds the skip bits: if the caller left bits 6 clear, bit 4 or 2 records the result of
        // composer.f(modifier), and content likewise adds 0x20 or 0x10; for example, changed 0
        // with both calls false gives 2 | 16 = 0x12.
        int dirty = ((changed & 6) == 0 ? (composer.f(modifier) ? 4 : 2) | changed : changed);
        if ((changed & 0x30) == 0) {
            dirty |= (composer.h(content) ? 0x20 : 16);
        }
        // Masking with 0x13 needs bits 0x10 and 0x2 set and 0x1 clear, so the 0x12 from the
        // example may skip (and only if composer.A() is true), while 0x24 masks to 0 and always
        // draws.
        if ((dirty & 0x13) == 0x12 && composer.A()) {
            composer.O();
        } else {
            HostColors hostColors = (HostColors) composer.k(LocalHostColors);
            Y.q_2 background = androidx.compose.foundation.a_2.a(modifier, ((J.q0_2) composer.k(J.s0_2.a)).n,
                    f0.M_2.a);
            composer.T(230476055);
            // The DrawLambdas is rebuilt only when composer.f(hostColors) is true or the stored
            // value is M.l_2.a; otherwise the earlier object from composer.J() is passed on as is.
            boolean colorsChanged = composer.f(hostColors);
            Object obj = composer.J();
            if (colorsChanged || obj == M.l_2.a) {
                obj = new DrawLambdas(9, hostColors);
                composer.d0(obj);
            }
            n2.c_2 onDraw = (n2.c_2) obj;
            composer.p(false);
            Y.q_2 drawn = androidx.compose.ui.draw.a_2.a(background, onDraw);
            u0.F boxMeasure = s.p_2.e(Y.b_2.d, false);
            int boxHash = composer.P;
            M.o0_2 boxLocals = composer.m();
            Y.q_2 boxModifier = Y.a_2.d(composer, drawn);
            w0.k_2.c.getClass();
            w0.i_2 nodeFactory = w0.j_2.b;
            composer.X();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, boxMeasure, w0.j_2.f);
            M.d_2.T(composer, boxLocals, w0.j_2.e);
            w0.h_2 hashUpdater = w0.j_2.g;
            if (composer.O || !o2.i_2.a(composer.J(), boxHash)) {
                C.j_2.q(boxHash, composer, boxHash, hashUpdater);
            }
            M.d_2.T(composer, boxModifier, w0.j_2.d);
            // Shifts content's bits down: dirty 0x20 >> 3 is 4 and 0x10 >> 3 is 2, and & 0xe drops
            // all other bits.
            p1.J_2.c((dirty >> 3 & 0xe), content, composer, true);
        }
        // Runs after both branches, so a restarter is registered even when the body was skipped;
        // it captures the caller's changed, not dirty.
        M.t0 scope = composer.t();
        if (scope != null) {
            scope.d(new ComposableRestarter(changed, 4, modifier, content));
        }
    }

    public static final void AppTheme(final String mode, final U.a_2 content, M.p_2 composer, final int changed) {
        boolean darkTheme;
        o2.i_2.f(mode, "mode");
        composer.V(-900599701);
        // Same skip-bit scheme as ThemedBackground, with mode in the low bits and content in 0x30.
        int dirty = ((changed & 6) == 0 ? (composer.f(mode) ? 4 : 2) | changed : changed);
        if ((changed & 0x30) == 0) {
            dirty |= (composer.h(content) ? 0x20 : 16);
        }
        if ((dirty & 0x13) == 0x12 && composer.A()) {
            composer.O();
        } else {
            composer.T(-244517755);
            // Matching is exact and case-sensitive: only "light" and "dark" force a scheme, while
            // "Dark" or "system" fall to the default branch.
            switch (mode) {
                case "light":
                    darkTheme = false;
                    break;
                case "dark":
                    darkTheme = true;
                    break;
                // Configuration.uiMode masked with 0x30 keeps the night bits, and 0x20 means
                // night, so a uiMode of 0x21 gives dark and 0x11 gives light.
                default:
                    // Follow the system night mode
                    darkTheme = (((Configuration) composer.k(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 0x30) == 0x20;
            }
            composer.p(false);
            J.q0_2 colorScheme = darkTheme ? CalendarTheme.darkColorScheme : CalendarTheme.lightColorScheme;

            HostColors hostColors;
            if (darkTheme) {
                hostColors = new HostColors(f0.M_2.d(4281317119L),
                        f0.M_2.c(1429190399),
                        f0.M_2.d(4278850080L),
                        f0.M_2.d(4285499048L),
                        f0.M_2.c(338853841));
            } else {
                hostColors = new HostColors(f0.M_2.d(4278870998L)
                        , f0.M_2.c(856318934)
                        , f0.v_2.c
                        , f0.M_2.d(4285169571L)
                        , f0.M_2.c(302670806));
            }

            // Unlike the schemes, the typography is rebuilt on every call that is not skipped: 15
            // styles, four of them F0.J_2.a copies of L.I_2 entries with overrides, the last also
            // setting labelFontFamily.
            Q5 typography = new Q5(L.I_2.d, L.I_2.e, L.I_2.f, L.I_2.g,
                    F0.J_2.a(L.I_2.h, 0L, 0L, K0.k_2.i, null, D1.z_2.P(0), 0, 0L, null, null, 16777083),
                    L.I_2.i,
                    F0.J_2.a(L.I_2.m, 0L, 0L, K0.k_2.h, null, 0L, 0, 0L, null, null, 16777211),
                    F0.J_2.a(L.I_2.n, 0L, 0L, K0.k_2.h, null, 0L, 0, 0L, null, null, 16777211),
                    L.I_2.o, L.I_2.a, L.I_2.b, L.I_2.c, L.I_2.j, L.I_2.k,
                    F0.J_2.a(L.I_2.l, 0L, 0L, K0.k_2.i, CalendarTheme.labelFontFamily, D1.z_2.O(1.6), 0, 0L, null, null, 16777051));

            M.d_2.a(LocalHostColors.a(hostColors), U.f_2.b(1921377579, new ThemeContentLambda(colorScheme, typography, content, 4), composer), composer, 56);
        }
        M.t0 scope = composer.t();
        if (scope != null) {
            scope.d(new StringContentRestarter(mode, content, changed, 2));
        }
    }

    /**
     * Bit 1 of defaults replaces cornerRadius with 18, and bit 2 forces highlighted to false;
     * MonthItem passes 3, so it gets radius 18 and the 0.55 border alpha whatever it passes for
     * the other two.
     */
    public static final Y.q_2 cardSurface(Y.q_2 modifier, int cornerRadius, boolean highlighted, M.p_2 composer, int defaults) {
        o2.i_2.f(modifier, "<this>");
        composer.T(-1275522065);
        int radius = ((defaults & 1) != 0 ? 18 : cornerRadius);

        boolean strong = (defaults & 2) != 0 ? false : highlighted;

        HostColors hostColors = (HostColors) composer.k(LocalHostColors);

        y.d_2 shape = y.e_2.a(radius);

        Y.q_2 background = androidx.compose.foundation.a_2.a(modifier, ((J.q0_2) composer.k(J.s0_2.a)).F, shape);
        float borderWidth = 1;
        long accent = hostColors.accent;
        float alpha = strong ? 1.0f : 0.55f;
        f0.v_2[] borderColors = new f0.v_2[2];
        long first = f0.v_2.b(alpha, accent);
        borderColors[0] = new f0.v_2(first);
        long second = f0.v_2.b(0.08f, hostColors.accent);
        borderColors[1] = new f0.v_2(second);
        List borderColorList = b2.m_2.n0(borderColors);

        // The 1-wide border blends two versions of the same accent, one at alpha 1 or 0.55 and one
        // at 0.08, drawn with the same shape as the background.
        Y.q_2 bordered = e1.r_2.i(background, borderWidth, new f0.E(borderColorList, 0L, 9187343241974906880L, 0), shape);
        composer.p(false);
        return bordered;
    }

    /**
     * The progress card's surface: the card surface (cardSurface) with its gradient border, under the
     * name ProgressSectionContent calls it by; defaults as there.
     */
    public static final Y.q_2 gradientBackground(Y.q_2 modifier, int cornerRadius, boolean highlighted, M.p_2 composer, int defaults) {
        return cardSurface(modifier, cornerRadius, highlighted, composer, defaults);
    }

    /**
     * Built per call from the scheme's a colour, weight K0.k_2.i, labelFontFamily, D1.z_2.P(11)
     * and D1.z_2.O(1.8); it matches the last typography entry in family and weight, but not in the
     * 1.6 spacing.
     */
    public static final F0.J_2 labelTextStyle(M.p_2 composer) {
        composer.T(-1643932072);
        K0.k_2 weight = K0.k_2.i;
        long size = D1.z_2.P(11);
        long spacing = D1.z_2.O(1.8);
        long color = ((J.q0_2) composer.k(J.s0_2.a)).a;
        F0.J_2 style = new F0.J_2(color, size, weight, labelFontFamily, spacing, 0, 0L, 16777048);
        composer.p(false);
        return style;
    }
}

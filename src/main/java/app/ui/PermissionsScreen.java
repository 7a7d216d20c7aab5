/*
 * Builds the essential-permissions screen as one column of composer calls: a title, a greeting, an
 * explanatory paragraph, two status rows, a note and a full-width button bound to onBack. Each row
 * shows the C1.K_2.t() icon with StatusColors.granted when its flag is true. Otherwise the row
 * shows its own icon in the theme tint and adds a button that runs the matching launcher through a
 * LaunchPermissionAction remembered in the composer. A non-zero kind draws a themed background and
 * nests a kind-0 instance built from the same fields as its content.
 */
package app.ui;

import J.A2_2;
import J.Q5;
import J.R5;
import J.W4;
import J.i5;
import J.p4;
import J.q4;
import app.calendar.JarvisUtils;
import app.calendar.editor.EventEditorSupport;
import app.util.HashCombiner;

/**
 * Tela de permissões essenciais.
 */
public final class PermissionsScreen implements n2.e_2 {
    // 0 draws the screen content; any other kind wraps it in a Surface.
    public final int kind;
    /**
     * Handed to the full-width button at the bottom of the column.
     */
    public final n2.a_2 onBack;
    /**
     * When true, the first row shows the granted icon and tint and has no button.
     */
    public final boolean notificationsEnabled;
    /**
     * Launcher wrapped by the first row's button; it is read only while notificationsEnabled is
     * false.
     */
    public final c.f_2 onImportXlsx;
    /**
     * Plays the same role as notificationsEnabled, but for the second row.
     */
    public final boolean calendarEnabled;
    /**
     * Launcher wrapped by the second row's button; it is read only while calendarEnabled is false.
     */
    public final c.f_2 onExportXlsx;

    public PermissionsScreen(n2.a_2 onBack, boolean notificationsEnabled, c.f_2 onImportXlsx, boolean calendarEnabled, c.f_2 onExportXlsx, int kind) {
        this.kind = kind;
        this.onBack = onBack;
        this.notificationsEnabled = notificationsEnabled;
        this.onImportXlsx = onImportXlsx;
        this.calendarEnabled = calendarEnabled;
        this.onExportXlsx = onExportXlsx;
    }

    @Override
    public final Object h(Object o, Object o1) {
        a2.A_2 unit = a2.A_2.a;
        switch (kind) {
            case 0:
                {
                    M.p_2 composer = (M.p_2) o;
                    // If the low two bits of the second argument are 2 (for example 6, since 6 & 3
                    // = 2) and composer.A() returns true, only composer.O() runs and nothing is
                    // emitted. Any other value draws the whole column.
                    if ((((Number) o1).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        Y.n_2 modifier = Y.n_2.a;
                        // paddedModifier, built from the base modifier and 24, is applied only to
                        // the column node. The rows below use the bare modifier.
                        Y.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier, 24);
                        s.d_2 columnArrangement = s.l_2.a;
                        // The column's measure policy comes from s.r_2.a with s.i_2(12) and
                        // Y.b_2.p. Its hash, locals and modifier are read right after and written
                        // into the node once it exists.
                        s.s_2 columnPolicy = s.r_2.a(new s.i_2(12), Y.b_2.p, composer, 6);
                        int columnHash = composer.P;
                        M.o0_2 columnLocals = composer.m();
                        Y.q_2 columnModifier = Y.a_2.d(composer, paddedModifier);
                        w0.k_2.c.getClass();
                        w0.i_2 nodeFactory = w0.j_2.b;
                        // Each layout node follows the same sequence. First composer.X(), then
                        // composer.l(nodeFactory) when composer.O is true or composer.g0() when it
                        // is false, then the policy, locals, hash and modifier setters. Both rows
                        // below repeat this sequence with their own values.
                        composer.X();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        w0.h_2 setMeasurePolicy = w0.j_2.f;
                        M.d_2.T(composer, columnPolicy, setMeasurePolicy);
                        w0.h_2 setLocals = w0.j_2.e;
                        M.d_2.T(composer, columnLocals, setLocals);
                        w0.h_2 setHash = w0.j_2.g;
                        // The hash setter runs only when composer.O is true or the value from
                        // composer.J() differs from this node's hash, so an unchanged hash is not
                        // written again. The rows use the same check.
                        if (composer.O || !o2.i_2.a(composer.J(), Integer.valueOf(columnHash))) {
                            HashCombiner.applyCompositeKeyHash(columnHash, composer, columnHash, setHash);
                        }
                        w0.h_2 setModifier = w0.j_2.d;
                        M.d_2.T(composer, columnModifier, setModifier);
                        // The title takes CommonUi.titleStyle, passed through F0.J_2.a together
                        // with the size from D1.z_2.P(14).
                        i5.b("J.A.R.V.I.S", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                F0.J_2.a(CommonUi.titleStyle(composer), 0L, D1.z_2.P(14), null, null, 0L, 0, 0L, null, null, 16777213), composer,
                                6, 0, 65534);
                        // The greeting's style is field e of the value the composer returns for
                        // R5.a.
                        i5.b("Bem-vindo", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((Q5) composer.k(R5.a)).e, composer, 6, 0, 65534);
                        long bodySize = D1.z_2.P(14);
                        M.W0_2 colorSchemeLocal = J.s0_2.a;
                        // The paragraph is tinted with field s of the color scheme read from
                        // J.s0_2.a and sized by D1.z_2.P(14). The closing note reuses that tint.
                        i5.b("Para funcionar com o celular bloqueado e sincronizar com o Google Agenda, o JARVIS precisa de duas permissões. Tudo fica no seu aparelho.",
                                null, ((J.q0_2) composer.k(colorSchemeLocal)).s, bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 3078, 0, 131058);
                        Y.h_2 centerVertically = Y.b_2.n;
                        s.d_2 rowArrangement = s.l_2.a;
                        // Both rows are built from rowArrangement and centerVertically, and each
                        // row contains an icon, a label and, when its flag is false, a button.
                        s.f0_2 rowPolicy = s.e0_2.b(rowArrangement, centerVertically, composer, 48);
                        int rowHash = composer.P;
                        M.o0_2 rowLocals = composer.m();
                        Y.q_2 rowModifier = Y.a_2.d(composer, modifier);
                        composer.X();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        M.d_2.T(composer, rowPolicy, setMeasurePolicy);
                        M.d_2.T(composer, rowLocals, setLocals);
                        if (composer.O || !o2.i_2.a(composer.J(), Integer.valueOf(rowHash))) {
                            HashCombiner.applyCompositeKeyHash(rowHash, composer, rowHash, setHash);
                        }
                        M.d_2.T(composer, rowModifier, setModifier);
                        s.h0_2 rowScope = s.h0_2.a;
                        boolean notifications = notificationsEnabled;
                        // Icon and tint follow notificationsEnabled. True gives C1.K_2.t() with
                        // StatusColors.granted; false gives the notifications icon with field a of
                        // the color scheme.
                        l0.e_2 checkCircleIcon = notifications ? C1.K_2.t() : EventEditorSupport.getNotificationsActiveIcon();
                        // Each composer.T call is paired with a later composer.p(false). In the
                        // button block the inner pair closes before the button is drawn and the
                        // outer pair closes after the if, so the pairing must survive any edit to
                        // the condition.
                        composer.T(636639562);
                        long tint = notifications ? StatusColors.granted : ((J.q0_2) composer.k(colorSchemeLocal)).a;
                        composer.p(false);
                        J.n2_2.a(checkCircleIcon, null, null, tint, composer, 48, 4);
                        // Only the label gets a modifier from rowScope.a with 1.0F and true; the
                        // icon and the button get none.
                        i5.b("  Notificações e alarmes", rowScope.a(modifier, 1.0F, true), 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068);
                        composer.T(636644916);
                        M.X_2 emptySlot = M.l_2.a;
                        if (!notifications) {
                            composer.T(636645886);
                            c.f_2 launcher = onImportXlsx;
                            // The LaunchPermissionAction is rebuilt and stored with composer.d0
                            // only when composer.h reports that the launcher changed or the slot
                            // from composer.J() still holds M.l_2.a. Otherwise the stored instance
                            // is reused.
                            boolean changed = composer.h(launcher);
                            Object remembered = composer.J();
                            if (changed || remembered == emptySlot) {
                                // Tag 0 goes with the notifications row; the second row builds the
                                // same action with tag 1.
                                remembered = new LaunchPermissionAction(launcher, 0);
                                composer.d0(remembered);
                            }
                            n2.a_2 onClick = (n2.a_2) remembered;
                            composer.p(false);
                            // The button's content comes from
                            // PermissionsScreenLambdas.notificationsButtonContent. The button
                            // exists only while notificationsEnabled is false.
                            A2_2.e(onClick, null, false, null, null, null, null, null, null, PermissionsScreenLambdas.notificationsButtonContent, composer, 805306368, 510);
                        }
                        composer.p(false);
                        // A composer.p(true) follows each row, and a final one follows the main
                        // button for the column. Each matches a node started with composer.X().
                        composer.p(true);
                        s.f0_2 secondRowPolicy = s.e0_2.b(rowArrangement, centerVertically, composer, 48);
                        int secondRowHash = composer.P;
                        M.o0_2 secondRowLocals = composer.m();
                        Y.q_2 secondRowModifier = Y.a_2.d(composer, modifier);
                        composer.X();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        M.d_2.T(composer, secondRowPolicy, setMeasurePolicy);
                        M.d_2.T(composer, secondRowLocals, setLocals);
                        if (composer.O || !o2.i_2.a(composer.J(), Integer.valueOf(secondRowHash))) {
                            HashCombiner.applyCompositeKeyHash(secondRowHash, composer, secondRowHash, setHash);
                        }
                        M.d_2.T(composer, secondRowModifier, setModifier);
                        boolean calendar = calendarEnabled;
                        // The second row mirrors the first, using calendarEnabled, the
                        // calendar-month icon, onExportXlsx and tag 1.
                        l0.e_2 checkCircleIcon2 = calendar ? C1.K_2.t() : JarvisUtils.getCalendarMonthIcon();
                        composer.T(636655752);
                        long tint2 = calendar ? StatusColors.granted : ((J.q0_2) composer.k(colorSchemeLocal)).a;
                        composer.p(false);
                        J.n2_2.a(checkCircleIcon2, null, null, tint2, composer, 48, 4);
                        i5.b("  Google Agenda (Gemini)", rowScope.a(modifier, 1.0F, true), 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068);
                        composer.T(636661047);
                        if (!calendar) {
                            composer.T(636661955);
                            c.f_2 launcher = onExportXlsx;
                            boolean changed = composer.h(launcher);
                            Object remembered = composer.J();
                            if (changed || remembered == emptySlot) {
                                remembered = new LaunchPermissionAction(launcher, 1);
                                composer.d0(remembered);
                            }
                            n2.a_2 onClick = (n2.a_2) remembered;
                            composer.p(false);
                            A2_2.e(onClick, null, false, null, null, null, null, null, null, PermissionsScreenLambdas.calendarButtonContent, composer, 805306368, 510);
                        }
                        composer.p(false);
                        composer.p(true);
                        long noteSize = D1.z_2.P(12);
                        // The closing note is smaller than the paragraph, with D1.z_2.P(12)
                        // instead of 14.
                        i5.b("Depois, em Ajustes → Confiabilidade dos alarmes, libere a bateria e os alarmes exatos para o Samsung não suspender o JARVIS.",
                                null, ((J.q0_2) composer.k(colorSchemeLocal)).s, noteSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 3078, 0, 131058);
                        // The main button spans the width given by c_2.c(modifier, 1.0F), receives
                        // onBack and is drawn whatever either flag holds.
                        Y.q_2 fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
                        U.a_2 buttonContent = PermissionsScreenLambdas.mainButtonContent;
                        A2_2.b(this.onBack, fullWidth, false, null, null, null, null, null, null, buttonContent, composer, 805306416, 508);
                        composer.p(true);
                    }
                    return unit;
                }
            default:
                {
                    M.p_2 composer = (M.p_2) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        // The shape is field e of the value read for q4.a, and the background is
                        // field G of the color scheme.
                        y.d_2 shape = ((p4) composer.k(q4.a)).e;
                        long background = ((J.q0_2) composer.k(J.s0_2.a)).G;
                        boolean calendar = calendarEnabled;
                        c.f_2 exportLauncher = onExportXlsx;
                        W4.a(null, shape, background, 0L, 0.0F, 0.0F, null,
                                U.f_2.b(1668214683, new PermissionsScreen(this.onBack, notificationsEnabled, onImportXlsx, calendar, exportLauncher, 0), composer), composer, 12582912, 121);
                    }
                    return unit;
                }
        }
    }
}

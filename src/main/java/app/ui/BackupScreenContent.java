/*
 * Draws one of two composable bodies, chosen by kind. Kind 0, built from a route string, draws top
 * bar buttons: one icon button for clients, and for home or agenda a row holding a reset button
 * and a navigation button. Kind 1, built from a list of backup files, draws a scrolling column
 * with one button per file, or a placeholder text when the list is empty. The generic fields hold
 * different types per kind, and click handlers are cached through the composer's J and d0 calls,
 * checked against the M.l_2.a sentinel.
 */
package app.ui;

import J.A2_2;
import J.i5;
import app.actions.ViewModelNavAction;
import app.alarm.AlarmButtonContent;

import android.content.Context;

import java.io.File;
import java.util.List;

public final class BackupScreenContent implements n2.e_2 {

    /**
     * Set only by the constructors: 0 for the route form and 1 for the backup list form. The h
     * method treats any value other than 0 as the list form.
     */
    public final int kind;
    /**
     * Holds the route String for kind 0 and a List of File for kind 1. Each branch casts it, so a
     * mismatched value throws ClassCastException.
     */
    public final Object input;
    /**
     * Holds the AssistantViewModel for kind 0 and the Context for kind 1.
     */
    public final Object extra;
    /**
     * Both this and stateHolder are passed unchanged into the ResetFlagAction or CacheClearAction
     * instances built during composition.
     */
    public final M.d0_2 scope;
    public final M.d0_2 stateHolder;
    /**
     * Holds the p1.E nav controller for kind 0 and the z2.t_2 value for kind 1.
     */
    public final Object owner;

    public BackupScreenContent(String route, M.d0_2 scope, M.d0_2 stateHolder, p1.E navController, AssistantViewModel viewModel) {
        this.kind = 0;
        this.input = route;
        this.scope = scope;
        this.stateHolder = stateHolder;
        this.owner = navController;
        this.extra = viewModel;
    }

    public BackupScreenContent(List backups, z2.t_2 owner, Context context, M.d0_2 scope, M.d0_2 stateHolder) {
        this.kind = 1;
        this.input = backups;
        this.owner = owner;
        this.extra = context;
        this.scope = scope;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object h(Object composerObj, Object changedObj) {
        M.X_2 empty = M.l_2.a;
        Y.n_2 modifier = Y.n_2.a;
        switch (this.kind) {
            case 0:
                M.p_2 composer = (M.p_2) composerObj;
                // Content is drawn unless the low two bits of changed equal 2 and A() returns
                // true, in which case only O() runs. For example, changed 6 gives 6 & 3 = 2 and
                // leaves the decision to A(), while changed 1 gives 1 and always draws.
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.A()) {
                    // Top bar actions depend on the current route
                    composer.T(2073170690);
                    String route = (String) this.input;
                    if (o2.i_2.a(route, "clients")) {
                        composer.T(2073172090);
                        Object remembered = composer.J();
                        M.d0_2 holder = this.stateHolder;
                        M.d0_2 scopeState = this.scope;
                        // The reset handler is created only when J returns the sentinel and is
                        // never rebuilt afterwards. It therefore keeps the scope and holder it was
                        // first given.
                        if (remembered == empty) {
                            remembered = new ResetFlagAction(scopeState, holder, 0);
                            composer.d0(remembered);
                        }
                        n2.a_2 onClick = (n2.a_2) remembered;
                        composer.p(false);
                        M.W0_2 localColors = J.s0_2.a;
                        J.h2_2.b(onClick, null, null, ((J.q0_2) composer.k(localColors)).a, ((J.q0_2) composer.k(localColors)).b, null, null, TopBarComposables.clientsActionIcon, composer, 12582918);
                    }
                    composer.p(false);
                    // Any route other than clients, home or agenda draws no buttons; only the
                    // outer T and p(false) pair runs.
                    if (o2.i_2.a(route, "home") || o2.i_2.a(route, "agenda")) {
                        Y.g_2 alignment = Y.b_2.r;
                        s.d_2 arrangement = s.l_2.a;
                        s.s_2 rowPolicy = s.r_2.a(new s.i_2(10), alignment, composer, 54);
                        int keyHash = composer.P;
                        M.o0_2 locals = composer.m();
                        Y.q_2 rowModifier = Y.a_2.d(composer, modifier);
                        w0.i_2 factory = w0.j_2.b;
                        composer.X();
                        // When O is true the row node is made through the factory; otherwise g0 is
                        // called. The policy, locals and modifier are then applied through
                        // M.d_2.T, and the key hash is written only when O is true or the stored
                        // value differs from composer.P.
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.g0();
                        }
                        M.d_2.T(composer, rowPolicy, w0.j_2.f);
                        M.d_2.T(composer, locals, w0.j_2.e);
                        w0.h_2 setKeyHash = w0.j_2.g;
                        if (composer.O || !o2.i_2.a(composer.J(), Integer.valueOf(keyHash))) {
                            C.j_2.q(keyHash, composer, keyHash, setKeyHash);
                        }
                        M.d_2.T(composer, rowModifier, w0.j_2.d);
                        composer.T(-1734076711);
                        Object rememberedReset = composer.J();
                        M.d0_2 holder = this.stateHolder;
                        M.d0_2 scopeState = this.scope;
                        if (rememberedReset == empty) {
                            rememberedReset = new ResetFlagAction(scopeState, holder, 1);
                            composer.d0(rememberedReset);
                        }
                        n2.a_2 onReset = (n2.a_2) rememberedReset;
                        composer.p(false);
                        M.W0_2 localColors = J.s0_2.a;
                        J.h2_2.b(onReset, null, null, ((J.q0_2) composer.k(localColors)).H, ((J.q0_2) composer.k(localColors)).a, null, null, TopBarComposables.homeActionIcon, composer, 12582918);
                        composer.T(-1734068860);
                        boolean ownerChanged = composer.h(this.owner);
                        Object viewModel = this.extra;
                        // The single | makes both h calls run every time. With || the view model
                        // call would be skipped whenever the owner check is true.
                        boolean invalid = composer.h(viewModel) | ownerChanged;
                        Object rememberedNavigate = composer.J();
                        // Unlike the reset handler, the navigation handler is rebuilt whenever h
                        // reports true for the owner or the view model. This lets it follow a new
                        // controller or model.
                        if (invalid || rememberedNavigate == empty) {
                            rememberedNavigate = new ViewModelNavAction((p1.E) this.owner, 2, (AssistantViewModel) viewModel);
                            composer.d0(rememberedNavigate);
                        }
                        n2.a_2 onNavigate = (n2.a_2) rememberedNavigate;
                        composer.p(false);
                        J.h2_2.a(onNavigate, null, null, ((J.q0_2) composer.k(localColors)).a, 0L, null, null, TopBarComposables.navigateActionIcon, composer, 12582912, 118);
                        composer.p(true);
                    }
                    return a2.A_2.a;
                }
                composer.O();
                return a2.A_2.a;
            default:
                composer = (M.p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // Scrollable list of internal backup files; each entry restores on click
                    Y.q_2 scrollModifier = e0.h_2.z(modifier, e0.h_2.x(composer));
                    s.s_2 columnPolicy = s.r_2.a(s.l_2.c, Y.b_2.p, composer, 0);
                    int columnKeyHash = composer.P;
                    M.o0_2 columnLocals = composer.m();
                    Y.q_2 columnModifier = Y.a_2.d(composer, scrollModifier);
                    w0.i_2 columnFactory = w0.j_2.b;
                    composer.X();
                    if (composer.O) {
                        composer.l(columnFactory);
                    } else {
                        composer.g0();
                    }
                    M.d_2.T(composer, columnPolicy, w0.j_2.f);
                    M.d_2.T(composer, columnLocals, w0.j_2.e);
                    w0.h_2 setColumnKeyHash = w0.j_2.g;
                    if (composer.O || !o2.i_2.a(composer.J(), Integer.valueOf(columnKeyHash))) {
                        C.j_2.q(columnKeyHash, composer, columnKeyHash, setColumnKeyHash);
                    }
                    M.d_2.T(composer, columnModifier, w0.j_2.d);
                    composer.T(-998326828);
                    // An empty list shows only the placeholder text, and the loop below then runs
                    // zero times.
                    if (((List) this.input).isEmpty()) {
                        i5.b("Nenhum backup interno ainda.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    composer.p(false);
                    composer.T(-998323983);
                    // Each element is cast to File, so a list holding anything else throws
                    // ClassCastException when that element is reached.
                    for (File file : (List<File>) this.input) {
                        composer.T(2110913858);
                        // The restore handler is rebuilt when h reports true for the owner, the
                        // context or this file. Each handler is built for its own file plus the
                        // shared scope and holder.
                        boolean invalid = composer.h(this.owner) | composer.h(this.extra) | composer.h(file);
                        Object rememberedRestore = composer.J();
                        if (invalid || rememberedRestore == empty) {
                            rememberedRestore = new CacheClearAction((z2.t_2) this.owner, (Context) this.extra, file, this.scope, this.stateHolder);
                            composer.d0(rememberedRestore);
                        }
                        n2.a_2 onRestore = (n2.a_2) rememberedRestore;
                        composer.p(false);
                        A2_2.k(onRestore, null, false, null, null, null, null, null, null, U.f_2.b(1238182276, new AlarmButtonContent(7, file), composer), composer, 805306368, 510);
                    }
                    composer.p(false);
                    composer.p(true);
                }
                return a2.A_2.a;
        }
    }
}

/*
 * Draws one of three settings pieces, chosen by kind, from two untyped inputs and two state
 * holders. Kind 0 shows a button whose action is an ActionLambda over first, second and both
 * states. Kind 2 shows a button labelled SettingsLambdas.saveLabel whose ActionLambda works on the
 * AppViewModel in first and the Category in second. Kind 1 lays out every Category in the first
 * list with its colour, name, an edit action and a remove action, followed by an add action built
 * around countState. Each click action is stored through the composer and rebuilt only when its
 * checks report a change or nothing is stored yet.
 */
package app.ui;

import J.A2_2;
import J.i5;
import actions.ActionLambda;
import callbacks.ClickAction;
import app.backup.Category;

import java.util.Iterator;
import java.util.List;

public final class SettingsContent implements n2.e_2 {
    public final int kind;
    /**
     * Meaning depends on kind: for 0, first is an n2.e_2 and second an n2.a_2; for 1, first is a
     * List of Category and second an AppViewModel; for 2, first is an AppViewModel and second a
     * Category. A mismatch fails with ClassCastException at the cast.
     */
    public final Object first;
    public final Object second;
    public final M.d0_2 textState;
    public final M.d0_2 countState;

    public SettingsContent(Object first, Object second, M.d0_2 textState, M.d0_2 countState, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.textState = textState;
        this.countState = countState;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                M.p_2 composer = (M.p_2) obj;
                // Example: obj2 = 6 gives 6 & 3 = 2, so if A() is true only O() runs; obj2 = 7
                // gives 3 and the button is built.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    composer.T(986475837);
                    n2.e_2 onConfirm = (n2.e_2) this.first;
                    boolean confirmChanged = composer.f(onConfirm);
                    n2.a_2 onDismiss = (n2.a_2) this.second;
                    boolean invalid = confirmChanged | composer.f(onDismiss);
                    Object remembered = composer.J();
                    M.V0_2 state = this.textState;
                    if (invalid || remembered == M.l_2.a) {
                        // Kind 0 needs countState to be an M.h0_2 because it is cast here; kind 2
                        // passes countState without a cast.
                        remembered = new ActionLambda(onConfirm, onDismiss, state, (M.h0_2) this.countState, 1);
                        composer.d0(remembered);
                    }
                    n2.a_2 onClick = (n2.a_2) remembered;
                    composer.p(false);
                    // Enabled only while the entered text is not blank.
                    A2_2.k(onClick, null, !w2.o_2.H((String) state.getValue()), null, null, null, null, null, null, ComposableLambdas.leftOption, composer, 805306368, 506);
                }
                return a2.A_2.a;
            }
            case 1: {
                M.p_2 composer = (M.p_2) obj;
                // The same low-bit test as the other kinds, written the other way round, so the
                // body runs when the bits are not 2 or A() is false.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.A()) {
                    Y.n_2 companion = Y.n_2.a;
                    Y.q_2 scrollModifier = e0.h_2.z(companion, e0.h_2.x(composer));
                    s.s_2 columnPolicy = s.r_2.a(s.l_2.c, Y.b_2.p, composer, 0);
                    int keyHash = composer.P;
                    M.o0_2 locals = composer.m();
                    Y.q_2 columnModifier = Y.a_2.d(composer, scrollModifier);
                    w0.i_2 nodeFactory = w0.j_2.b;
                    // Node start sequence, repeated per category below: X, then l with the factory
                    // when composer.O is true or g0 otherwise, then policy, locals, key hash and
                    // modifier are written; p(true) later closes the node.
                    composer.X();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.g0();
                    }
                    M.d_2.T(composer, columnPolicy, w0.j_2.f);
                    M.d_2.T(composer, locals, w0.j_2.e);
                    w0.h_2 setKeyHash = w0.j_2.g;
                    // The key hash is written only when composer.O is true or o2.i_2.a(J(),
                    // keyHash) returns false.
                    if (composer.O || !o2.i_2.a(composer.J(), keyHash)) {
                        C.j_2.q(keyHash, composer, keyHash, setKeyHash);
                    }
                    M.d_2.T(composer, columnModifier, w0.j_2.d);
                    composer.T(1792744546);
                    Iterator iterator = ((List) this.first).iterator();
                    M.X_2 empty;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        // empty is set before the hasNext test, so it holds M.l_2.a even when the
                        // list is empty and the loop body never runs; the add action after the
                        // loop relies on this.
                        empty = M.l_2.a;
                        if (!hasNext) {
                            break;
                        }
                        Category category = (Category) iterator.next();
                        Y.h_2 vertical = Y.b_2.n;
                        s.f0_2 rowPolicy = s.e0_2.b(s.l_2.a, vertical, composer, 48);
                        int rowKeyHash = composer.P;
                        M.o0_2 rowLocals = composer.m();
                        Y.q_2 rowModifier = Y.a_2.d(composer, companion);
                        w0.i_2 rowNodeFactory = w0.j_2.b;
                        composer.X();
                        if (composer.O) {
                            composer.l(rowNodeFactory);
                        } else {
                            composer.g0();
                        }
                        M.d_2.T(composer, rowPolicy, w0.j_2.f);
                        M.d_2.T(composer, rowLocals, w0.j_2.e);
                        w0.h_2 setRowKeyHash = w0.j_2.g;
                        if (composer.O || !o2.i_2.a(composer.J(), rowKeyHash)) {
                            C.j_2.q(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
                        }
                        M.d_2.T(composer, rowModifier, w0.j_2.d);
                        s.h0_2 rowScope = s.h0_2.a;
                        s.p_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.l(companion, 14), f0.M_2.c(category.color), y.e_2.a), composer, 0);
                        Y.q_2 textModifier = androidx.compose.foundation.layout.a_2.k(rowScope.a(companion, 1.0f, true), 10, 0.0f, 0.0f, 0.0f, 14);
                        i5.b(category.name, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                        composer.T(668856989);
                        // The edit action is rebuilt only when f(category) is true or nothing is
                        // stored; textState is not part of that check.
                        boolean categoryChanged = composer.f(category);
                        Object selectRemembered = composer.J();
                        if (categoryChanged || selectRemembered == empty) {
                            selectRemembered = new ClickAction(category, 8, this.textState);
                            composer.d0(selectRemembered);
                        }
                        n2.a_2 onSelect = (n2.a_2) selectRemembered;
                        composer.p(false);
                        A2_2.g(onSelect, null, false, null, null, SettingsLambdas.editIcon, composer, 196608, 30);
                        composer.T(668859846);
                        AppViewModel viewModel = (AppViewModel) this.second;
                        // The view model is tested with h and the category with f, joined by a
                        // non-short-circuit | so both calls always run.
                        boolean invalid = composer.h(viewModel) | composer.f(category);
                        Object removeRemembered = composer.J();
                        if (invalid || removeRemembered == empty) {
                            removeRemembered = new ClickAction(viewModel, 9, category);
                            composer.d0(removeRemembered);
                        }
                        n2.a_2 onRemove = (n2.a_2) removeRemembered;
                        composer.p(false);
                        A2_2.g(onRemove, null, false, null, null, SettingsLambdas.deleteIcon, composer, 196608, 30);
                        // Closes the node opened for this category before the next one starts.
                        composer.p(true);
                    }
                    // C.j_2.g gets the composer, false and a group number, and the
                    // BooleanStateSetter is built only when its result equals empty, so no input
                    // is tested for a rebuild.
                    Object addRemembered = C.j_2.g(composer, false, 1792761761);
                    if (addRemembered == empty) {
                        addRemembered = new BooleanStateSetter(this.countState, 4);
                        composer.d0(addRemembered);
                    }
                    n2.a_2 onAdd = (n2.a_2) addRemembered;
                    composer.p(false);
                    A2_2.k(onAdd, null, false, null, null, null, null, null, null, SettingsLambdas.addLabel, composer, 805306374, 510);
                    // Closes the outer node opened before the loop.
                    composer.p(true);
                } else {
                    composer.O();
                }
                return a2.A_2.a;
            }
            default: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    composer.T(1792778577);
                    // Kind 2 follows the pattern of kind 0, but rebuilds its ActionLambda (kind 2)
                    // when h(viewModel) or f(category) is true.
                    AppViewModel viewModel = (AppViewModel) this.first;
                    boolean viewModelChanged = composer.h(viewModel);
                    Category category = (Category) this.second;
                    boolean invalid = viewModelChanged | composer.f(category);
                    Object remembered = composer.J();
                    M.V0_2 state = this.textState;
                    if (invalid || remembered == M.l_2.a) {
                        remembered = new ActionLambda(viewModel, category, state, this.countState, 2);
                        composer.d0(remembered);
                    }
                    n2.a_2 onClick = (n2.a_2) remembered;
                    composer.p(false);
                    A2_2.k(onClick, null, !w2.o_2.H((String) state.getValue()), null, null, null, null, null, null, SettingsLambdas.saveLabel, composer, 805306368, 506);
                }
                return a2.A_2.a;
            }
        }
    }
}

/*
 * Draws a category selector in two layers. The default kind lays out a card whose body is a new
 * SelectionContent of kind 0 built on the same three states, and kind 0 fills a flow row with an
 * all chip, one chip per category and an add chip. The selected category is held in state as a
 * long id and compared with each category's id. Chip actions receive state, while the add chip's
 * action receives selection instead.
 */
package app.ui;

import java.util.List;

import app.backup.Category;
import app.common.BoundAction;

public final class SelectionContent implements n2.f_2 {
    public final int kind;

    /**
     * Read through state.g(). A non-negative id that matches no category leaves every chip
     * unselected.
     */
    public final M.i0_2 state;

    /**
     * Its value must be a List of Category. Each element yields one chip, in list order, and an
     * empty list leaves only the all and add chips.
     */
    public final M.d0_2 items;

    public final M.d0_2 selection;

    public SelectionContent(M.i0_2 state, M.d0_2 items, M.d0_2 selection, int kind) {
        this.kind = kind;
        this.state = state;
        this.items = items;
        this.selection = selection;
    }

    @Override
    public final Object f(Object obj, Object p1, Object obj2) {
        a2.A_2 unit = a2.A_2.a;
        M.d0_2 selection = this.selection;
        M.d0_2 items = this.items;
        M.i0_2 state = this.state;
        switch (this.kind) {
            case 0:
                {
                    s.M_2 flowRow = (s.M_2) obj;
                    M.p_2 p = (M.p_2) p1;
                    int i = ((Number) obj2).intValue();
                    o2.i_2.f(flowRow, "$this$FlowRow");
                    // Only bits 0x11 are tested: i = 16 with p.A() true skips drawing, while i =
                    // 17 or i = 0 always draws.
                    if ((i & 0x11) == 16 && p.A()) {
                        p.O();
                    } else {
                        // A negative id means no category is selected.
                        boolean z = state.g() < 0L;
                        p.T(1993910670);
                        boolean z2 = p.f(state);
                        Object objJ = p.J();
                        M.X_2 empty = M.l_2.a;
                        // The all action is rebuilt only when state is reported changed or nothing
                        // has been stored yet.
                        if (z2 || objJ == empty) {
                            objJ = new TimeResetAction(state, 2);
                            p.d0(objJ);
                        }
                        n2.a_2 onSelectAll = (n2.a_2) objJ;
                        p.p(false);
                        J.h0_2.c(z, onSelectAll, HomeComposables.allLabel, null, false, null, null, null, null, null, null, null, p, 384, 0, 4088);
                        p.T(1993913031);
                        for (Category category : (List<Category>) items.getValue()) {
                            // Two categories that share an id would both show as selected.
                            boolean z4 = state.g() == category.id;
                            p.T(1633835311);
                            boolean zF = p.f(state) | p.f(category);
                            Object objJ2 = p.J();
                            // Each chip's action is checked against both state and its category,
                            // so replacing a category object rebuilds that chip's action.
                            if (zF || objJ2 == empty) {
                                objJ2 = new BoundAction(category, 7, state);
                                p.d0(objJ2);
                            }
                            n2.a_2 onSelect = (n2.a_2) objJ2;
                            p.p(false);
                            J.h0_2.c(z4, onSelect, U.f_2.b(-978244205, new LabelContent(category, 0), p), null, false,
                                    U.f_2.b(478914774, new LabelContent(category, 1), p), null, null, null, null, null, null, p,
                                    196992, 0, 4056);
                        }
                        Object objJ3 = C.j_2.g(p, false, 1993921392);
                        // The add action is compared only with M.l_2.a, so once it is stored it is
                        // kept on every later pass.
                        if (objJ3 == empty) {
                            objJ3 = new ResetStateAction(selection, 23);
                            p.d0(objJ3);
                        }
                        n2.a_2 onAdd = (n2.a_2) objJ3;
                        p.p(false);
                        J.h0_2.a(onAdd, null, false, HomeComposables.addLabel, null, null, null, null, null, null, p, 24630, 0);
                    }
                    return unit;
                }
            default:
                {
                    s.t_2 card = (s.t_2) obj;
                    M.p_2 p2 = (M.p_2) p1;
                    int i3 = ((Number) obj2).intValue();
                    o2.i_2.f(card, "$this$Card");
                    if ((i3 & 0x11) == 16 && p2.A()) {
                        p2.O();
                    } else {
                        s.d_2 arrangement = s.l_2.a;
                        // The card body reuses this class with kind 0 and the same state, items
                        // and selection, and passes s.i_2(6) to s.F.a.
                        s.F.a(null, new s.i_2(6), null, 0, 0, null, U.f_2.b(-1629474883, new SelectionContent(state, items, selection, 0), p2), p2,
                                1572912, 61);
                    }
                    return unit;
                }
        }
    }
}

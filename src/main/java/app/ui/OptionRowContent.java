/*
 * Supplies five different two-argument content bodies, chosen by kind, and each reads its inputs
 * from the untyped fields labels, option and selectedKey, whose runtime types differ per kind.
 * Kind 0 draws a status label whose color depends on whether it matches the current selection.
 * Kinds 1 to 3 build a click callback and draw a button through A2_2.k. Any other kind wraps
 * selectedKey in a ThemedContent and hands it to J.r2_2.a. Every kind first checks the skip
 * condition on p1 and returns a2.A_2.a on every path.
 */
package app.ui;

import J.A2_2;
import J.P5;
import J.Q5;
import J.i5;

import app.backup.ClientStatus;
import app.common.BoundAction;

import java.util.LinkedHashMap;

public final class OptionRowContent implements n2.e_2 {
    /**
     * Selects the branch in h; any value other than 0 to 3 falls to the default branch.
     */
    public final int kind;

    /**
     * Kind 0 expects a LinkedHashMap keyed by ClientStatus, kind 1 an n2.a_2, kind 2 a J.J1_2
     * picker state, kind 3 an n2.c_2, and the default branch a J.q0_2 color scheme; a wrong type
     * fails at the cast.
     */
    public final Object labels;

    /**
     * Kind 0 expects the ClientStatus to label, kind 1 a second n2.a_2, kind 2 the n2.c_2 confirm
     * callback, kind 3 a P5, and the default branch the Q5 given to J.r2_2.a.
     */
    public final Object option;

    /**
     * Kind 0 expects an M.d0_2 whose value is compared with status names, kind 1 the button text,
     * kinds 2 and 3 the n2.a_2 dismiss callback, and the default branch the U.a_2 content.
     */
    public final Object selectedKey;

    public OptionRowContent(Object labels, Object option, Object selectedKey, int kind) {
        this.kind = kind;
        this.labels = labels;
        this.option = option;
        this.selectedKey = selectedKey;
    }

    @Override
    public final Object h(Object obj, Object p1) {
        switch (this.kind) {
            case 0:
                {
                    M.p_2 p_1 = (M.p_2) obj;
                    // When the low two bits of p1 equal 2 and p_1.A() is true, only p_1.O() runs.
                    // For example, p1 = 6 gives 6 & 3 = 2 and may skip, while p1 = 7 gives 3 and
                    // always draws.
                    if ((((Number) p1).intValue() & 3) == 2 && p_1.A()) {
                        p_1.O();
                    } else {
                        LinkedHashMap labelMap = (LinkedHashMap) this.labels;
                        ClientStatus status = (ClientStatus) this.option;
                        // String.valueOf turns a status with no map entry into the text "null"
                        // instead of throwing.
                        String text = String.valueOf(labelMap.get(status));
                        long fontSize = D1.z_2.P(12);
                        long color;
                        // The row counts as selected only when the selected key's value equals
                        // status.name(), so the key must hold the enum constant's name, not its
                        // label text. Selected rows take field i of the color object and the
                        // others take field q.
                        if (o2.i_2.a((String) ((M.d0_2) this.selectedKey).getValue(), status.name())) {
                            p_1.T(-1137860778);
                            color = ((J.q0_2) p_1.k(J.s0_2.a)).i;
                        } else {
                            p_1.T(-1137859125);
                            color = ((J.q0_2) p_1.k(J.s0_2.a)).q;
                        }
                        p_1.p(false);
                        i5.b(text, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p_1, 3072,
                                0, 131058);
                    }
                    return a2.A_2.a;
                }
            case 1:
                {
                    M.p_2 p_2Var = (M.p_2) obj;
                    if ((((Number) p1).intValue() & 3) == 2 && p_2Var.A()) {
                        p_2Var.O();
                    } else {
                        p_2Var.T(-302066827);
                        n2.a_2 function0 = (n2.a_2) this.labels;
                        boolean z2 = p_2Var.f(function0);
                        n2.a_2 function02 = (n2.a_2) this.option;
                        boolean z3 = z2 | p_2Var.f(function02);
                        Object objJ = p_2Var.J();
                        // The click callback is rebuilt only when p_2Var.f reports either function
                        // changed or the stored value is M.l_2.a; otherwise the object from
                        // p_2Var.J() is reused.
                        if (z3 || objJ == M.l_2.a) {
                            objJ = new BoundAction(function0, 5, function02);
                            p_2Var.d0(objJ);
                        }
                        n2.a_2 onClick = (n2.a_2) objJ;
                        p_2Var.p(false);
                        String text = (String) this.selectedKey;
                        A2_2.k(onClick, null, false, null, null, null, null, null, null,
                                U.f_2.b(1092662924, new TextContent(text, 0), p_2Var), p_2Var, 805306368, 510);
                    }
                    return a2.A_2.a;
                }
            case 2:
                {
                    M.p_2 p_3 = (M.p_2) obj;
                    if ((((Number) p1).intValue() & 3) == 2 && p_3.A()) {
                        p_3.O();
                    } else {
                        p_3.T(-1592943677);
                        J.J1_2 pickerState = (J.J1_2) this.labels;
                        boolean z4 = p_3.f(pickerState);
                        n2.c_2 onConfirm = (n2.c_2) this.option;
                        boolean z5 = z4 | p_3.f(onConfirm);
                        n2.a_2 onDismiss = (n2.a_2) this.selectedKey;
                        boolean z6 = z5 | p_3.f(onDismiss);
                        Object objJ2 = p_3.J();
                        // Any change to the picker state or either callback rebuilds the action.
                        // ActionCallback kind 4 takes them in the order state, dismiss, confirm.
                        if (z6 || objJ2 == M.l_2.a) {
                            objJ2 = new ActionCallback(pickerState, onDismiss, onConfirm, 4);
                            p_3.d0(objJ2);
                        }
                        n2.a_2 function0A2 = (n2.a_2) objJ2;
                        p_3.p(false);
                        A2_2.k(function0A2, null, false, null, null, null, null, null, null, DialogComposables.dateConfirmLabel, p_3, 805306368, 510);
                    }
                    return a2.A_2.a;
                }
            case 3:
                {
                    M.p_2 p_4 = (M.p_2) obj;
                    if ((((Number) p1).intValue() & 3) == 2 && p_4.A()) {
                        p_4.O();
                    } else {
                        p_4.T(-741306057);
                        n2.c_2 function1 = (n2.c_2) this.labels;
                        boolean z5 = p_4.f(function1);
                        P5 p5 = (P5) this.option;
                        // P5 is checked through p_4.h, while the two callbacks around it go
                        // through p_4.f.
                        boolean z6 = z5 | p_4.h(p5);
                        n2.a_2 onDismiss = (n2.a_2) this.selectedKey;
                        boolean z7 = z6 | p_4.f(onDismiss);
                        Object objJ3 = p_4.J();
                        if (z7 || objJ3 == M.l_2.a) {
                            // ActionCallback kind 5 takes the confirm function first, then P5,
                            // then dismiss, which differs from the order used in kind 2.
                            objJ3 = new ActionCallback(function1, p5, onDismiss, 5);
                            p_4.d0(objJ3);
                        }
                        n2.a_2 onConfirm = (n2.a_2) objJ3;
                        p_4.p(false);
                        A2_2.k(onConfirm, null, false, null, null, null, null, null, null, DialogComposables.timeConfirmLabel, p_4, 805306368, 510);
                    }
                    return a2.A_2.a;
                }
            default:
                {
                    M.p_2 p_5 = (M.p_2) obj;
                    if ((((Number) p1).intValue() & 3) == 2 && p_5.A()) {
                        p_5.O();
                    } else {
                        U.a_2 content = (U.a_2) this.selectedKey;
                        J.q0_2 colorScheme = (J.q0_2) this.labels;
                        // The content is wrapped together with the color scheme, so ThemedContent
                        // kind 2 receives both, and the wrapped result goes to J.r2_2.a instead of
                        // the raw content.
                        U.a_2 themedContent = U.f_2.b(-2138973953, new ThemedContent(colorScheme, 2, content), p_5);
                        J.r2_2.a(colorScheme, null, (Q5) this.option, themedContent, p_5, 3072);
                    }
                    return a2.A_2.a;
                }
        }
    }
}

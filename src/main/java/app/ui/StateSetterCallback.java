/*
 * Writes a callback value into one state holder, with kind selecting how the input is read. Kinds
 * 0, 1, 4 to 8, 10, 11 and any other kind not listed store the incoming String. Kind 12 stores a
 * LocalDate and kind 9 stores the Boolean itself. Kinds 2 and 3 ignore the Boolean's value and
 * reset the state to an empty string.
 */
package app.ui;

import java.time.LocalDate;

public final class StateSetterCallback implements n2.c_2 {
    public final int kind;
    public final M.d0_2 state;

    public StateSetterCallback(M.d0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object i(Object o) {
        switch (kind) {
            case 0:
                {
                    String s = (String) o;
                    // Each String and LocalDate branch gives the value to o2.i_2.f with the label
                    // "it" before storing it.
                    o2.i_2.f(s, "it");
                    state.setValue(s);
                    return a2.A_2.a;
                }
            case 1:
                {
                    String s = (String) o;
                    o2.i_2.f(s, "it");
                    state.setValue(s);
                    return a2.A_2.a;
                }
            case 2:
                {
                    ((Boolean) o).booleanValue();
                    state.setValue("");
                    return a2.A_2.a;
                }
            case 3:
                {
                    ((Boolean) o).booleanValue();
                    state.setValue("");
                    return a2.A_2.a;
                }
            case 4:
                {
                    String s = (String) o;
                    o2.i_2.f(s, "it");
                    state.setValue(s);
                    return a2.A_2.a;
                }
            case 5:
                {
                    String s = (String) o;
                    o2.i_2.f(s, "it");
                    state.setValue(s);
                    return a2.A_2.a;
                }
            case 6:
                {
                    String s = (String) o;
                    o2.i_2.f(s, "it");
                    state.setValue(s);
                    return a2.A_2.a;
                }
            case 7:
                {
                    String s = (String) o;
                    o2.i_2.f(s, "it");
                    state.setValue(s);
                    return a2.A_2.a;
                }
            case 8:
                {
                    String s = (String) o;
                    o2.i_2.f(s, "it");
                    state.setValue(s);
                    return a2.A_2.a;
                }
            case 9:
                {
                    Boolean b = (Boolean) o;
                    // Unlike kinds 2 and 3, this branch stores the Boolean object itself, after
                    // the unboxing has rejected null.
                    b.booleanValue();
                    state.setValue(b);
                    return a2.A_2.a;
                }
            case 10:
                {
                    String s = (String) o;
                    o2.i_2.f(s, "it");
                    state.setValue(s);
                    return a2.A_2.a;
                }
            case 11:
                {
                    String s = (String) o;
                    o2.i_2.f(s, "it");
                    state.setValue(s);
                    return a2.A_2.a;
                }
            case 12:
                {
                    LocalDate date = (LocalDate) o;
                    o2.i_2.f(date, "it");
                    // Only this branch and kind 9 store a non-String value, so the holder used
                    // with kind 12 must accept a LocalDate.
                    state.setValue(date);
                    return a2.A_2.a;
                }
            default:
                {
                    String s = (String) o;
                    o2.i_2.f(s, "it");
                    state.setValue(s);
                    return a2.A_2.a;
                }
        }
    }
}

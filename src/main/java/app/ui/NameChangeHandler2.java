/*
 * Callback that writes into two state holders, with the kind fixed at construction selecting how
 * the input is handled.
 */
package app.ui;

public final class NameChangeHandler2 implements n2.c_2 {
    public final int kind;
    public final M.d0_2 nameState;
    public final M.d0_2 dialogState;

    public NameChangeHandler2(M.d0_2 nameState, M.d0_2 dialogState, int kind) {
        this.kind = kind;
        this.nameState = nameState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object i(Object o) {
        switch (kind) {
            case 0:
                {
                    // Kind 0 stores the incoming String as the name and then always sets
                    // dialogState to false.
                    String it = (String) o;
                    o2.i_2.f(it, "it");
                    this.nameState.setValue(it);
                    this.dialogState.setValue(Boolean.FALSE);
                    return a2.A_2.a;
                }
            default:
                {
                    // Any other kind stores the Boolean itself in nameState and clears dialogState
                    // only when it is true, so false leaves dialogState as it was. A null Boolean
                    // fails at the unboxing on the next line before either state changes.
                    Boolean b = (Boolean) o;
                    boolean booleanValue = b;
                    this.nameState.setValue(b);
                    if (booleanValue) {
                        Boolean off = Boolean.FALSE;
                        this.dialogState.setValue(off);
                    }
                    return a2.A_2.a;
                }
        }
    }
}

/*
 * Each call to a writes the stored string into the stored state and returns the unit value.
 */
package app.ui;

public final class StateSetterAction implements n2.a_2 {
    public final int kind;
    public final String value;
    public final M.d0_2 state;

    public StateSetterAction(String value, M.d0_2 state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object a() {
        // All three branches do the same, so kind does not change the result, and repeated calls
        // keep writing the same value.
        switch (this.kind) {
            case 0:
                this.state.setValue(this.value);
                return a2.A_2.a;
            case 1:
                this.state.setValue(this.value);
                return a2.A_2.a;
            default:
                this.state.setValue(this.value);
                return a2.A_2.a;
        }
    }
}

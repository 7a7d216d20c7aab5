/* Stores a chosen value in its state on click: kinds 0 and 2 a string key (view and mode switches),
 * kind 1 an int (the colour swatches of the category dialog). */
package app.ui;

public final class SelectValueAction implements n2.a_2 {
    public final int kind;
    public final Object value;
    public final M.d0_2 state;

    public SelectValueAction(Object value, M.d0_2 state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    public SelectValueAction(int value, M.h0_2 state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 1:
                ((M.h0_2) this.state).h(((Integer) this.value).intValue());
                return a2.A_2.a;
            default:
                this.state.setValue(this.value);
                return a2.A_2.a;
        }
    }
}

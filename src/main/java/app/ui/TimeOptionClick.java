/*
 * Click action that writes its fixed minute value into an integer state through state.h; kind 0
 * and every other kind take the same path, as used by MinuteOptionsRow's chips.
 */
package app.ui;

public final class TimeOptionClick implements n2.a_2 {
    public final int kind;
    public final int minutes;
    public final M.h0_2 state;

    public TimeOptionClick(int minutes, M.h0_2 state, int kind) {
        this.kind = kind;
        this.minutes = minutes;
        this.state = state;
    }

    @Override
    public final Object a() {
        a2.A_2 unit = a2.A_2.a;
        switch (this.kind) {
            case 0:
                this.state.h(this.minutes);
                return unit;
            default:
                this.state.h(this.minutes);
                return unit;
        }
    }
}

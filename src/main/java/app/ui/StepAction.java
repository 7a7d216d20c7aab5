/*
 * A no-argument action that calls target once with a Long step: -1 for kind 0 and +1 for any other
 * kind.
 */
package app.ui;

public final class StepAction implements n2.a_2 {
    public final int kind;

    public final n2.c_2 target;

    public StepAction(int kind, n2.c_2 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                {
                    Long step = -1L;
                    target.i(step);
                    return a2.A_2.a;
                }
            // Any kind other than 0, negative values included, steps forward by one.
            default:
                {
                    Long step = 1L;
                    target.i(step);
                    return a2.A_2.a;
                }
        }
    }
}

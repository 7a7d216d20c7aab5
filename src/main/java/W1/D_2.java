/* The body of JarvisUtils.showTimePicker's dialog (kind 2 of the shrinker's merged class): the
 * time picker on the remembered state. */
package W1;

public final class D_2 implements n2.e_2 {
    public final int kind;
    public final J.P5 state;

    public D_2(int kind, J.P5 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
            composer.O();
        } else {
            J.M5.g(this.state, null, null, 0, composer, 0);
        }
        return a2.A_2.a;
    }
}

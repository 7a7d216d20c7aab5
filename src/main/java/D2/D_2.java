/* The reporter of the offline speech check (SystemActionHandler kind 2): shows the message in the
 * voice panel's status text. */
package D2;

public final class D_2 implements n2.e_2 {
    public final int kind;
    public final M.d0_2 state;

    public D_2(int kind, M.d0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object h(Object message, Object available) {
        this.state.setValue((String) message);
        return a2.A_2.a;
    }
}

/*
 * Writes a fixed value into flag each time a() is called, picked by kind: FALSE for 0, 1, 3 and
 * every kind outside 0 to 7, TRUE for 4, 6 and 7, and null for 2 and 5.
 */
package app.ui;

public final class BooleanStateSetter implements n2.a_2 {
    public final int kind;
    public final M.d0_2 flag;

    /**
     * Arguments come in as flag then kind, the reverse of the field order.
     */
    public BooleanStateSetter(M.d0_2 flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                return a2.A_2.a;
            case 1:
                this.flag.setValue(Boolean.FALSE);
                return a2.A_2.a;
            case 2:
                // Kinds 2 and 5 store null, so readers of flag must handle a missing value, not
                // only TRUE or FALSE.
                this.flag.setValue(null);
                return a2.A_2.a;
            case 3:
                this.flag.setValue(Boolean.FALSE);
                return a2.A_2.a;
            case 4:
                this.flag.setValue(Boolean.TRUE);
                return a2.A_2.a;
            case 5:
                this.flag.setValue(null);
                return a2.A_2.a;
            case 6:
                this.flag.setValue(Boolean.TRUE);
                return a2.A_2.a;
            case 7:
                this.flag.setValue(Boolean.TRUE);
                return a2.A_2.a;
            default:
                this.flag.setValue(Boolean.FALSE);
                return a2.A_2.a;
        }
    }
}

/* Opens (kind 6) or closes (kind 7) the task card's status menu by setting its expanded flag. */
package W1;

public final class r_2 implements n2.a_2 {
    public final M.d0_2 expanded;
    public final int kind;

    public r_2(M.d0_2 expanded, int kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.expanded.setValue(this.kind == 6 ? Boolean.TRUE : Boolean.FALSE);
        return a2.A_2.a;
    }
}

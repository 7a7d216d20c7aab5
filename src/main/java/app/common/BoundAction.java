/* A click action bound to two captured values (R8 merged lambda): kind 5 runs both actions in turn,
 * kind 7 selects a category by storing its id in the long state. */
package app.common;

import app.backup.Category;

public final class BoundAction implements n2.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public BoundAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 5:
                ((n2.a_2) this.first).a();
                ((n2.a_2) this.second).a();
                return a2.A_2.a;
            default:
                ((M.i0_2) this.second).h(((Category) this.first).id);
                return a2.A_2.a;
        }
    }
}

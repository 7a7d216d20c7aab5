/*
 * Holds one ListItem with its row index and two flag values, and when h is called passes them with
 * the first argument to CommonComposables.ItemRow; the second argument is not used.
 */
package app.ui;

import model.ListItem;
import widgets.CommonComposables;

public final class RowItemContent implements n2.e_2 {
    public final ListItem item;
    public final int rowIndex;
    public final int changed;
    public final int flags;

    public RowItemContent(ListItem item, int rowIndex, int changed, int flags) {
        this.item = item;
        this.rowIndex = rowIndex;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        // Only changed gets its low bit forced on and goes through M.d_2.X; flags passes through
        // as is.
        int updatedChanged = M.d_2.X(this.changed | 1);
        int rowIndex = this.rowIndex;
        int flags = this.flags;
        CommonComposables.ItemRow(this.item, rowIndex, composer, updatedChanged, flags);
        return a2.A_2.a;
    }
}

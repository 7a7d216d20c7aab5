/*
 * Maps an item index to a content type for a list of appointments; all four kind branches run the
 * same steps and return null.
 */
package app.ui;

import app.backup.Appointment;

import java.util.List;

/**
 * Content type lookup for list items; every item gets the default (null) type.
 */
public final class ItemKeyLambda extends o2.j_2 implements n2.c_2 {
    public final int kind;
    public final List<Appointment> $items;

    public ItemKeyLambda(int i2, List list) {
        super(1);
        this.kind = i2;
        this.$items = list;
    }

    /**
     * The index must lie within $items, because List.get throws IndexOutOfBoundsException
     * otherwise; a null argument fails at the cast or unboxing.
     */
    @Override
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                int index = ((Number) obj).intValue();
                this.$items.get(index);
                return null;
            case 1:
                int index1 = ((Number) obj).intValue();
                this.$items.get(index1);
                return null;
            case 2:
                int iIntValue = ((Number) obj).intValue();
                this.$items.get(iIntValue);
                return null;
            default:
                int index3 = ((Number) obj).intValue();
                this.$items.get(index3);
                return null;
        }
    }
}

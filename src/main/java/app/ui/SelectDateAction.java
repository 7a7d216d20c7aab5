/*
 * A no-argument action that copies the id of its Entry into the M.i0_2 timestamp holder through
 * UiHelpers.setLongValue.
 */
package app.ui;

import app.backup.Entry;
import app.ui.screens.UiHelpers;

public final class SelectDateAction implements n2.a_2 {
    public final int kind;

    public final Entry info;

    public final M.i0_2 timestamp;

    public SelectDateAction(Entry info, M.i0_2 timestamp, int kind) {
        this.kind = kind;
        this.info = info;
        this.timestamp = timestamp;
    }

    @Override
    public final Object a() {
        // Both branches write the same value, so kind has no effect on the result; every call
        // returns a2.A_2.a.
        switch (this.kind) {
            case 0:
                {
                    long id = this.info.id;
                    UiHelpers.setLongValue(timestamp, id);
                    return a2.A_2.a;
                }
            default:
                {
                    long id = this.info.id;
                    UiHelpers.setLongValue(timestamp, id);
                    return a2.A_2.a;
                }
        }
    }
}

/*
 * No-argument action that hands the id of a captured Entry to a one-argument callback; the kind
 * decides whether a missing entry is tolerated.
 */
package app.ui;

import app.calendar.model.Entry;

public final class ReminderIdCallback implements n2.a_2 {
    public final int kind;
    public final n2.c_2 callback;
    public final Entry valueHolder;

    public ReminderIdCallback(n2.c_2 callback, Entry valueHolder, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.valueHolder = valueHolder;
    }

    /**
     * This constructor always yields kind 1, the only branch that checks the entry for null.
     */
    public ReminderIdCallback(Entry valueHolder, n2.c_2 callback) {
        this.kind = 1;
        this.valueHolder = valueHolder;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        a2.A_2 unit = a2.A_2.a;
        int kind = this.kind;
        n2.c_2 callback = this.callback;
        Entry holder = this.valueHolder;
        switch (kind) {
            // Kind 0 and the default kind read holder.id directly, so they need a non-null entry;
            // the id itself may be null and is passed on unchanged.
            case 0:
                Long id = holder.id;
                callback.i(id);
                return unit;
            case 1:
                if (holder != null) {
                    Long entryId = holder.id;
                    callback.i(entryId);
                }
                return unit;
            default:
                Long defaultId = holder.id;
                callback.i(defaultId);
                return unit;
        }
    }
}

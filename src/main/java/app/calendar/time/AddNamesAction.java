/*
 * Value object, a SyncItem subtype, carrying a list of names. Equality and hash depend only on
 * that list, and toString prints it as Add(names=...).
 */
package app.calendar.time;

import java.util.List;

public final class AddNamesAction extends SyncItem {
    public final List<String> names;

    public AddNamesAction(List names) {
        this.names = names;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddNamesAction)) {
            return false;
        }
        if (!o2.i_2.a(this.names, ((AddNamesAction) obj).names)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adding 0 leaves the list's own hash unchanged, so two actions holding equal lists hash
        // alike.
        return this.names.hashCode() + 0;
    }

    @Override
    public final String toString() {
        return "Add(names=" + this.names + ")";
    }
}

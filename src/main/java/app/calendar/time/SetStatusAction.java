/*
 * SyncItem subtype pairing a name with a ClientStatus, compared by both and printed as
 * SetStatus(name=..., status=...).
 */
package app.calendar.time;

import app.backup.ClientStatus;

public final class SetStatusAction extends SyncItem {
    public final String name;
    public final ClientStatus status;

    public SetStatusAction(String name, ClientStatus status) {
        o2.i_2.f(status, "status");
        this.name = name;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetStatusAction)) {
            return false;
        }
        SetStatusAction setStatusAction = (SetStatusAction) obj;
        // status is an enum, so reference comparison is enough; name goes through o2.i_2.a.
        if (!o2.i_2.a(this.name, setStatusAction.name) || this.status != setStatusAction.status) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.name.hashCode();
        // Enum hashCode is identity-based, so this value is not stable across process runs.
        return this.status.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "SetStatus(name=" + this.name + ", status=" + this.status + ")";
    }
}

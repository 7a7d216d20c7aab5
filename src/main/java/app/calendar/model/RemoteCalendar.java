/*
 * Immutable value describing one device calendar, built row by row by
 * CalendarProvider.queryCalendars. Equality, hash and text form cover all eight fields.
 */
package app.calendar.model;

public final class RemoteCalendar {
    public final long id;
    public final String name;
    /**
     * Never null when built by queryCalendars: a missing account name becomes an empty string, and
     * so does a missing account type.
     */
    public final String account;
    public final String accountType;
    public final int color;
    /**
     * queryCalendars sets this when calendar_access_level is at least 500, so a level of 600 is
     * writable and a level of 200 is not.
     */
    public final boolean writable;
    /**
     * From queryCalendars, visible and primary are true only when their column holds exactly 1.
     */
    public final boolean visible;
    public final boolean primary;

    public RemoteCalendar(long id, String name, String account, String accountType, int color, boolean writable,
            boolean visible, boolean primary) {
        this.id = id;
        this.name = name;
        this.account = account;
        this.accountType = accountType;
        this.color = color;
        this.writable = writable;
        this.visible = visible;
        this.primary = primary;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteCalendar)) {
            return false;
        }
        RemoteCalendar other = (RemoteCalendar) o;
        if (id != other.id) {
            return false;
        }
        if (!o2.i_2.a(name, other.name)) {
            return false;
        }
        if (!o2.i_2.a(account, other.account)) {
            return false;
        }
        if (!o2.i_2.a(accountType, other.accountType)) {
            return false;
        }
        if (color != other.color) {
            return false;
        }
        if (writable != other.writable) {
            return false;
        }
        if (visible != other.visible) {
            return false;
        }
        return primary == other.primary;
    }

    @Override
    public final int hashCode() {
        int textHash = C.j_2.d(C.j_2.d(C.j_2.d(Long.hashCode(id) * 31, 31, name), 31, account), 31, accountType);
        // color is folded into the running hash through m.j_2.a, then writable and visible through
        // C.j_2.e. primary is added last without multiplying.
        int result = C.j_2.e(C.j_2.e(m.j_2.a(color, textHash, 31), 31, writable), 31, visible);
        return Boolean.hashCode(primary) + result;
    }

    @Override
    public final String toString() {
        return "RemoteCalendar(id=" + id + ", name=" + name + ", account=" + account + ", accountType=" + accountType
                + ", color=" + color + ", writable=" + writable + ", visible=" + visible + ", primary=" + primary
                + ")";
    }
}

/*
 * Immutable client record with nine public final fields. It can be built directly, by the mask
 * constructor that fills in defaults, or by copy, which keeps chosen fields of an existing client.
 * Both convenience paths end in the nine-argument constructor, so every instance passes the same
 * five field checks. equals and hashCode use all nine fields, and toString prints them in
 * declaration order.
 */
package app.backup;

import java.util.UUID;

/**
 * Representa um cliente/contato.
 */
public final class Client {
    public final long id;
    public final String uid;
    public final String name;
    public final String phone;
    public final String notes;
    public final ClientStatus status;
    /** Quando o status mudou pela última vez. */
    public final long statusChangedAt;
    public final long createdAt;
    public final long updatedAt;

    /**
     * Runs o2.i_2.f on the five reference fields before assigning. id and the three timestamps are
     * taken as given, with no range check.
     */
    public Client(long id, String uid, String name, String phone, String notes,
                 ClientStatus status, long statusChangedAt, long createdAt, long updatedAt) {
        o2.i_2.f(uid, "uid");
        o2.i_2.f(name, "name");
        o2.i_2.f(phone, "phone");
        o2.i_2.f(notes, "notes");
        o2.i_2.f(status, "status");
        this.id = id; this.uid = uid; this.name = name; this.phone = phone;
        this.notes = notes; this.status = status; this.statusChangedAt = statusChangedAt;
        this.createdAt = createdAt; this.updatedAt = updatedAt;
    }

    /**
     * A set mask bit picks a default instead of the argument: 2 a fresh random UUID, 16 empty
     * notes, and 64, 128 and 256 the current time for statusChangedAt, createdAt and updatedAt. id
     * is always 0, and name, phone and status always come from the arguments. For example, mask
     * 2|256 = 258 replaces uid and sets updatedAt to now, and keeps the other passed values.
     */
    public Client(String uid, String name, String phone, String notes,
                 ClientStatus status, long statusChangedAt, long createdAt, long updatedAt, int mask) {
        this(0L,
             (mask & 2) != 0 ? UUID.randomUUID().toString() : uid,
             name, phone,
             (mask & 16) != 0 ? "" : notes,
             status,
             (mask & 64) != 0 ? System.currentTimeMillis() : statusChangedAt,
             (mask & 128) != 0 ? System.currentTimeMillis() : createdAt,
             (mask & 256) != 0 ? System.currentTimeMillis() : updatedAt);
    }

    /**
     * Here a set bit keeps the old client's value, the opposite of the mask constructor: 1 id, 4
     * name, 8 phone, 16 notes, 32 status, 64 statusChangedAt and 256 updatedAt. A clear bit takes
     * the matching new argument. uid and createdAt are always carried over. With mask 1|256 = 257
     * the copy keeps id and updatedAt and takes everything else from the arguments.
     */
    public static Client copy(Client client, long newId, String newName, String newPhone, String newNotes,
                              ClientStatus newStatus, long newStatusChangedAt, long newUpdatedAt, int mask) {
        long id = (mask & 1) != 0 ? client.id : newId;
        String uid = client.uid;
        String name = (mask & 4) != 0 ? client.name : newName;
        String phone = (mask & 8) != 0 ? client.phone : newPhone;
        String notes = (mask & 16) != 0 ? client.notes : newNotes;
        ClientStatus status = (mask & 32) != 0 ? client.status : newStatus;
        long statusChangedAt = (mask & 64) != 0 ? client.statusChangedAt : newStatusChangedAt;
        long createdAt = client.createdAt;
        long updatedAt = (mask & 256) != 0 ? client.updatedAt : newUpdatedAt;
        client.getClass();
        o2.i_2.f(uid, "uid");
        o2.i_2.f(name, "name");
        o2.i_2.f(phone, "phone");
        o2.i_2.f(notes, "notes");
        o2.i_2.f(status, "status");
        return new Client(id, uid, name, phone, notes, status, statusChangedAt, createdAt, updatedAt);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Client)) return false;
        Client client = (Client) obj;
        if (this.id != client.id) return false;
        if (!o2.i_2.a(this.uid, client.uid)) return false;
        if (!o2.i_2.a(this.name, client.name)) return false;
        if (!o2.i_2.a(this.phone, client.phone)) return false;
        if (!o2.i_2.a(this.notes, client.notes)) return false;
        // Enum constants are compared by identity.
        if (this.status != client.status) return false;
        if (this.statusChangedAt != client.statusChangedAt) return false;
        if (this.createdAt != client.createdAt) return false;
        return this.updatedAt == client.updatedAt;
    }

    @Override
    public final int hashCode() {
        // Mixes the same nine fields that equals compares, so when a field is added both methods
        // must change together.
        return Long.hashCode(this.updatedAt) + C.j_2.c(C.j_2.c((C.j_2.d(C.j_2.d(C.j_2.d(C.j_2.d(Long.hashCode(this.id) * 31, 31, this.uid), 31, this.name), 31, this.phone), 31, this.notes) + this.status.hashCode()) * 31, 31, this.statusChangedAt), 31, this.createdAt);
    }

    @Override
    public final String toString() {
        return "Client(id=" + this.id + ", uid=" + this.uid + ", name=" + this.name + ", phone=" + this.phone + ", notes=" + this.notes + ", status=" + this.status + ", statusChangedAt=" + this.statusChangedAt + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ")";
    }
}

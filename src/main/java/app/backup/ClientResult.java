/*
 * Immutable outcome of adding clients: a message, a created list and an ok flag, with value
 * equality over all three fields.
 */
package app.backup;

import java.util.List;

/** Resultado de añadir clientes. */
public final class ClientResult {
    public final String message;
    public final List created;
    public final boolean ok;

    public ClientResult(String message, List created, boolean ok) {
        o2.i_2.f(message, "message");
        o2.i_2.f(created, "created");
        this.message = message;
        this.created = created;
        this.ok = ok;
    }

    /**
     * Short form: ok comes from bit value 4 of flags, so flags 4 or 5 give true and 0 or 3 give
     * false; created is set to b2.u_2.d.
     */
    public ClientResult(String message, int flags) {
        this(message, b2.u_2.d, (flags & 4) != 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClientResult)) {
            return false;
        }
        ClientResult other = (ClientResult) o;
        if (!o2.i_2.a(message, other.message)) {
            return false;
        }
        if (!o2.i_2.a(created, other.created)) {
            return false;
        }
        return ok == other.ok;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31: (message hash * 31 + created hash) * 31,
        // then adds Boolean.hashCode(ok), which is 1231 for true and 1237 for false.
        int result = message.hashCode() * 31;
        result = (created.hashCode() + result) * 31;
        return Boolean.hashCode(ok) + result;
    }

    @Override
    public final String toString() {
        return "ClientResult(message=" + message + ", created=" + created + ", ok=" + ok + ")";
    }
}

/*
 * Carries a message, a list of undo ids and an optional client to restore, with equality, hashing
 * and a text form all built over the three fields.
 */
package app.ui;

import app.backup.Client;

import java.util.List;

public final class UiEvent {
    public final String message;
    public final List undoIds;
    public final Client clientUndo;

    /** The event without a client to restore (the view model's coroutines). */
    public UiEvent(String str, List list) {
        this(str, list, null, 4);
    }

    /** Bits 2 and 4 of {@code defaults} mark an omitted undoIds and clientUndo. */
    public UiEvent(String str, List list, Client client, int defaults) {
        // The 2 bit replaces the passed list with b2.u_2.d before the list reaches o2.i_2.f, and
        // the 4 bit discards any client given. The two-argument form passes 4, so its list is kept
        // and clientUndo ends up null.
        if ((defaults & 2) != 0) {
            list = b2.u_2.d;
        }
        o2.i_2.f(str, "message");
        o2.i_2.f(list, "undoIds");
        client = (defaults & 4) != 0 ? null : client;
        this
                .message = str;
        this
                .undoIds = list;
        this
                .clientUndo = client;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UiEvent)) {
            return false;
        }
        final UiEvent uiEvent = (UiEvent)o;
        // Two events are equal only when message, undoIds and clientUndo all compare equal; the
        // instanceof test also rejects null and any other type.
        return o2.i_2.a(this.message, uiEvent.message) && o2.i_2.a(this.undoIds, uiEvent.undoIds) && o2.i_2.a(this.clientUndo, uiEvent.clientUndo);
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes in base 31, with a null client counting as 0: message
        // hash 1, list hash 2 and no client give (1 * 31 + 2) * 31 = 1023.
        final int hashCode = this.message.hashCode();
        final int hashCode2 = this.undoIds.hashCode();
        final Client clientUndo = this.clientUndo;
        int hashCode3;
        if (clientUndo == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = clientUndo.hashCode();
        }
        return (hashCode * 31 + hashCode2) * 31 + hashCode3;
    }

    @Override
    public final String toString() {
        final String message = this.message;
        final List undoIds = this.undoIds;
        final Client clientUndo = this.clientUndo;
        final StringBuilder sb = new StringBuilder();
        // Prints all three fields in declaration order, and a missing client appears as "null".
        sb.append("UiEvent(message=");
        sb.append(message);
        sb.append(", undoIds=");
        sb.append(undoIds);
        sb.append(", clientUndo=");
        sb.append(clientUndo);
        sb.append(")");
        return sb.toString();
    }
}

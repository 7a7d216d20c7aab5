/* The DAOs' type converter: the stored status text back to its ClientStatus (written by name()). */
package app.agenda;

import app.backup.ClientStatus;

public final class Converters {
    public final int kind;

    public Converters(int kind) {
        this.kind = kind;
    }

    public static ClientStatus toClientStatus(String value) {
        return ClientStatus.valueOf(value);
    }
}

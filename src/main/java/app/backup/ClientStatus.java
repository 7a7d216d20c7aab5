/*
 * Four client states, read from the status column as strings through Converters.
 */
package app.backup;

// ── Status dos Clientes ───────────────────────────────────────────────────────

public enum ClientStatus {
    NEW,
    FAILED,
    WAITING,
    WON,
}

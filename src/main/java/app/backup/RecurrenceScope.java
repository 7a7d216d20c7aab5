/*
 * Names two scopes for recurring appointments: THIS and SERIES.
 */
package app.backup;

public enum RecurrenceScope { THIS, SERIES }

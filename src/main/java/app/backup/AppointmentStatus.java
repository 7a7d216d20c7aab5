package app.backup;

/**
 * Stored event status.
 *
 * <p>"Overdue" is not a stored status: it is computed from endMillis by
 * {@link Appointment#statusAt(long)}.
 */
public enum AppointmentStatus { PENDING, IN_PROGRESS, DONE }

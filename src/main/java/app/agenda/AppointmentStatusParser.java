/* The stored status text (AppointmentStatus.name()) back to its AppointmentStatus. */
package app.agenda;

import app.backup.AppointmentStatus;

public final class AppointmentStatusParser {
    public static AppointmentStatus parse(String value) {
        return AppointmentStatus.valueOf(value);
    }
}

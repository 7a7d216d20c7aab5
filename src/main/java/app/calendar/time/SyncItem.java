/* A client command of the voice parser: add names or set a client's status (AppointmentRepository.handleClientAction). */
package app.calendar.time;

public abstract sealed class SyncItem permits AddNamesAction, SetStatusAction {
}

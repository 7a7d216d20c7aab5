/*
 * Loads an appointment by id, applies the given transform and saves it, returning the saved value;
 * a missing id returns null and writes nothing.
 */
package app.backup

private class PageLoadContinuation(private val repository: AppointmentRepository) {
    suspend operator fun invoke(id: Long, updater: (Appointment) -> Appointment): Appointment? {
        val existing = repository.appointmentDao.getById(id) ?: return null
        val updated = updater(existing)
        repository.appointmentDao.saveAppointment(updated)
        return updated
    }
}

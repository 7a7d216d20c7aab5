/* An appointment as an editor draft (the reverse of AppointmentRepository's buildEntity). */
package app.agenda

import app.backup.Appointment
import app.backup.Draft
import app.calendar.time.PtDates

fun Appointment.toDraft(): Draft = Draft(
    id, title, notes, location, PtDates.millisToDateTime(startMillis), ((endMillis - startMillis) / 60_000L).toInt(),
    allDay, categoryId, reminderOffsets(), alarmAtStart, recurrence, localOnly,
)

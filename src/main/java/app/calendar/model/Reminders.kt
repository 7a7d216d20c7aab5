/* The reminders column's text: minutes before the start, comma-separated (Appointment.reminderOffsets reads it). */
package app.calendar.model

fun encodeReminders(minutes: List<*>): String = minutes.joinToString(",")

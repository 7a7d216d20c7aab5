/*
 * Fetches the appointments between the start and end of one given date, using the repository
 * reached through the holder's context.
 */
package app.widget

import app.backup.Appointment
import app.calendar.time.PtDates
import com.brimelix.assistant.JarvisApp
import java.time.LocalDate

/**
 * Returns the appointments for the supplied date.
 */
class WidgetDayLoader(
    private val holder: WidgetHolder,
    private val date: LocalDate
) {
    suspend fun load(): List<Appointment> {
        // Both bounds come from PtDates for the same date, so the queried window covers that
        // single day.
        return JarvisApp.getRepository(holder.context)
            .getAppointmentsBetween(PtDates.startOfDayMillis(date), PtDates.endOfDayMillis(date))
    }
}

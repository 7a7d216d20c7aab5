/* Dates as the alarm screens show them (AlarmScreenContent's day line, AlarmButtonContent's
 * "Até ..." end date), in the app's Portuguese formats (PtDates). */
package app.util

import app.calendar.time.PtDates
import java.time.LocalDate

object DateFormatter {
    /** Weekday, day and month: "sexta-feira, 18 de dezembro". */
    fun formatDay(date: LocalDate): String = PtDates.formatLongDate(date)

    /** dd/MM/yyyy. */
    @JvmStatic
    fun formatShort(date: LocalDate): String = PtDates.formatDate(date)
}

/*
 * Converts epoch milliseconds to and from local dates and times in the system default time zone,
 * and formats dates, times, durations and relative offsets as Portuguese text. The converters and
 * formatters are independent of each other. formatTime goes through millisToDateTime, and the
 * weekday and month tables feed the name formatters.
 */
package app.calendar.time

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/** Formatação de datas/horas em português. */
object PtDates {
    private val shortWeekdayNames = mapOf(
        DayOfWeek.MONDAY to "seg", DayOfWeek.TUESDAY to "ter", DayOfWeek.WEDNESDAY to "qua",
        DayOfWeek.THURSDAY to "qui", DayOfWeek.FRIDAY to "sex", DayOfWeek.SATURDAY to "sáb", DayOfWeek.SUNDAY to "dom",
    )

    /**
     * All seven days are present in both weekday maps, so getValue in the formatters never fails.
     */
    private val longWeekdayNames = mapOf(
        DayOfWeek.MONDAY to "segunda-feira", DayOfWeek.TUESDAY to "terça-feira", DayOfWeek.WEDNESDAY to "quarta-feira",
        DayOfWeek.THURSDAY to "quinta-feira", DayOfWeek.FRIDAY to "sexta-feira", DayOfWeek.SATURDAY to "sábado", DayOfWeek.SUNDAY to "domingo",
    )

    /**
     * Looked up with monthValue - 1, so index 0 is janeiro.
     */
    val monthNames = listOf(
        "janeiro", "fevereiro", "março", "abril", "maio", "junho",
        "julho", "agosto", "setembro", "outubro", "novembro", "dezembro",
    )

    @JvmStatic
    fun toLocalDate(millis: Long): LocalDate =
        Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDateTime().toLocalDate()

    fun millisToDateTime(millis: Long): LocalDateTime =
        Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDateTime()

    @JvmStatic
    fun startOfDayMillis(date: LocalDate): Long =
        date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Exclusive end: the first millisecond of the following day, so a day spans from
     * startOfDayMillis up to, but not including, this value.
     */
    fun endOfDayMillis(date: LocalDate): Long =
        date.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    fun toMillis(dateTime: LocalDateTime): Long =
        dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @JvmStatic
    fun formatDate(d: LocalDate): String = "%02d/%02d/%d".format(d.dayOfMonth, d.monthValue, d.year)
    @JvmStatic
    fun weekdayShortName(d: DayOfWeek): String = shortWeekdayNames.getValue(d)
    @JvmStatic
    fun fullName(d: DayOfWeek): String = longWeekdayNames.getValue(d)
    /**
     * A date in March yields "Março de" followed by the year, with only the first letter
     * capitalised.
     */
    fun formatMonthYear(d: LocalDate): String { val m = monthNames[d.monthValue - 1]; return "${m.replaceFirstChar { it.uppercase() }} de ${d.year}" }
    @JvmStatic
    fun formatLongDate(d: LocalDate): String = "${longWeekdayNames.getValue(d.dayOfWeek)}, ${d.dayOfMonth} de ${monthNames[d.monthValue - 1]}"
    fun formatTime(millis: Long): String { val dt = millisToDateTime(millis); return "%02d:%02d".format(dt.hour, dt.minute) }

    fun formatDuration(minutes: Long): String =
        when {
            minutes < 60 -> "$minutes min"
            // Whole hours drop the minutes: 120 gives "2 h", while 135 falls through to "2 h 15
            // min".
            minutes % 60 == 0L -> "${minutes / 60} h"
            else -> "${minutes / 60} h ${minutes % 60} min"
        }

    /** "agora" / "em X min" / "em X h Y min" / "em X d" relativo a agora. */
    fun formatRelativeMinutes(minutesUntil: Long): String =
        when {
            // Zero and any negative value, meaning the moment has passed, both give "agora".
            minutesUntil <= 0 -> "agora"
            minutesUntil < 60 -> "em $minutesUntil min"
            // 90 gives "em 1 h 30 min". From 1440 up, whole days are truncated: 1500 / 1440 = 1,
            // giving "em 1 d".
            minutesUntil < 24 * 60 -> "em ${minutesUntil / 60} h" + if (minutesUntil % 60 != 0L) " ${minutesUntil % 60} min" else ""
            else -> "em ${minutesUntil / (24 * 60)} d"
        }
}

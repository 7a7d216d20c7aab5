/* Shims of the agenda UI's voice command sheet (mapping.txt, section "The agenda UI: voice command
 * sheet, clients, JarvisUtils"): the shrunk parser.* names call statically what sits in objects, in
 * other forms or under other names in app.calendar.time (EventTextParser, VoiceTextUtils, PtDates). */
package app.shrunk;

import app.calendar.time.EventTextParser;
import app.calendar.time.ParsedVoice;
import app.calendar.time.PtDates;
import app.report.TextBuffer;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;

import kotlin.text.Regex;

public final class Voice {
    public static final PtDates dateFormats = PtDates.INSTANCE;

    /** Weekday words as the parser's patterns write them (no accents). */
    public static final java.util.Map weekdays = EventTextParser.weekdayNames;

    /** A pattern of the parser; commands are matched in their lower-case copy without accents. */
    public static Regex regex(String pattern) {
        return new Regex(pattern);
    }

    public static ParsedVoice buildEvent(TextBuffer buffer, String text, LocalDateTime dateTime, Integer durationMinutes,
            ArrayList<Integer> reminders, String recurrence, boolean timeAssumed, boolean dateAssumed) {
        return EventTextParser.INSTANCE.parseEvent(buffer, text, dateTime, durationMinutes, reminders, recurrence, timeAssumed, dateAssumed);
    }

    public static Integer parseNumber(String text) {
        return EventTextParser.INSTANCE.parseNumberWords(text);
    }

    public static int adjustHour(String period, int hour) {
        return EventTextParser.INSTANCE.adjustHourForPeriod(period, hour);
    }

    public static String formatDate(LocalDate date) {
        return PtDates.INSTANCE.formatDate(date);
    }

    public static LocalDate toLocalDate(long millis) {
        return PtDates.INSTANCE.toLocalDate(millis);
    }

    /** The parsed appointment's day on the voice sheet ("segunda-feira, 5 de março"). */
    public static String dayText(LocalDate date) {
        return PtDates.INSTANCE.formatLongDate(date);
    }

    /** The parsed appointment's duration on the voice sheet ("1 h 30 min"). */
    public static String durationText(int minutes) {
        return PtDates.INSTANCE.formatDuration(minutes);
    }
}

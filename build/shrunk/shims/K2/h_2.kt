/* The shrinker's merged lambda class K2.h_2: one case per merged lambda, chosen by kind. */
package K2

import app.backup.Appointment
import app.calendar.model.RemoteCalendar
import app.calendar.time.EventTextParser
import app.calendar.time.PtDates
import java.time.DayOfWeek

class h_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        // A weekly rule's description (JarvisUtils): a weekday's short name.
        14 -> PtDates.weekdayShortName(it as DayOfWeek)
        // RRuleUtils.toRuleString: a BYDAY code (MO, TU, WE, TH, FR, SA, SU).
        15 -> (it as DayOfWeek).name.take(2)
        // A weekday named in a voice command (JarvisUtils): its day.
        17 -> EventTextParser.weekdayNames[(it as MatchResult).value]
        // The agenda lists' item keys: an occurrence is its appointment at its start (a series'
        // occurrences share the id).
        18, 19, 20, 28, 29 -> (it as Appointment).let { a -> "${a.id}-${a.startMillis}" }
        // The calendar choice lists' item keys.
        25, 26 -> (it as RemoteCalendar).id
        else -> throw IllegalStateException("K2.h_2: lambda $kind not recovered")
    }
}

/* The sync's flag changes on a linked appointment that is not sent to the calendar. 5: a local
 * edit of a detached occurrence, 6: a dirty sibling of a series already sent in this round, 8: an
 * edit whose event is gone with no write calendar to put it in — the edit counts as settled (dirty
 * off). 7: a DONE row whose event was removed from the calendar stays as a local-only row, unlinked
 * (as CacheSyncJob keeps past rows of a deleted remote series). */
package app.updates

import app.backup.Appointment
import app.backup.copy

class FlagUpdater(private val kind: Int) : (Appointment) -> Appointment {
    override fun invoke(a: Appointment): Appointment = when (kind) {
        7 -> a.copy(
            seriesId = null,
            recurrence = null,
            remoteEventId = null,
            remoteCalendarId = null,
            remoteInstance = null,
            remoteSig = null,
            dirty = false,
            localOnly = true,
        )
        else -> a.copy(dirty = false)
    }
}

/* Links an unlinked local appointment to the calendar event it was paired with in a sync's pull
 * (same uid in the event's app URI, or same title and start): the row takes the event's id,
 * calendar and instance and the event's signature; its content and dirty flag stay, so a local
 * edit not yet sent is pushed over the event in the same round. */
package app.linking

import app.backup.Appointment
import app.backup.copy
import app.calendar.model.RemoteEvent
import app.calendar.model.SyncKeys
import app.calendar.model.SyncSettings

/** [kind] is the number CalendarSync gives this step (2: pairing in the pull). */
class SyncAction(
    private val event: RemoteEvent,
    kind: Int,
    private val settings: SyncSettings,
) : (Appointment) -> Appointment {
    override fun invoke(a: Appointment): Appointment = a.copy(
        remoteEventId = event.eventId,
        remoteCalendarId = event.calendarId,
        remoteInstance = event.begin,
        remoteSig = SyncKeys.fingerprintEvent(event, settings.stripRemoteReminders),
    )
}

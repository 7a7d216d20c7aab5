/* Records what the sync saw of a linked appointment's event without taking its content. 3: the
 * event's signature ([value] a String; a detached occurrence follows the event's changes no
 * further), 4: the event's instance begin ([value] the RemoteEvent) for a row that has none yet. */
package app.updates

import app.backup.Appointment
import app.backup.copy
import app.calendar.model.RemoteEvent

class MarkAction(private val kind: Int, private val value: Any) : (Appointment) -> Appointment {
    override fun invoke(a: Appointment): Appointment = when (kind) {
        3 -> a.copy(remoteSig = value as String)
        else -> a.copy(remoteInstance = (value as RemoteEvent).begin)
    }
}

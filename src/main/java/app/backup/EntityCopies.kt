/* The entities' Kotlin forms the agenda's Kotlin calls with named arguments (the Java classes were
 * Kotlin data classes): a new Appointment, Client or ClientResult with the defaults, and copy() of
 * Appointment, Client and Draft. */
package app.backup

import java.time.LocalDateTime
import java.util.UUID

fun Appointment(
    title: String, startMillis: Long, endMillis: Long, id: Long = 0L, uid: String = UUID.randomUUID().toString(),
    notes: String = "", location: String = "", allDay: Boolean = false, status: AppointmentStatus = AppointmentStatus.PENDING,
    completedAt: Long? = null, categoryId: Long? = null, reminders: String = "", alarmAtStart: Boolean = true,
    seriesId: String? = null, recurrence: String? = null, detached: Boolean = false, remoteEventId: Long? = null,
    remoteCalendarId: Long? = null, remoteInstance: Long? = null, remoteSig: String? = null, dirty: Boolean = false,
    deleted: Boolean = false, localOnly: Boolean = false, alarmCursor: Long = 0L, snoozeUntil: Long = 0L,
    createdAt: Long = System.currentTimeMillis(), updatedAt: Long = System.currentTimeMillis(),
) = Appointment(
    id, uid, title, notes, location, startMillis, endMillis, allDay, status, completedAt, categoryId, reminders,
    alarmAtStart, seriesId, recurrence, detached, remoteEventId, remoteCalendarId, remoteInstance, remoteSig, dirty,
    deleted, localOnly, alarmCursor, snoozeUntil, createdAt, updatedAt,
)

fun Appointment.copy(
    id: Long = this.id, uid: String = this.uid, title: String = this.title, notes: String = this.notes,
    location: String = this.location, startMillis: Long = this.startMillis, endMillis: Long = this.endMillis,
    allDay: Boolean = this.allDay, status: AppointmentStatus = this.status, completedAt: Long? = this.completedAt,
    categoryId: Long? = this.categoryId, reminders: String = this.reminders, alarmAtStart: Boolean = this.alarmAtStart,
    seriesId: String? = this.seriesId, recurrence: String? = this.recurrence, detached: Boolean = this.detached,
    remoteEventId: Long? = this.remoteEventId, remoteCalendarId: Long? = this.remoteCalendarId,
    remoteInstance: Long? = this.remoteInstance, remoteSig: String? = this.remoteSig, dirty: Boolean = this.dirty,
    deleted: Boolean = this.deleted, localOnly: Boolean = this.localOnly, alarmCursor: Long = this.alarmCursor,
    snoozeUntil: Long = this.snoozeUntil, createdAt: Long = this.createdAt, updatedAt: Long = this.updatedAt,
) = Appointment(
    id, uid, title, notes, location, startMillis, endMillis, allDay, status, completedAt, categoryId, reminders,
    alarmAtStart, seriesId, recurrence, detached, remoteEventId, remoteCalendarId, remoteInstance, remoteSig, dirty,
    deleted, localOnly, alarmCursor, snoozeUntil, createdAt, updatedAt,
)

fun Client(
    name: String, status: ClientStatus, uid: String = UUID.randomUUID().toString(), phone: String = "", notes: String = "",
    statusChangedAt: Long = System.currentTimeMillis(), createdAt: Long = System.currentTimeMillis(),
    updatedAt: Long = System.currentTimeMillis(),
) = Client(0L, uid, name, phone, notes, status, statusChangedAt, createdAt, updatedAt)

fun Client.copy(
    id: Long = this.id, name: String = this.name, phone: String = this.phone, notes: String = this.notes,
    status: ClientStatus = this.status, statusChangedAt: Long = this.statusChangedAt, updatedAt: Long = this.updatedAt,
) = Client(id, uid, name, phone, notes, status, statusChangedAt, createdAt, updatedAt)

fun Draft.copy(start: LocalDateTime = this.start, durationMin: Int = this.durationMin) =
    Draft(id, title, notes, location, start, durationMin, allDay, categoryId, reminders, alarmAtStart, rrule, localOnly)

/** A client command's outcome, as handleClientAction builds it. */
fun ClientActionResult(text: String, created: List<Client> = emptyList(), changed: Boolean = true) = ClientResult(text, created, changed)

/*
 * Applies an edited Draft to an existing appointment according to a recurrence scope. A single
 * occurrence is saved as a detached row. A whole series is either updated in place or deleted from
 * the current start and regenerated from the new rule. Appointments outside a series are updated
 * directly. The TaskUpdater maps each stored row to its edited form before times and flags are
 * set.
 */
package app.backup

import app.calendar.model.TaskUpdater
import app.calendar.time.RRuleUtils
import java.time.LocalDate
import java.util.UUID

private class PageRefreshJob(
    private val repository: AppointmentRepository,
    private val updater: TaskUpdater,
    private val syncToken: Long,
) {
    suspend operator fun invoke(
        entry: Draft,
        scope: RecurrenceScope,
        preserveKeys: Boolean,
        current: Appointment,
        targetStart: Long,
        targetEnd: Long,
        colorArgb: Int,
    ) {
        val dao = repository.appointmentDao
        val targetAllDay = entry.allDay
        // With preserveKeys the alarm cursor moves to the sync token and any snooze is cleared;
        // otherwise both keep their current values.
        val targetAlarmCursor = if (preserveKeys) syncToken else current.alarmCursor
        val targetSnoozeUntil = if (preserveKeys) 0L else current.snoozeUntil
        // Recurring rows linked to neither a series nor a remote event skip this block and fall
        // through to the single-row update.
        if (current.hasRecurrence() && (current.seriesId != null || current.remoteEventId != null)) {
            if (scope == RecurrenceScope.THIS) {
                dao.saveAppointment(
                    (updater(current) as Appointment).copy(
                        startMillis = targetStart,
                        endMillis = targetEnd,
                        allDay = targetAllDay,
                        detached = true,
                        dirty = false,
                        alarmCursor = targetAlarmCursor,
                        snoozeUntil = targetSnoozeUntil,
                    ),
                )
                return
            }
            val rows = if (current.seriesId != null) {
                dao.getBySeriesId(current.seriesId!!)
            } else {
                dao.getSynced().filter { it.remoteEventId == current.remoteEventId }
            }
            // Unlike deletion, DONE rows count as future here, so they can be locked below.
            val futureRows = rows.filter { !it.deleted && it.startMillis >= current.startMillis }
            val isRemote = current.remoteEventId != null
            // Only a rule that parses counts as a recurrence.
            val rrule = entry.rrule?.takeIf { RRuleUtils.parseRule(it) != null }
            // Reads as isRemote || (same rule && !preserveKeys): remote series are always edited
            // in place, even when the rule changed.
            if (isRemote || rrule == current.recurrence && !preserveKeys) {
                // Detached occurrences other than the current one keep their own edits; times are
                // not overridden, so each row keeps what the updater gives it.
                val targetRows = futureRows.filter { it.rowId == current.rowId || !it.detached }
                targetRows.forEach { row ->
                    dao.saveAppointment(
                        (updater(row) as Appointment).copy(
                            dirty = repository.isSyncEnabled(row.localOnly),
                        ),
                    )
                }
                return
            } else {
                // The rule changed: rebuild the series, keeping completed occurrences.
                val locked = futureRows.filter { it.status == AppointmentStatus.DONE && it.rowId != current.rowId }
                val replaceable = futureRows.filter { it !in locked }
                dao.deleteByRowIds(replaceable.map { it.rowId })
                val replacementSeries = current.seriesId ?: UUID.randomUUID().toString()
                // A null rule or one that fails to parse yields a single occurrence with no series
                // id or recurrence.
                val parsed = RRuleUtils.parseRule(rrule)
                val blocked = locked.map { it.startMillis }.toSet()
                // Expansion runs until 180 days after the later of the draft's start date and
                // today, so a start 10 days ago still reaches 180 days ahead.
                val from = maxOf(entry.start.toLocalDate(), LocalDate.now())
                val occurrences = if (parsed != null) {
                    RRuleUtils.expand(entry.start, parsed, from.plusDays(180))
                } else {
                    listOf(entry.start)
                }
                val replacements = occurrences.map { recurringStart ->
                    repository.buildEntity(
                        draft = entry,
                        start = recurringStart,
                        duration = entry.durationMin.coerceAtLeast(1),
                        now = syncToken,
                        seriesId = replacementSeries.takeIf { parsed != null },
                        recurrence = rrule.takeIf { parsed != null },
                    )
                }
                // Starts already held by locked rows are dropped; e.g. occurrences T1, T2, T3 with
                // T2 locked insert T1 and T3, and T1 inherits the current status and completedAt
                // only if it equals targetStart.
                val accepted = replacements.filter { row -> row.startMillis !in blocked }.mapIndexed { index, row ->
                    if (index == 0 && row.startMillis == targetStart) {
                        row.copy(
                            status = current.status,
                            completedAt = current.completedAt,
                        )
                    } else {
                        row
                    }
                }
                dao.insertAll(accepted)
                return
            }
        }
        // Once detached, a row stays detached; a recurring row edited here becomes detached and is
        // not marked dirty.
        val recurring = current.hasRecurrence()
        dao.saveAppointment(
            (updater(current) as Appointment).copy(
                startMillis = targetStart,
                endMillis = targetEnd,
                allDay = targetAllDay,
                detached = current.detached || recurring,
                dirty = if (recurring) false else repository.isSyncEnabled(current.localOnly),
                alarmCursor = targetAlarmCursor,
                snoozeUntil = targetSnoozeUntil,
            ),
        )
    }
}

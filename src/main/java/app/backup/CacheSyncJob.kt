/*
 * Deletes an appointment according to a recurrence scope, writing through the repository's DAO and
 * stamping changed rows with the sync token passed in. A standalone entry or a single occurrence
 * is soft-deleted and its row id is recorded in the shared deletedRowIds list. For a whole series,
 * rows from this entry's start on are removed, while earlier or completed ones are kept as
 * standalone rows.
 */
package app.backup

private class CacheSyncJob(
    private val repository: AppointmentRepository,
    private val syncToken: Long,
    private val deletedRowIds: MutableList<Long>,
) {
    suspend operator fun invoke(entry: Appointment, scope: RecurrenceScope) {
        val dao = repository.appointmentDao
        // A single entry or a single occurrence: soft-delete just this row.
        if (!entry.hasRecurrence() || scope == RecurrenceScope.THIS) {
            dao.saveAppointment(
                entry.copy(dirty = false, deleted = true, snoozeUntil = 0L, updatedAt = syncToken),
            )
            // Only this single-row path appends to deletedRowIds.
            deletedRowIds.add(entry.rowId)
            return
        }
        // Series rows are found by seriesId, or else among synced rows with the same remote event
        // id.
        val rows = if (entry.seriesId != null) {
            dao.getBySeriesId(entry.seriesId!!)
        } else {
            dao.getSynced().filter { it.remoteEventId == entry.remoteEventId }
        }
        // Future rows are live rows starting at or after this entry that are not DONE.
        val futureRows = rows.filter {
            !it.deleted && it.startMillis >= entry.startMillis && it.status != AppointmentStatus.DONE
        }
        // Past rows are every other live row, so completed later occurrences are kept too.
        val pastRows = rows.filter { !it.deleted && it !in futureRows }
        val isLocalSeries = entry.remoteEventId == null
        // Series without a remote event id are hard-deleted, since there is nothing remote to
        // tell.
        if (isLocalSeries) {
            dao.deleteByRowIds(futureRows.map { it.rowId })
            pastRows.forEach { row ->
                dao.saveAppointment(
                    row.copy(
                        seriesId = null,
                        recurrence = null,
                    ),
                )
            }
            return
        }
        // Past occurrences of a remote series become standalone local rows.
        pastRows.forEach { row ->
            dao.saveAppointment(
                row.copy(
                    seriesId = null,
                    recurrence = null,
                    remoteEventId = null,
                    remoteCalendarId = null,
                    remoteSig = null,
                    remoteInstance = null,
                    dirty = false,
                    localOnly = true,
                ),
            )
        }
        // Future remote occurrences are soft-deleted so the deletion can still be synced.
        futureRows.forEach { row ->
            dao.saveAppointment(row.copy(dirty = false, deleted = true, updatedAt = syncToken))
        }
        // Rows already soft-deleted before this call are re-stamped with the same token.
        rows.filter { it.deleted }.forEach { row ->
            dao.saveAppointment(row.copy(updatedAt = syncToken))
        }
    }
}

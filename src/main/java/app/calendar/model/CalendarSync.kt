/*
 * Runs a two-way sync between locally stored appointments and the Android calendar provider,
 * driven by sync(), which runs the pull before the push on one shared SyncResult. The pull reads
 * event instances inside the settings window and adds recurrence, app URI, cancellation and
 * reminder data to them. It then updates linked rows, links matching unlinked rows, imports new
 * events and removes linked rows whose events are gone. The push deletes remote events for aged
 * tombstones, writes local edits back, inserts a replacement event when updateEvent returns false,
 * and inserts unlinked local items or whole series. Row changes go through the repository's
 * withTransaction with updater objects, while bulk deletes and inserts go straight to the dao.
 */
package app.calendar.model

import android.Manifest
import android.content.ContentUris
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import app.backup.Appointment
import app.backup.AppointmentRepository
import app.backup.AppointmentStatus
import app.backup.deleteByRowIds
import app.backup.getPendingSync
import app.backup.getSynced
import app.backup.saveAppointment
import app.calendar.time.RRuleUtils
import app.linking.SyncAction
import app.updates.FlagUpdater
import app.updates.MarkAction
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset

/** The Java updaters (CalendarStateUpdater, TaskUpdater, CalendarEventUpdater, ReminderUpdater) as the repository's transform. */
@Suppress("UNCHECKED_CAST")
private suspend fun AppointmentRepository.withTransaction(id: Long, updater: Function1<*, *>) =
    withTransaction(id, updater as (Appointment) -> Appointment)

/**
 * Holds only the provider wrapper and the repository, so the state of each run lives in the
 * SyncSettings and SyncResult passed to the methods.
 */
class CalendarSync(
    val context: CalendarProvider,
    val store: AppointmentRepository,
) {
    suspend fun pullFromCalendar(settings: SyncSettings, result: SyncResult) {
        // With no import calendars the whole pull is skipped, so no event is imported and no
        // linked row is removed.
        if (settings.importCalendarIds.isEmpty()) return
        val resolver = context.context.contentResolver
        val remotes: List<RemoteEvent> = if (settings.importCalendarIds.isEmpty()) {
            emptyList()
        } else {
            val rows = mutableListOf<EventRow>()
            // Appending the window bounds to the Instances URI makes the provider expand recurring
            // events, so each occurrence in the window comes back as its own row.
            val uriBuilder = CalendarContract.Instances.CONTENT_URI.buildUpon()
            ContentUris.appendId(uriBuilder, settings.windowFrom)
            ContentUris.appendId(uriBuilder, settings.windowTo)
            // The calendar filter is built by joining the ids into an IN list, and rows come back
            // sorted by begin time, which sets the order in which events are matched and imported
            // below.
            resolver.query(
                uriBuilder.build(),
                arrayOf(
                    CalendarContract.Instances.EVENT_ID,
                    CalendarContract.Instances.BEGIN,
                    CalendarContract.Instances.END,
                    CalendarContract.Instances.TITLE,
                    CalendarContract.Instances.DESCRIPTION,
                    CalendarContract.Instances.EVENT_LOCATION,
                    CalendarContract.Instances.ALL_DAY,
                    CalendarContract.Instances.CALENDAR_ID,
                ),
                CalendarContract.Instances.CALENDAR_ID + " IN (" + settings.importCalendarIds.joinToString(",") + ")",
                null,
                CalendarContract.Instances.BEGIN + " ASC",
            )?.use { c ->
                while (c.moveToNext()) {
                    rows += EventRow(
                        c.getLong(0),
                        c.getLong(1),
                        c.getLong(2),
                        c.getString(3).orEmpty(),
                        c.getString(4).orEmpty(),
                        c.getString(5).orEmpty(),
                        c.getInt(6) == 1,
                        c.getLong(7),
                    )
                }
            }
            if (rows.isEmpty()) emptyList() else {
                // The ids are made distinct because a recurring event yields one instance row per
                // occurrence but needs its Events and Reminders data fetched only once.
                val ids = rows.map { it.id }.distinct()
                val info = HashMap<Long, Triple<String?, String?, Boolean>>()
                // The ids are queried in slices of IN_CHUNK to keep each IN list bounded; for
                // example, 1200 ids take three queries of 500, 500 and 200.
                ids.chunked(IN_CHUNK).forEach { chunk ->
                    resolver.query(
                        CalendarContract.Events.CONTENT_URI,
                        arrayOf(
                            CalendarContract.Events._ID,
                            CalendarContract.Events.RRULE,
                            CalendarContract.Events.CUSTOM_APP_URI,
                            CalendarContract.Events.STATUS,
                            CalendarContract.Events.DELETED,
                        ),
                        CalendarContract.Events._ID + " IN (" + chunk.joinToString(",") + ")",
                        null,
                        null,
                    )?.use { c ->
                        while (c.moveToNext()) {
                            // An event counts as cancelled when its status is STATUS_CANCELED or
                            // its DELETED column is 1; every instance of such an event is dropped
                            // further down.
                            val cancelled = c.getInt(3) == CalendarContract.Events.STATUS_CANCELED ||
                                c.getInt(4) == 1
                            // A blank RRULE is stored as null, so that event is treated as
                            // non-recurring when matching and importing.
                            info[c.getLong(0)] = Triple(
                                c.getString(1)?.takeIf { it.isNotBlank() },
                                c.getString(2),
                                cancelled,
                            )
                        }
                    }
                }
                val reminders = HashMap<Long, MutableList<Int>>()
                ids.chunked(IN_CHUNK).forEach { chunk ->
                    resolver.query(
                        CalendarContract.Reminders.CONTENT_URI,
                        arrayOf(
                            CalendarContract.Reminders.EVENT_ID,
                            CalendarContract.Reminders.MINUTES,
                            CalendarContract.Reminders.METHOD,
                        ),
                        CalendarContract.Reminders.EVENT_ID + " IN (" + chunk.joinToString(",") + ")",
                        null,
                        null,
                    )?.use { c ->
                        while (c.moveToNext()) {
                            val minutes = c.getInt(1)
                            val method = c.getInt(2)
                            // Only reminders with a non-negative minute offset and the ALERT or
                            // DEFAULT method are kept; for example, offsets 10, 5 and 10 end up as
                            // [5, 10] after the distinct and sorted step below.
                            if (minutes >= 0 && (method == CalendarContract.Reminders.METHOD_ALERT ||
                                    method == CalendarContract.Reminders.METHOD_DEFAULT)
                            ) {
                                reminders.getOrPut(c.getLong(0)) { mutableListOf() }.add(minutes)
                            }
                        }
                    }
                }
                rows.mapNotNull { row ->
                    val (rrule, appUri, cancelled) = info[row.id] ?: Triple(null, null, false)
                    if (cancelled) return@mapNotNull null
                    var begin = row.b
                    var end = row.e
                    // For all-day events, begin and end are read as UTC calendar dates and moved
                    // to local midnight in the system zone, with end pulled back 1 ms. In UTC-3, a
                    // one-day event stored from D 00:00Z to D+1 00:00Z becomes D 03:00Z up to one
                    // millisecond before D+1 03:00Z.
                    if (row.ad) {
                        val s = Instant.ofEpochMilli(begin).atZone(ZoneOffset.UTC).toLocalDate()
                        begin = s.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                        end = (Instant.ofEpochMilli(end).atZone(ZoneOffset.UTC).toLocalDate()
                            .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()) - 1L
                    }
                    RemoteEvent(
                        row.id,
                        row.cal,
                        row.t.trim(),
                        row.d,
                        row.l,
                        begin,
                        end,
                        row.ad,
                        rrule,
                        (reminders[row.id] ?: emptyList<Int>()).distinct().sorted(),
                        appUri,
                    )
                }
            }
        }

        // Linked rows are grouped by remote event id, since all the occurrences of one series
        // share that id.
        val linked = store.dao.getSynced()
        val linkedByEvent = linked.groupBy { it.remoteEventId!! }
        // Unlinked, non-deleted rows are the only rows an incoming event can be paired with.
        val unlinked = store.getUnsyncedAppointments(Long.MIN_VALUE)
            .filter { it.remoteEventId == null && !it.deleted }
            .toMutableList()
        // Collects the row id of every row matched, linked or created in this run; linked rows
        // left out of it are candidates for removal.
        val seen = HashSet<Long>()

        for (e in remotes) {
            val group = linkedByEvent[e.eventId]
            val begin = e.begin
            // For a recurring event, the row whose remoteInstance equals this occurrence's begin
            // is tried first, then a row with no recorded instance that starts at the same time; a
            // non-recurring event takes the first row of its group.
            val existing: Appointment? = when {
                group == null -> null
                e.rrule != null -> group.find { it.remoteInstance == begin }
                    ?: group.find { it.remoteInstance == null && it.startMillis == begin }
                else -> group.firstOrNull()
            }
            if (existing != null) {
                seen += existing.rowId
                syncOne(existing, e, settings, result)
                continue
            }
            // O evento tem etiqueta nossa (foi exportado daqui)? Procura o
            // item não vinculado com o mesmo uid.
            val localId = e.appUri?.takeIf { it.startsWith(APP_URI_PREFIX) }
                ?.removePrefix(APP_URI_PREFIX)?.takeIf { it.isNotBlank() }
            // Senão, tenta pareamento por título + horário com um item não
            // vinculado.
            val orphan = localId?.let { uid -> unlinked.find { it.uid == uid } }
                ?: unlinked.find { it.title.trim().equals(e.title, ignoreCase = true) && it.startMillis == begin }
            // The paired row is removed from the unlinked list so a later event can't pair with it
            // again, then it is linked through SyncAction and counted in linkedDuplicates.
            if (orphan != null) {
                unlinked.remove(orphan)
                seen += orphan.rowId
                store.withTransaction(orphan.rowId, SyncAction(e, 2, settings))
                result.linkedDuplicates++
                continue
            }
            val deletedAt = settings.now
            // An event that has already ended when it is imported is stored with completedAt set
            // to the sync time; otherwise completedAt is 0.
            val isVeryPast = e.end < deletedAt
            // remoteSig holds the fingerprint of this event, so the next pull sees no remote
            // change, and dirty is false so the new row is not pushed straight back.
            val item = Appointment(
                title = e.title.ifBlank { "(sem título)" },
                notes = e.description,
                location = e.location,
                startMillis = e.begin,
                endMillis = e.end,
                allDay = e.allDay,
                status = AppointmentStatus.PENDING,
                reminders = encodeReminders(e.reminders),
                alarmAtStart = !e.allDay,
                seriesId = null,
                recurrence = e.rrule,
                remoteEventId = e.eventId,
                remoteCalendarId = e.calendarId,
                remoteInstance = e.begin,
                remoteSig = SyncKeys.fingerprintEvent(e, settings.stripRemoteReminders),
                dirty = false,
                completedAt = if (isVeryPast) deletedAt else 0L,
                updatedAt = deletedAt,
            )
            val rowId = store.dao.saveAppointment(item)
            seen += rowId
            result.imported++
            if (settings.stripRemoteReminders && e.reminders.isNotEmpty()) {
                // A failure to clear the reminders on the remote event is ignored, so the import
                // still counts.
                runCatching { context.clearReminders(e.eventId) }
            }
        }

        // A linked row counts as removed remotely only when it was not seen, is neither deleted
        // nor dirty, and belongs to an import calendar and the same window that was queried; rows
        // outside the window could not have been returned.
        val removed = linked.filter {
            it.rowId !in seen &&
                !it.deleted &&
                !it.dirty &&
                it.remoteCalendarId in settings.importCalendarIds &&
                it.startMillis >= settings.windowFrom &&
                it.startMillis <= settings.windowTo
        }
        if (removed.isNotEmpty()) {
            val inWindow = linked.count {
                !it.deleted &&
                    it.remoteCalendarId in settings.importCalendarIds &&
                    it.startMillis >= settings.windowFrom &&
                    it.startMillis <= settings.windowTo
            }
            // Example: 6 removed out of 10 in the window gives 12 > 10, so removal is skipped.
            // With 6 out of 12, 12 is not greater than 12, so removal goes ahead, and 5 or fewer
            // removed rows never trip the guard.
            if (removed.size > 5 && removed.size * 2 > inWindow) {
                // remoção em massa suspeita: nada é apagado automaticamente.
                result.skippedMassDelete = true
                // This returns from the whole pull, so none of the removed rows is flagged or
                // deleted in this run.
                return
            }
            val silentArchive = mutableListOf<Long>()
            removed.forEach {
                // Rows with DONE status are kept and only updated through FlagUpdater; all other
                // removed rows are hard-deleted in a single batch.
                if (it.status == AppointmentStatus.DONE) {
                    store.withTransaction(it.rowId, FlagUpdater(7))
                } else {
                    silentArchive += it.rowId
                }
            }
            if (silentArchive.isNotEmpty()) {
                store.dao.deleteByRowIds(silentArchive)
                result.removedLocal += silentArchive.size
            }
        }
    }

    suspend fun pushLocalChanges(settings: SyncSettings, result: SyncResult) {
        // excluídos locais que já foram sincronizados: remover do calendário
        val resolver = context.context.contentResolver
        // A single pending-sync snapshot feeds both the tombstone filter and the orphan filter
        // below.
        val all = store.dao.getPendingSync()
        // Tumbstone só é levado ao calendário depois do prazo de carência.
        val tombstones = all.filter { a ->
            a.deleted && a.remoteEventId != null &&
                settings.now - a.updatedAt >= settings.tombstoneGraceMs
        }
        // Tombstones are grouped by remote event id so that each event is deleted at most once.
        tombstones.groupBy { it.remoteEventId!! }.forEach { (eventId, group) ->
            // Revalida contra o estado atual antes de apagar o evento remoto:
            // uma série com alguma ocorrência não excluída fica.
            val current = store.dao.getSynced().filter { it.remoteEventId == eventId }
            // The rows are read again from the dao so that a series that still has a live
            // occurrence keeps its remote event.
            val isSeries = current.any { it.hasRecurrence() }
            if (isSeries && current.any { !it.deleted }) return@forEach
            resolver.delete(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
                null,
                null,
            )
            // For a series, every local row linked to the event is purged; for a single event,
            // only the tombstones in this group are purged.
            store.dao.deleteByRowIds(
                if (isSeries) current.map { it.rowId } else group.map { it.rowId },
            )
            result.removedRemote++
        }
        // tombstone sem evento remoto nem série: some depois de um dia
        val orphans = all.filter {
            it.deleted
                && it.remoteEventId == null
                && it.seriesId == null
                && settings.now - it.updatedAt >= 86_400_000L
        }
        // Deleted rows with no remote event and no series are purged 86,400,000 ms (24 hours)
        // after their last update.
        if (orphans.isNotEmpty()) store.dao.deleteByRowIds(orphans.map { it.rowId })

        // Records the remote ids of series already written in this loop.
        val pushed = HashSet<Long>()
        // edições locais em itens vinculados
        store.dao.getPendingSync().filter { it.dirty && !it.deleted && it.remoteEventId != null }.forEach { a ->
            val eventId = a.remoteEventId!!
            // Detached rows are only updated through FlagUpdater and are not pushed.
            if (a.detached) { store.withTransaction(a.rowId, FlagUpdater(5)); return@forEach }
            if (a.hasRecurrence()) {
                // A series is written once per run from its first dirty row, and later dirty rows
                // of the same series are handled through FlagUpdater instead.
                if (eventId in pushed) { store.withTransaction(a.rowId, FlagUpdater(6)); return@forEach }
                pushed += eventId
                // Series updates pass touchBottom as false, unlike single items, which use the
                // default true.
                val updated = context.updateEvent(eventId, buildEvent(a, settings, touchBottom = false))
                result.pushed++
                if (updated) {
                    // irmãs da mesma série saíram juntas no push: limpam agora
                    store.dao.getSynced()
                        .filter { it.remoteEventId == eventId && it.dirty }
                        .forEach { store.withTransaction(it.rowId, CalendarStateUpdater(settings, 0)) }
                } else {
                    // When updateEvent returns false, syncSeries inserts a new event into the
                    // write calendar instead.
                    syncSeries(a, settings, result)
                }
                return@forEach
            }
            if (context.updateEvent(eventId, buildEvent(a, settings))) {
                store.withTransaction(a.rowId, CalendarStateUpdater(settings, 1))
                result.pushed++
            } else {
                syncSeries(a, settings, result)
            }
        }
        // Without a write calendar, or with pushNew off, no new local items are inserted.
        val calId = settings.writeCalendarId ?: return
        if (!settings.pushNew) return
        // novos locais: a série inteira ou o item avulso
        val seenSeries = HashSet<String>()
        for (candidate in store.getUnsyncedAppointments(0L).filter { !it.deleted && !it.localOnly }) {
            // The row is read again from the dao so the next check sees its current state rather
            // than the snapshot, which may be stale after series handled earlier in this loop.
            val a = store.dao.getById(candidate.rowId) ?: continue
            if (a.remoteEventId != null || a.deleted) continue
            val seriesId = a.seriesId
            // Only a row with a seriesId and a rule that parses is pushed as a recurring series;
            // every other row goes out as a single event.
            if (seriesId != null && a.hasRecurrence() && RRuleUtils.parseRule(a.recurrence) != null) {
                if (!seenSeries.add(seriesId)) continue
                val group = store.dao.getBySeriesId(seriesId)
                    .filter { !it.deleted && it.remoteEventId == null }
                if (group.isEmpty()) continue
                // The earliest row of the group supplies the series start, and every row in the
                // group is then linked to the one new event.
                val first = group.minBy { it.startMillis }
                val newEventId = context.insertEvent(calId, buildEvent(first, settings))
                group.forEach {
                    store.withTransaction(it.rowId, TaskUpdater(0, newEventId, settings))
                }
                result.pushed++
            } else {
                // item avulso: vai sem regra de recorrência
                val snapshot = NewRemote.withRrule(buildEvent(a, settings), null)
                val newEventId = context.insertEvent(calId, snapshot)
                store.withTransaction(a.rowId, TaskUpdater(1, newEventId, settings))
                result.pushed++
            }
        }
    }

    // Rules that don't parse are dropped, reminders are left empty when stripRemoteReminders is
    // set, and the customAppUri is the prefix followed by the row's uid, which the pull later uses
    // to pair rows.
    fun buildEvent(a: Appointment, settings: SyncSettings, touchBottom: Boolean = true): NewRemote {
        val recurrence = a.recurrence?.takeIf {
            RRuleUtils.parseRule(it) != null
        }
        return NewRemote(
            a.title,
            a.notes,
            a.location,
            a.startMillis,
            a.endMillis,
            a.allDay,
            recurrence,
            if (settings.stripRemoteReminders) emptyList() else a.reminderOffsets(),
            APP_URI_PREFIX + a.uid,
            touchBottom,
        )
    }

    // Compares the event's fingerprint with the stored remoteSig to decide between doing nothing,
    // a conflict or applying the remote change.
    suspend fun syncOne(a0: Appointment, e: RemoteEvent, settings: SyncSettings, result: SyncResult) {
        val a = a0
        if (a.deleted) return
        val sig = SyncKeys.fingerprintEvent(e, settings.stripRemoteReminders)
        // Detached rows only record a changed fingerprint and never take the event's content.
        if (a.detached) {
            if (sig != a.remoteSig) store.withTransaction(a.rowId, MarkAction(3, sig))
            return
        }
        val remoteChanged = sig != a.remoteSig
        // When both sides changed, the row is left as it is and the conflict is only counted.
        if (remoteChanged && a.dirty) {
            result.conflicts++
            return
        }
        if (!remoteChanged) {
            if (settings.stripRemoteReminders && e.reminders.isNotEmpty()) {
                runCatching { context.clearReminders(e.eventId) }
            }
            // linha vinculada ainda sem ocorrência remota: grava a do evento
            if (a.remoteInstance == null) {
                store.withTransaction(a.rowId, MarkAction(4, e))
            }
            return
        }
        // schedChanged is true when either the start or the end differs from the event's times,
        // and the updater receives it together with the new fingerprint.
        val schedChanged = a.startMillis != e.begin || a.endMillis != e.end
        store.withTransaction(
            a.rowId,
            CalendarEventUpdater(settings, e, schedChanged, sig),
        )
        result.updated++
        if (settings.stripRemoteReminders && e.reminders.isNotEmpty()) {
            runCatching { context.clearReminders(e.eventId) }
        }
    }

    // Replaces an event that could not be updated by inserting a new one in the write calendar;
    // with no write calendar, the row is only flagged.
    suspend fun syncSeries(a: Appointment, settings: SyncSettings, result: SyncResult) {
        val calId = settings.writeCalendarId ?: run {
            store.withTransaction(a.rowId, FlagUpdater(8))
            return
        }
        val recurrence = a.recurrence?.takeIf {
            a.hasRecurrence() &&
                RRuleUtils.parseRule(it) != null
        }
        val newEventId = context.insertEvent(calId, NewRemote.withRrule(buildEvent(a, settings), recurrence))
        // For a series, every linked row that shares the old remote id is moved to the new event;
        // otherwise only this row is.
        val siblings = if (a.hasRecurrence()) {
            store.dao.getSynced().filter { it.remoteEventId == a.remoteEventId }.map { it.rowId }
        } else {
            listOf(a.rowId)
        }
        siblings.forEach {
            store.withTransaction(it, ReminderUpdater(settings, newEventId, calId))
        }
        result.pushed++
    }

    // Without both calendar permissions nothing runs. A SecurityException thrown during either
    // phase is recorded as an error, and counts from work already done are kept in the result.
    suspend fun sync(settings: SyncSettings): SyncResult {
        val result = SyncResult(null, 0)
        val ctx = context.context
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
        ) {
            result.error = "sem permissão de Agenda"
            return result
        }
        try {
            pullFromCalendar(settings, result)
            pushLocalChanges(settings, result)
        } catch (e: SecurityException) {
            result.error = "permissão de Agenda revogada"
        }
        return result
    }

    companion object {
        /** prefixo do customAppUri dos eventos exportados daqui; segue o uid do item */
        private const val APP_URI_PREFIX = "jarvis://appt/"

        /** ids per IN (...) list of the Events and Reminders queries */
        private const val IN_CHUNK = 500
    }
}

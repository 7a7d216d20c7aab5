/* The appointments' and clients' DAO calls of the agenda's Kotlin (repository, sync, alarms,
 * backup) that the Java DAOs hold under other names or not at all, as suspend functions: the
 * queries run through the same EventQuery kinds, write tasks and shared statements. */
package app.backup

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import com.brimelix.assistant.data.JarvisDb_Impl

private suspend fun <T> AppointmentDao.query(sql: String, kind: Int, vararg args: Any): T {
    val query = RoomSQLiteQuery.acquire(sql, args.size)
    args.forEachIndexed { i, arg -> if (arg is Long) query.bindLong(i + 1, arg) else query.bindString(i + 1, arg as String) }
    @Suppress("UNCHECKED_CAST")
    return CoroutinesRoom.execute(database as JarvisDb_Impl, false, CancellationSignal(), EventQuery(this, query as s1.w_2, kind)) as T
}

private suspend fun AppointmentDao.execute(task: java.util.concurrent.Callable<*>): Any? =
    CoroutinesRoom.execute(database as JarvisDb_Impl, true, task)

suspend fun AppointmentDao.findById(id: Long): Appointment? = getById(id)

/** Rows linked to a calendar event. */
suspend fun AppointmentDao.getSynced(): List<Appointment> = getWithRemoteEvent()

suspend fun AppointmentDao.update(appointment: Appointment) {
    write(appointment)
}

/** Not done and overlapping [from, to], or snoozed. */
suspend fun AppointmentDao.findActive(from: Long, to: Long): List<Appointment> =
    query("SELECT * FROM appointments WHERE deleted = 0 AND status != ? AND ((startMillis < ? AND endMillis >= ?) OR snoozeUntil > 0) ORDER BY startMillis, id", 3,
        AppointmentStatus.DONE.name, to, from)

suspend fun AppointmentDao.findVisible(from: Long, to: Long): List<Appointment> =
    query("SELECT * FROM appointments WHERE deleted = 0 AND startMillis < ? AND endMillis >= ? ORDER BY startMillis, id", 3, to, from)

suspend fun AppointmentDao.getByUid(uid: String): List<Appointment> =
    query("SELECT * FROM appointments WHERE uid = ? ORDER BY startMillis", 3, uid)

/** Not linked to an event, not deleted nor local-only, starting after [after]. */
suspend fun AppointmentDao.findPendingUpload(after: Long): List<Appointment> =
    query("SELECT * FROM appointments WHERE remoteEventId IS NULL AND deleted = 0 AND localOnly = 0 AND startMillis > ? ORDER BY startMillis", 3, after)

/** Rows with edits to push and tombstones. */
suspend fun AppointmentDao.getPendingSync(): List<Appointment> =
    query("SELECT * FROM appointments WHERE dirty = 1 OR deleted = 1 ORDER BY startMillis", 3)

suspend fun AppointmentDao.getActive(): List<Appointment> =
    query("SELECT * FROM appointments WHERE deleted = 0 ORDER BY startMillis", 3)

suspend fun AppointmentDao.getAll(): List<Appointment> = query("SELECT * FROM appointments ORDER BY startMillis", 3)

suspend fun AppointmentDao.getRecurringSeriesIds(): List<String> =
    query("SELECT DISTINCT seriesId FROM appointments WHERE seriesId IS NOT NULL AND recurrence IS NOT NULL AND deleted = 0", 10)

suspend fun AppointmentDao.insert(appointment: Appointment): Long =
    execute(AppointmentWriteTask(this, AppointmentWriteTask.OP_INSERT, appointment)) as Long

@Suppress("UNCHECKED_CAST")
suspend fun AppointmentDao.insert(items: List<Appointment>): List<Long> =
    execute(AppointmentBatchTask(this, ArrayList(items), AppointmentBatchTask.OP_INSERT_ALL)) as List<Long>

suspend fun AppointmentDao.insertAll(items: List<Appointment>): List<Long> = insert(items)

/** Inserts a new row (id 0) and returns its id, else updates the row. */
suspend fun AppointmentDao.saveAppointment(appointment: Appointment): Long {
    if (appointment.id == 0L) return insert(appointment)
    update(appointment)
    return appointment.id
}

suspend fun AppointmentDao.updateAll(items: List<Appointment>) {
    (database as JarvisDb_Impl).withTransaction { items.forEach { update(it) } }
}

suspend fun AppointmentDao.deleteByRowIds(ids: List<Long>) {
    execute(AppointmentBatchTask(this, ArrayList(ids), AppointmentBatchTask.OP_DELETE_BY_IDS))
}

/** The last fired trigger (alarmCursor). */
suspend fun AppointmentDao.setLastFired(id: Long, at: Long) {
    execute(AppointmentUpdateTask(this, at, id, 0))
}

suspend fun AppointmentDao.setSnoozeUntil(id: Long, until: Long) {
    execute(AppointmentUpdateTask(this, until, id, 1))
}

suspend fun AppointmentDao.snooze(id: Long, until: Long) = setSnoozeUntil(id, until)

suspend fun ClientDao.getAll(): List<Client> = getAllClients()

suspend fun ClientDao.getById(id: Long): Client? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM clients WHERE id = ?", 1)
    query.bindLong(1, id)
    return CoroutinesRoom.execute(database as JarvisDb_Impl, false, CancellationSignal(), ClientQueryTask(this, query as s1.w_2, 2)) as Client?
}

suspend fun ClientDao.insert(client: Client): Long =
    CoroutinesRoom.execute(database as JarvisDb_Impl, true, ClientWriteTask(this, client, 0)) as Long

suspend fun ClientDao.update(client: Client) {
    CoroutinesRoom.execute(database as JarvisDb_Impl, true, ClientWriteTask(this, client, 2))
}

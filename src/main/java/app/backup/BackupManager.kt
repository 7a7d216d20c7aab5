/*
 * Turns the repository's categories, appointments and clients, plus a fixed set of preferences,
 * into one JSON document, and merges such a document back in. buildBackupJson is the only
 * producer: export writes its text to a content Uri, and saveBackupFile writes it to a rotating
 * local folder. runAutoBackup calls saveBackupFile, throttled by a timestamp stored in
 * preferences. importJson checks the file's header and first saves a local snapshot of the current
 * data. It then inserts or updates records by uid, letting the newer updatedAt win, restores the
 * preferences and schedules a sync.
 */
package app.backup

import android.content.Context
import android.net.Uri
import app.alarm.AppContextUtils
import app.alarm.CalendarSyncScheduler as SyncScheduler
import com.brimelix.assistant.data.AppointmentDto
import com.brimelix.assistant.data.BackupFile
import com.brimelix.assistant.data.CategoryDto
import com.brimelix.assistant.data.ClientDto
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object BackupManager {

    /**
     * ignoreUnknownKeys lets files with extra keys still decode, and encodeDefaults writes
     * properties that keep their default values, including any the BackupFile call below passes
     * nothing for.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    /**
     * Returns early in three cases: auto backup is turned off (it is on by default), the interval
     * has not passed, or there are no active appointments.
     */
    suspend fun runAutoBackup(context: Context) {
        val prefs = AppContextUtils.getRepository(context).settings.prefs
        if (!prefs.getBoolean("auto_backup", true)) return
        val last = prefs.getLong("last_auto_backup", 0L)
        // Intervalo mínimo de 20 h entre backups automáticos
        if (System.currentTimeMillis() - last < 72_000_000L) return
        // With no active appointments, no file is written, so no older file is rotated out of the
        // ten kept.
        if (AppContextUtils.getRepository(context).appointmentDao.getActive().isEmpty()) return
        saveBackupFile(context, "auto")
        // The timestamp is stored only after the save returns, so a save that throws leaves the
        // old value and the next call tries again. With last = 0, the interval check always
        // passes.
        prefs.edit().putLong("last_auto_backup", System.currentTimeMillis()).apply()
    }

    suspend fun buildBackupJson(context: Context): String {
        val repo = AppContextUtils.getRepository(context)
        val categories = repo.categoryDao.getAll()
        // Appointments store their category's name, not its id, and importJson resolves the name
        // again. An id missing from this map exports as a null category.
        val catName = categories.associateBy { it.id }
        val now = System.currentTimeMillis()
        val prefs = repo.settings.prefs
        // All values are strings. Booleans go through toString, so importJson can read them back
        // with toBooleanStrictOrNull.
        val settings = mapOf(
            "theme" to prefs.getString("theme", "dark")!!,
            "vibrate" to repo.settings.isVibrate.toString(),
            "default_reminders" to prefs.getString("default_reminders", "10")!!,
            "overdue_notify" to prefs.getBoolean("overdue_notify", true).toString(),
            "snooze_min" to repo.settings.snoozeMinutes.toString(),
            "strip_reminders" to prefs.getBoolean("strip_reminders", true).toString(),
            "push_new" to prefs.getBoolean("push_new", true).toString(),
            "max_reliability" to prefs.getBoolean("max_reliability", true).toString(),
            "auto_backup" to prefs.getBoolean("auto_backup", true).toString()
        )

        // Deleted appointments with no remoteEventId are left out. Deleted ones still linked to a
        // remote event are kept with deleted = true.
        val backup = BackupFile(
            now,
            settings,
            categories.map { CategoryDto(it.name, it.color) },
            repo.appointmentDao.getAll()
                .filter { !(it.deleted && it.remoteEventId == null) }
                .mapTo(ArrayList()) {
                    // remoteEventId and dirty are not part of the DTO, so they are never written
                    // to the file.
                    AppointmentDto(
                        it.uid, it.title, it.notes, it.location, it.startMillis, it.endMillis,
                        it.allDay, it.status.name, it.completedAt, it.categoryId?.let { id -> catName[id]?.name },
                        it.reminders, it.alarmAtStart, it.seriesId, it.recurrence, it.detached,
                        it.localOnly, it.deleted, it.createdAt, it.updatedAt
                    )
                },
            repo.clientDao.getAll().map {
                ClientDto(
                    it.uid, it.name, it.phone,
                    it.notes, it.status.name, it.statusChangedAt, it.createdAt, it.updatedAt
                )
            },
        )
        return json.encodeToString(backup)
    }

    suspend fun export(context: Context, uri: Uri) {
        val text = buildBackupJson(context)
        // Mode "wt" truncates any old content at the Uri. The !! throws if the resolver returns no
        // stream.
        context.contentResolver.openOutputStream(uri, "wt")!!.use {
            it.write(text.toByteArray(Charsets.UTF_8))
        }
    }

    suspend fun importJson(context: Context, text: String): ImportReport {
        // Malformed JSON throws here, and the two require calls throw IllegalArgumentException,
        // all before anything is written.
        val backup = json.decodeFromString<BackupFile>(text)
        require(backup.format == "jarvis-backup") { "Arquivo não é um backup do JARVIS" }
        require(backup.version <= 1) { "Backup de versão mais nova (${backup.version}); atualize o aplicativo" }

        // The snapshot is taken before any change, and it takes part in the same ten-file
        // rotation.
        saveBackupFile(context, "antes-de-importar")

        val repo = AppContextUtils.getRepository(context)
        var imported = 0
        var updated = 0
        var skipped = 0
        var newCategories = 0
        var newClients = 0

        // Categories are matched by name only. An existing category keeps its own color.
        backup.categories.forEach {
            if (repo.getCategoryByName(it.name) == null) {
                repo.categoryDao.insert(Category(it.name, it.color))
                newCategories++
            }
        }

        backup.appointments.forEach { dto ->
            val categoryId = dto.category?.let { repo.getCategoryByName(it)?.id }
            val existing = repo.getByUid(dto.uid).firstOrNull()
            // Status names this build does not know fall back to PENDING.
            val status = runCatching { AppointmentStatus.valueOf(dto.status) }
                .getOrDefault(AppointmentStatus.PENDING)
            // Sync defaults to enabled. Local-only and deleted entries are never marked for sync
            // on their own.
            val needsSync = repo.settings.prefs.getBoolean("sync_enabled", true) &&
                !dto.localOnly && !dto.deleted
            if (existing == null) {
                repo.appointmentDao.insert(
                    Appointment(
                        uid = dto.uid,
                        title = dto.title,
                        notes = dto.notes,
                        location = dto.location,
                        startMillis = dto.startMillis,
                        endMillis = dto.endMillis,
                        allDay = dto.allDay,
                        status = status,
                        completedAt = dto.completedAt,
                        categoryId = categoryId,
                        reminders = dto.reminders,
                        alarmAtStart = dto.alarmAtStart,
                        seriesId = dto.seriesId,
                        recurrence = dto.recurrence,
                        detached = dto.detached,
                        dirty = needsSync,
                        deleted = dto.deleted,
                        localOnly = dto.localOnly,
                        createdAt = dto.createdAt,
                        updatedAt = dto.updatedAt
                    )
                )
                imported++
            } else if (dto.updatedAt > existing.updatedAt) {
                // uid, seriesId, recurrence, detached and localOnly keep their existing values.
                // dirty is never cleared, and it is set when the existing row is linked to a
                // remote event and not detached, which covers deletions too.
                repo.appointmentDao.update(
                    existing.copy(
                        title = dto.title,
                        notes = dto.notes,
                        location = dto.location,
                        startMillis = dto.startMillis,
                        endMillis = dto.endMillis,
                        allDay = dto.allDay,
                        status = status,
                        completedAt = dto.completedAt,
                        categoryId = categoryId,
                        reminders = dto.reminders,
                        alarmAtStart = dto.alarmAtStart,
                        dirty = existing.dirty || needsSync || (existing.remoteEventId != null && !existing.detached),
                        deleted = dto.deleted,
                        updatedAt = dto.updatedAt
                    )
                )
                updated++
            } else {
                skipped++
            }
        }

        // Clients are read once, before the loop, so uids that repeat in the backup are all
        // compared against this earlier list.
        val clients = repo.clientDao.getAll()
        backup.clients.forEach { dto ->
            val status = runCatching { ClientStatus.valueOf(dto.status) }.getOrDefault(ClientStatus.NEW)
            val existing = clients.firstOrNull { it.uid == dto.uid }
            if (existing == null) {
                val inserted = repo.addClient(
                    Client(
                        uid = dto.uid,
                        name = dto.name,
                        phone = dto.phone,
                        notes = dto.notes,
                        status = status,
                        statusChangedAt = dto.statusChangedAt,
                        createdAt = dto.createdAt,
                        updatedAt = dto.updatedAt
                    )
                )
                // Only inserts for which addClient returns true are counted. Client updates are
                // not counted in the report.
                if (inserted) newClients++
            } else if (dto.updatedAt > existing.updatedAt) {
                repo.clientDao.update(
                    existing.copy(
                        name = dto.name,
                        phone = dto.phone,
                        notes = dto.notes,
                        status = status,
                        statusChangedAt = dto.statusChangedAt,
                        updatedAt = dto.updatedAt
                    )
                )
            }
        }

        // A setting is applied only when its key is present and parses. toBooleanStrictOrNull
        // accepts only "true" or "false", so "yes" leaves the preference unchanged. theme and
        // default_reminders are stored as written.
        val prefs = repo.settings.prefs
        backup.settings["theme"]?.let { prefs.edit().putString("theme", it).apply() }
        backup.settings["vibrate"]?.toBooleanStrictOrNull()?.let { prefs.edit().putBoolean("vibrate", it).apply() }
        backup.settings["default_reminders"]?.let { prefs.edit().putString("default_reminders", it).apply() }
        backup.settings["overdue_notify"]?.toBooleanStrictOrNull()?.let { prefs.edit().putBoolean("overdue_notify", it).apply() }
        backup.settings["snooze_min"]?.toIntOrNull()?.let { prefs.edit().putInt("snooze_min", it).apply() }
        backup.settings["strip_reminders"]?.toBooleanStrictOrNull()?.let { prefs.edit().putBoolean("strip_reminders", it).apply() }
        backup.settings["push_new"]?.toBooleanStrictOrNull()?.let { prefs.edit().putBoolean("push_new", it).apply() }
        backup.settings["max_reliability"]?.toBooleanStrictOrNull()?.let { prefs.edit().putBoolean("max_reliability", it).apply() }
        backup.settings["auto_backup"]?.toBooleanStrictOrNull()?.let { prefs.edit().putBoolean("auto_backup", it).apply() }

        SyncScheduler.scheduleSync(context, true)
        // updated and skipped count appointments only, and newClients counts only successful
        // inserts.
        return ImportReport(imported, updated, skipped, newCategories, newClients)
    }

    /** Salva um backup local (rotação em filesDir/backups, mantém 10 arquivos). */
    suspend fun saveBackupFile(context: Context, reason: String): File {
        val dir = File(context.filesDir, "backups").apply { mkdirs() }
        // A second-level stamp in Locale.US keeps ASCII digits. Two saves with the same reason in
        // the same second write to the same file.
        val stamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date())
        val file = File(dir, "jarvis-$stamp-$reason.json")
        val text = buildBackupJson(context)
        // The folder is sorted newest first by lastModified, and every file past the first ten is
        // deleted, whatever its name.
        file.outputStream().use { it.write(text.toByteArray(Charsets.UTF_8)) }
        // Rotação
        File(context.filesDir, "backups").apply { mkdirs() }.listFiles()
            ?.sortedByDescending { it.lastModified() }
            ?.drop(10)
            ?.forEach { it.delete() }
        return file
    }
}

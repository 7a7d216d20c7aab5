/*
 * Central data access for appointments, categories and clients, built on a single shared Room
 * database and a SettingsStore. Appointment writes build or copy Appointment rows, store them
 * through the DAO, often inside a transaction, then call CalendarSyncScheduler.scheduleSync. The
 * sync_enabled preference and each row's localOnly flag together decide whether a saved row is
 * flagged dirty. Recurring appointments are kept as one row per occurrence that share a seriesId,
 * and series-wide edits, archives and regeneration all act on that group. Client commands match
 * names after trimming, removing accents and lowercasing, and return a message for the user.
 */
package app.backup

import android.content.Context
import androidx.room.Room
import androidx.room.withTransaction
import app.agenda.toDraft
import app.alarm.CalendarSyncScheduler
import app.calendar.model.encodeReminders
import app.calendar.time.AddNamesAction
import app.calendar.time.ClientAction
import app.calendar.time.PtDates
import app.calendar.time.RRuleUtils
import app.calendar.time.SetStatusAction
import com.brimelix.assistant.data.JarvisDb
import java.text.Normalizer
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import java.util.UUID

/**
 * Única porta de acesso à base e às preferências.
 */
class AppointmentRepository(private val context: Context) {

    companion object {
        /**
         * Default palette handed out by seedDefaultCategories in list order, wrapping around with
         * a modulo.
         */
        val CATEGORY_COLORS = listOf(-13650177, -8630785, -16718424, -19712, -41846, -6641731)
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once a database exists, and
     * the second read inside the lock stops two threads that both saw null from each building a
     * database.
     */
    private val db: JarvisDb = JarvisDb.INSTANCE ?: synchronized(JarvisDb.Companion) {
        JarvisDb.INSTANCE ?: Room.databaseBuilder(context.applicationContext, JarvisDb::class.java, "jarvis.db")
            .addMigrations(*JarvisDb.MIGRATIONS)
            .build()
            .also { JarvisDb.INSTANCE = it }
    }
    /**
     * Private DAO handles read once from the shared database.
     */
    private val apptDao = db.appointmentDao
    private val catDao = db.categoryDao
    @JvmField val clientDao = db.clientDao
    @JvmField val prefs = SettingsStore(context)
    /**
     * appointmentDao and dao are both the same appointment DAO, and settings is the same object as
     * prefs; they are only extra names for callers.
     */
    @JvmField val appointmentDao = apptDao
    @JvmField val dao = apptDao
    @JvmField val categoryDao = catDao
    @JvmField val settings = prefs

    /** Comparação de nomes sem espaços nas pontas, acentos nem maiúsculas. */
    private fun normalize(text: String): String =
        Normalizer.normalize(text.trim(), Normalizer.Form.NFD)
            .replace(Regex("\\p{M}+"), "")
            .lowercase(Locale.ROOT)

    // ---------- Agenda (compromissos) ----------

    /** Compromissos não concluídos entre um dia atrás e 60 dias à frente, ou adiados. */
    suspend fun getActiveAppointments(now: Long): List<Appointment> =
        apptDao.findActive(now - 24 * 60 * 60 * 1000L, now + 60 * 24 * 60 * 60 * 1000L)

    /** Compromissos visíveis na janela (ignora apagados). */
    suspend fun getAppointmentsBetween(from: Long, to: Long): List<Appointment> =
        apptDao.findVisible(from, to)

    /**
     * Returns a list, so an empty result means no row has that uid.
     */
    suspend fun getByUid(uid: String): List<Appointment> = apptDao.getByUid(uid)

    /** Compromissos ainda sem evento remoto, não apagados nem locais, que começam após [after]. */
    suspend fun getUnsyncedAppointments(after: Long): List<Appointment> = apptDao.findPendingUpload(after)

    /**
     * Sync defaults to on when the preference was never written, and a local-only appointment is
     * never counted as syncable.
     */
    fun isSyncEnabled(localOnly: Boolean): Boolean =
        prefs.prefs.getBoolean("sync_enabled", true) && !localOnly

    /**
     * Cria o compromisso; quando recorrente, uma linha por ocorrência até 180 dias.
     * Retorna os ids. Título vazio vira "Compromisso".
     */
    suspend fun save(draft: Draft): List<Long> {
        val now = System.currentTimeMillis()
        // All-day appointments get duration 0; any other duration below 1, including 0 or negative
        // values, is raised to 1 minute.
        val duration = if (draft.allDay) 0 else draft.durationMin.coerceAtLeast(1)
        val rule = RRuleUtils.parseRule(draft.rrule)

        // When the rule does not parse (parseRule returns null), exactly one row is inserted, with
        // no seriesId and no recurrence text.
        val ids = if (rule == null) {
            listOf(apptDao.insert(buildEntity(draft, draft.start, duration, now, null, null)))
        } else {
            // Recorrente: gera uma instância no banco por ocorrência.
            val seriesId = UUID.randomUUID().toString()
            val today = LocalDate.now()
            // The window end is 180 days after the later of today and the start date; with a start
            // 10 days in the past, occurrences are expanded up to today plus 180 days.
            val from = if (draft.start.toLocalDate().isBefore(today)) today else draft.start.toLocalDate()
            val to = from.plusDays(180)
            val occurrences = RRuleUtils.expand(draft.start, rule, to)
            // Every occurrence row gets the same new seriesId, which is how updateAppointment,
            // snackArchive and generateRecurrences find the series again.
            val items = occurrences.map {
                buildEntity(draft, it, duration, now, seriesId = seriesId, recurrence = draft.rrule)
            }
            apptDao.insert(items)
        }
        // Sync is scheduled after the insert, so the new rows are already stored when it is
        // requested.
        CalendarSyncScheduler.scheduleSync(context, true)
        return ids.toList()
    }

    fun buildEntity(
        draft: Draft,
        start: LocalDateTime,
        duration: Int,
        now: Long,
        seriesId: String?,
        recurrence: String?,
    ): Appointment {
        // All-day rows run from the start of the day to one millisecond before endOfDayMillis;
        // timed rows end duration minutes later, for example 30 minutes gives start plus 1,800,000
        // ms.
        val startMillis = if (draft.allDay) PtDates.startOfDayMillis(start.toLocalDate()) else PtDates.toMillis(start)
        val endMillis = if (draft.allDay) PtDates.endOfDayMillis(start.toLocalDate()) - 1 else startMillis + duration * 60_000L
        return Appointment(
            title = draft.title.trim().ifBlank { "Compromisso" },
            notes = draft.notes.trim(),
            location = draft.location.trim(),
            startMillis = startMillis,
            endMillis = endMillis,
            allDay = draft.allDay,
            categoryId = draft.categoryId,
            reminders = encodeReminders(draft.reminders),
            alarmAtStart = draft.alarmAtStart,
            seriesId = seriesId,
            recurrence = recurrence,
            dirty = isSyncEnabled(draft.localOnly),
            localOnly = draft.localOnly,
            createdAt = now,
            updatedAt = now,
        )
    }

    /**
     * Salva as alterações de um [Draft] sobre um compromisso existente; com [scope]
     * diferente de THIS, aplica também aos irmãos da série.
     */
    suspend fun updateAppointment(existing: Appointment, draft: Draft, scope: RecurrenceScope) {
        val now = System.currentTimeMillis()
        val duration = if (draft.allDay) 0 else draft.durationMin.coerceAtLeast(1)
        val startMillis = if (draft.allDay) PtDates.startOfDayMillis(draft.start.toLocalDate()) else PtDates.toMillis(draft.start)
        // Uses the same start and end rules as buildEntity, so an edit stores the same times that
        // a fresh save of this draft would.
        val endMillis = if (draft.allDay) PtDates.endOfDayMillis(draft.start.toLocalDate()) - 1 else duration * 60_000L + startMillis
        // Decides whether series siblings are moved in time or keep their own start and end.
        val timeChanged = startMillis != existing.startMillis || endMillis != existing.endMillis
        // Copies every draft field except the times onto a row, so the same content can go to one
        // row or to every row in the series.
        val applyDraft: (Appointment) -> Appointment = { appt ->
            appt.copy(
                title = draft.title.trim().ifBlank { "Compromisso" },
                notes = draft.notes.trim(),
                location = draft.location.trim(),
                allDay = draft.allDay,
                categoryId = draft.categoryId,
                reminders = encodeReminders(draft.reminders),
                alarmAtStart = draft.alarmAtStart,
                localOnly = draft.localOnly,
                dirty = isSyncEnabled(draft.localOnly),
                updatedAt = now,
            )
        }
        db.withTransaction {
            val seriesId = existing.seriesId
            // A row without a seriesId is always updated alone, whatever scope was requested.
            if (scope == RecurrenceScope.THIS || seriesId == null) {
                apptDao.update(applyDraft(existing).copy(startMillis = startMillis, endMillis = endMillis))
            } else {
                // Every sibling moves by the same offset and takes the new length. Editing a
                // 10:00–11:00 occurrence to 11:00–11:30 gives shift +3,600,000 ms, so next week's
                // 10:00 sibling becomes 11:00–11:30. If the times did not change, siblings keep
                // their own times.
                val shift = startMillis - existing.startMillis
                apptDao.getBySeriesId(seriesId).forEach { sibling ->
                    val siblingStart = if (timeChanged) sibling.startMillis + shift else sibling.startMillis
                    val siblingEnd = if (timeChanged) siblingStart + (endMillis - startMillis) else sibling.endMillis
                    // The edited row is one of the siblings returned here, so it is updated
                    // through this loop too; the transaction makes all series updates succeed or
                    // fail together.
                    apptDao.update(applyDraft(sibling).copy(startMillis = siblingStart, endMillis = siblingEnd))
                }
            }
        }
        CalendarSyncScheduler.scheduleSync(context, true)
    }

    /** Move só este compromisso para [newStart], mantendo a duração (mínimo 1 minuto). */
    suspend fun reschedule(id: Long, newStart: LocalDateTime) {
        val appt = apptDao.getById(id) ?: return
        // Integer division drops leftover seconds, so a 90.5-minute span gives 90 minutes.
        val minutes = ((appt.endMillis - appt.startMillis) / 60_000L).toInt()
        val draft = appt.toDraft().copy(start = newStart, durationMin = minutes.coerceAtLeast(1))
        // Goes through updateAppointment with THIS scope, so only this row is moved even if it
        // belongs to a series.
        updateAppointment(appt, draft, RecurrenceScope.THIS)
    }

    /** Aplica [transform] ao compromisso dentro de uma transação. */
    suspend fun withTransaction(id: Long, transform: (Appointment) -> Appointment) =
        db.withTransaction {
            // A missing id ends the transaction block without writing; transform only ever
            // receives the current stored row.
            val current = apptDao.getById(id) ?: return@withTransaction
            apptDao.update(transform(current))
        }

    suspend fun updateAll(items: ArrayList<Appointment>) {
        apptDao.updateAll(items)
    }

    /**
     * Advances an appointment to its next status, following the cycle:
     * PENDING -> IN_PROGRESS -> DONE -> PENDING -> ...
     */
    suspend fun advanceStatus(id: Long) {
        val appt = apptDao.getById(id) ?: return
        // Because when is used as an expression without else, the build fails if AppointmentStatus
        // gains a value that is not handled here.
        val next = when (appt.status) {
            AppointmentStatus.PENDING -> AppointmentStatus.IN_PROGRESS
            AppointmentStatus.IN_PROGRESS -> AppointmentStatus.DONE
            AppointmentStatus.DONE -> AppointmentStatus.PENDING
        }
        // Loads the row again inside setAppointmentStatus, so this read only chooses the next
        // status.
        setAppointmentStatus(id, next)
    }

    /** DONE volta para PENDING; qualquer outro status vira DONE. */
    suspend fun toggleDone(id: Long) {
        val appt = apptDao.getById(id) ?: return
        val next = if (appt.status == AppointmentStatus.DONE) AppointmentStatus.PENDING else AppointmentStatus.DONE
        setAppointmentStatus(id, next)
    }

    /** Grava o status; ao concluir carimba a conclusão e zera o adiamento. */
    suspend fun setAppointmentStatus(id: Long, status: AppointmentStatus) {
        val appt = apptDao.getById(id) ?: return
        // Any status other than DONE clears completedAt, so reopening a finished appointment
        // removes its completion time.
        val completedAt = if (status == AppointmentStatus.DONE) System.currentTimeMillis() else null
        val now = System.currentTimeMillis()
        apptDao.update(
            appt.copy(
                status = status,
                completedAt = completedAt,
                snoozeUntil = if (status == AppointmentStatus.DONE) 0L else appt.snoozeUntil,
                updatedAt = now,
            )
        )
        CalendarSyncScheduler.scheduleSync(context, false)
    }

    suspend fun snooze(id: Long, untilMillis: Long) {
        // Writes only the snooze time through the DAO, without loading the row first.
        apptDao.snooze(id, untilMillis)
        CalendarSyncScheduler.scheduleSync(context, false)
    }

    /** Marca como apagado (o compromisso ou a série, conforme [scope]) e devolve os ids para desfazer. */
    suspend fun snackArchive(existing: Appointment, scope: RecurrenceScope): ArrayList<Long> {
        val now = System.currentTimeMillis()
        val archived = ArrayList<Long>()
        // Rows are only marked deleted and kept in the table, so snackArchiveUndo can restore them
        // by id; the ids are collected inside the same transaction.
        db.withTransaction {
            val seriesId = existing.seriesId
            val targets = if (scope == RecurrenceScope.THIS || seriesId == null) {
                listOf(existing)
            } else {
                apptDao.getBySeriesId(seriesId)
            }
            for (appt in targets) {
                apptDao.update(appt.copy(deleted = true, updatedAt = now))
                archived.add(appt.id)
            }
        }
        CalendarSyncScheduler.scheduleSync(context, true)
        return archived
    }

    /** Desfaz o arquivamento dos ids informados. */
    suspend fun snackArchiveUndo(ids: List<Long>) {
        for (id in ids) {
            // Ids whose row no longer exists are skipped. Each restored row is written separately,
            // without a shared transaction.
            val appt = apptDao.getById(id) ?: continue
            // A restored row is flagged for upload only when sync applies to it and it has no
            // remote event yet.
            val syncEnabled = isSyncEnabled(appt.localOnly) && appt.remoteEventId == null
            val now = System.currentTimeMillis()
            apptDao.update(
                appt.copy(
                    dirty = syncEnabled,
                    deleted = false,
                    updatedAt = now,
                )
            )
        }
        CalendarSyncScheduler.scheduleSync(context, true)
    }

    /** Gera, como PENDING, as ocorrências que faltam nas séries recorrentes locais (até 180 dias). */
    suspend fun generateRecurrences() {
        val limit = LocalDate.now().plusDays(180)
        for (seriesId in apptDao.getRecurringSeriesIds()) {
            val items = apptDao.getBySeriesId(seriesId)
            // The earliest row of the series is the template, giving the rule, the duration and
            // the copied fields for new occurrences; series whose rule text no longer parses are
            // skipped.
            val first = items.minByOrNull { it.startMillis } ?: continue
            val rule = RRuleUtils.parseRule(first.recurrence) ?: continue
            val existingStarts = items.map { it.startMillis }.toSet()
            val durationMillis = first.endMillis - first.startMillis
            val now = System.currentTimeMillis()

            // Starts already stored and starts before midnight today are dropped. With weekly rows
            // stored for the 1st and 8th and today being the 10th, the 15th, 22nd and later dates
            // up to the 180-day limit are created, while earlier gaps stay unfilled.
            val missing = RRuleUtils.expand(PtDates.millisToDateTime(first.startMillis), rule, limit)
                .map { PtDates.toMillis(it) }
                .filter { !existingStarts.contains(it) && it >= PtDates.startOfDayMillis(LocalDate.now()) }

            if (missing.isNotEmpty()) {
                // New rows clear id, remote links, completion, snooze and the deleted flag and get
                // a fresh uid, while title, category and other fields come from the template.
                val newItems = missing.map { item ->
                    first.copy(
                        id = 0L,
                        uid = UUID.randomUUID().toString(),
                        startMillis = item,
                        endMillis = item + durationMillis,
                        status = AppointmentStatus.PENDING,
                        completedAt = null,
                        remoteEventId = null,
                        remoteCalendarId = null,
                        remoteSig = null,
                        deleted = false,
                        snoozeUntil = 0L,
                        createdAt = now,
                        updatedAt = now,
                    )
                }
                apptDao.insert(newItems)
            }
        }
        CalendarSyncScheduler.scheduleSync(context, false)
    }

    // ---------- Categorias ----------

    suspend fun getCategoryByName(name: String): Category? = catDao.findByName(name)

    /** Apaga a categoria de verdade e "desatribui" os compromissos que a usavam. */
    suspend fun deleteCategory(category: Category) {
        // The category is removed from appointments before the category itself is deleted.
        catDao.clearCategory(category.id)
        catDao.delete(category)
        CalendarSyncScheduler.scheduleSync(context, false)
    }

    suspend fun seedDefaultCategories() {
        // Seeding runs only on an empty table, so repeated calls and user-made categories leave
        // the table unchanged.
        if (catDao.count() > 0) return
        val names = listOf("Trabalho", "Pessoal", "Saúde", "Estudos", "Finanças")
        // With five names and six colors, each seeded name gets the color at its own index.
        names.forEachIndexed { i, name ->
            catDao.insert(Category(name, CATEGORY_COLORS[i % CATEGORY_COLORS.size]))
        }
    }

    // ---------- Clientes ----------

    /**
     * Procura o cliente pelo nome (sem acentos/maiúsculas); se não existir, cria.
     * O segundo valor indica se foi criado agora. Nome vazio retorna null.
     */
    suspend fun getClientByWhatsApp(name: String, note: String, status: ClientStatus): Pair<Client, Boolean>? {
        // Inner runs of whitespace become one space, so "  José   Silva " is stored as "José
        // Silva" and matches an existing "jose silva".
        val clean = name.trim().replace(Regex("\\s+"), " ")
        if (clean.isEmpty()) return null
        // Linear scan over all clients, comparing normalized names on both sides.
        val existing = clientDao.getAll().firstOrNull {
            normalize(it.name) == normalize(clean)
        }
        if (existing != null) return Pair(existing, false)
        val client = Client(
            name = clean,
            notes = note.trim(),
            status = status,
        )
        val id = clientDao.insert(client)
        // The returned client carries the id returned by the insert, not the id it was built with.
        return Pair(client.copy(id = id), true)
    }

    suspend fun addClient(client: Client): Boolean =
        runCatching { clientDao.insert(client.copy(id = 0L)) }.isSuccess

    suspend fun upsertClient(client: Client) {
        // Insert and update errors are discarded, and the caller gets no result.
        runCatching { if (client.id == 0L) clientDao.insert(client) else clientDao.update(client) }
    }

    /** Atualiza só o status do cliente; carimba a data da mudança. */
    suspend fun setClientStatus(clientId: Long, status: ClientStatus) {
        val current = clientDao.getById(clientId) ?: return
        // An unchanged status returns early, so statusChangedAt keeps the time of the last real
        // change.
        if (current.status == status) return
        clientDao.update(current.copy(status = status, statusChangedAt = System.currentTimeMillis(), updatedAt = System.currentTimeMillis()))
    }

    /** Executa um comando de clientes e devolve a mensagem para o usuário. */
    suspend fun handleClientAction(action: ClientAction): ClientResult = when (action) {
        is AddNamesAction -> {
            // Blank names map to null and are dropped, so results holds only names that were found
            // or added.
            val results = action.names.mapNotNull { getClientByWhatsApp(it, "", ClientStatus.NEW) }
            val added = results.filter { it.second }.map { it.first }
            val alreadyListed = results.filter { !it.second }.map { it.first.name }
            val text = buildString {
                if (added.isNotEmpty()) {
                    append("✓ Adicionado: ")
                    append(added.joinToString(", ") { it.name })
                    append(" (branco: ainda não contatado)")
                }
                if (alreadyListed.isNotEmpty()) {
                    if (isNotEmpty()) append("\n")
                    append("Já estava na lista: ")
                    append(alreadyListed.joinToString(", "))
                }
            }
            // The last argument is true when at least one name was found or added.
            ClientActionResult(text.ifEmpty { "Nenhum nome entendido" }, added, results.isNotEmpty())
        }
        is SetStatusAction -> {
            val clients = clientDao.getAll()
            val wanted = normalize(action.name)
            // An exact normalized match wins; the containment fallback below runs only when there
            // is none. An empty normalized name is contained in every name, so in the fallback it
            // matches all clients.
            var matches = clients.filter { normalize(it.name) == wanted }
            if (matches.isEmpty()) {
                // Sem nome exato: aceita um contido no outro.
                matches = clients.filter {
                    normalize(it.name).contains(wanted) || wanted.contains(normalize(it.name))
                }
            }
            when (matches.size) {
                0 -> ClientActionResult("Não achei o cliente “${action.name}” na lista", changed = false)
                1 -> {
                    setClientStatus(matches[0].id, action.status)
                    // The label depends on the ordinal position of the status, not its name, so
                    // reordering ClientStatus changes which text is shown.
                    val label = when (action.status.ordinal) {
                        0 -> "Não contatado"
                        1 -> "Contatado — não deu certo"
                        2 -> "Contatado — em andamento"
                        else -> "Contatado — deu certo"
                    }
                    ClientActionResult("✓ ${matches[0].name}: $label")
                }
                else -> ClientActionResult(
                    "Mais de um cliente parecido com “${action.name}”: " +
                        matches.joinToString(", ") { it.name },
                    changed = false,
                )
            }
        }
    }

}

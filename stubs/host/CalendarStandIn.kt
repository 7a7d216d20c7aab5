/*
 * Stand-in for the device's Calendar Provider (authority com.android.calendar), which Robolectric
 * does not have; not app code. Calendars, Events and Reminders live in an in-memory SQLite
 * database; Instances (instances/when/<begin>/<end>) are expanded from the events' dtstart, dtend
 * or duration, eventTimezone and rrule (FREQ, INTERVAL, COUNT, UNTIL, BYDAY) on each query, then
 * filtered and sorted by SQL like the other tables. As on a device, an app's delete of an event
 * only marks it deleted (a sync adapter's, with caller_is_syncadapter=true, removes it), deleted
 * events have no instances, and each write notifies the table's URI. It seeds one visible,
 * writable calendar: the primary calendar of the device's Google account, the one a sync binds
 * to by default.
 */
package host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

class CalendarStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT, calendar_displayName TEXT, calendar_color INTEGER, calendar_access_level INTEGER, visible INTEGER DEFAULT 1, isPrimary INTEGER DEFAULT 0)")
        db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER NOT NULL, title TEXT, description TEXT, eventLocation TEXT, dtstart INTEGER, dtend INTEGER, duration TEXT, allDay INTEGER DEFAULT 0, eventTimezone TEXT, rrule TEXT, hasAlarm INTEGER DEFAULT 0, eventStatus INTEGER, deleted INTEGER DEFAULT 0, customAppPackage TEXT, customAppUri TEXT)")
        db.execSQL("CREATE TABLE Reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER NOT NULL, minutes INTEGER, method INTEGER DEFAULT 0)")
        db.execSQL("CREATE TABLE Instances (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, begin INTEGER, end INTEGER, title TEXT, description TEXT, eventLocation TEXT, allDay INTEGER, calendar_id INTEGER, rrule TEXT, hasAlarm INTEGER, eventStatus INTEGER, customAppUri TEXT)")
        db.insert("Calendars", null, ContentValues().apply {
            put("account_name", "jarvis.device@gmail.com")
            put("account_type", "com.google")
            put("calendar_displayName", "jarvis.device@gmail.com")
            put("calendar_color", 0xFF039BE5.toInt())
            put("calendar_access_level", CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put("visible", 1)
            put("isPrimary", 1)
        })
        return true
    }

    /** The table of a URI and the row it names, if any (events/7). */
    private fun target(uri: Uri): Pair<String, Long?> {
        val seg = uri.pathSegments
        val table = when (seg.firstOrNull()) {
            "calendars" -> "Calendars"
            "events" -> "Events"
            "reminders" -> "Reminders"
            else -> throw IllegalArgumentException("Unknown URL $uri")
        }
        return table to seg.getOrNull(1)?.toLong()
    }

    private fun where(id: Long?, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> =
        if (id == null) selection to args
        else (if (selection.isNullOrBlank()) "_id=?" else "_id=? AND ($selection)") to arrayOf(id.toString()) + args.orEmpty()

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val seg = uri.pathSegments
        if (seg.firstOrNull() == "instances") {
            require(seg.size == 4 && seg[1] == "when") { "Unknown URL $uri" }
            expand(seg[2].toLong(), seg[3].toLong())
            return db.query("Instances", projection, selection, selectionArgs, null, null, sortOrder ?: "begin ASC")
        }
        val (table, id) = target(uri)
        val (w, a) = where(id, selection, selectionArgs)
        return db.query(table, projection, w, a, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val (table, _) = target(uri)
        // Rows go in with no checks on any table. The real Calendar Provider rejects an event
        // without dtstart or eventTimezone, lets only sync adapters insert calendars, and sets the
        // event's hasAlarm when a reminder is inserted.
        val id = db.insertOrThrow(table, null, values ?: ContentValues())
        changed(uri)
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, id) = target(uri)
        val (w, a) = where(id, selection, selectionArgs)
        return db.update(table, values, w, a).also { if (it > 0) changed(uri) }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, id) = target(uri)
        val (w, a) = where(id, selection, selectionArgs)
        val bySyncAdapter = uri.getBooleanQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, false)
        val n = if (table == "Events" && !bySyncAdapter) db.update(table, ContentValues().apply { put("deleted", 1) }, w, a)
        else db.delete(table, w, a)
        if (n > 0) changed(uri)
        return n
    }

    /**
     * This stub gives null for every URI, while the real Calendar Provider returns MIME types for
     * event, reminder and instance URIs.
     */
    override fun getType(uri: Uri): String? = null

    private fun changed(uri: Uri) = context!!.contentResolver.notifyChange(uri, null, false)

    /** Refills Instances with the occurrences of the events that are not deleted overlapping [from, to]. */
    private fun expand(from: Long, to: Long) {
        db.delete("Instances", null, null)
        db.rawQuery("SELECT _id, dtstart, dtend, duration, eventTimezone, rrule, allDay, title, description, eventLocation, calendar_id, hasAlarm, eventStatus, customAppUri FROM Events WHERE deleted = 0 AND dtstart IS NOT NULL", null).use { c ->
            while (c.moveToNext()) {
                val start = c.getLong(1)
                val zone = if (c.getInt(6) == 1) ZoneOffset.UTC else c.getString(4)?.let { ZoneId.of(it) } ?: ZoneOffset.UTC
                val length = if (!c.isNull(2)) c.getLong(2) - start
                    else c.getString(3)?.let { Duration.parse(it).toMillis() } ?: 0L
                val rrule = c.getString(5)
                val begins = if (rrule.isNullOrBlank()) sequenceOf(start)
                    else occurrences(Instant.ofEpochMilli(start).atZone(zone), rrule).map { it.toInstant().toEpochMilli() }
                for (begin in begins.takeWhile { it <= to }) {
                    if (begin + length < from) continue
                    db.insert("Instances", null, ContentValues().apply {
                        put("event_id", c.getLong(0)); put("begin", begin); put("end", begin + length)
                        put("title", c.getString(7)); put("description", c.getString(8)); put("eventLocation", c.getString(9))
                        put("allDay", c.getInt(6)); put("calendar_id", c.getLong(10)); put("rrule", rrule)
                        put("hasAlarm", c.getInt(11)); put("eventStatus", if (c.isNull(12)) null else c.getInt(12)); put("customAppUri", c.getString(13))
                    })
                }
            }
        }
    }

    /** The starts of an RRULE's occurrences in time order, from the event's own start. */
    private fun occurrences(start: ZonedDateTime, rrule: String): Sequence<ZonedDateTime> {
        val parts = rrule.split(';').mapNotNull { p -> p.split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0].uppercase() to it[1] } }.toMap()
        val unit = when (parts["FREQ"]?.uppercase()) {
            "DAILY" -> ChronoUnit.DAYS
            "WEEKLY" -> ChronoUnit.WEEKS
            "MONTHLY" -> ChronoUnit.MONTHS
            "YEARLY" -> ChronoUnit.YEARS
            else -> return sequenceOf(start)
        }
        val interval = parts["INTERVAL"]?.toLongOrNull() ?: 1L
        val count = parts["COUNT"]?.toIntOrNull()
        val until = parts["UNTIL"]?.let { u ->
            if (u.length == 8) LocalDate.parse(u, DateTimeFormatter.BASIC_ISO_DATE).plusDays(1).atStartOfDay(start.zone).toInstant().toEpochMilli() - 1
            else ZonedDateTime.parse(u, DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC)).toInstant().toEpochMilli()
        }
        val days = parts["BYDAY"]?.split(',')?.map { d -> DayOfWeek.values().first { it.name.startsWith(d.takeLast(2).uppercase()) } }?.sorted()
        val all = generateSequence(0L) { it + 1 }.take(100_000).flatMap { k ->
            val period = start.plus(k * interval, unit)
            when {
                unit == ChronoUnit.WEEKS && days != null ->
                    days.asSequence().map { period.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).with(TemporalAdjusters.nextOrSame(it)) }
                unit == ChronoUnit.DAYS && days != null -> sequenceOf(period).filter { it.dayOfWeek in days }
                // A month or year without the start's day (31st, 29 February) has no occurrence.
                unit >= ChronoUnit.MONTHS && period.dayOfMonth != start.dayOfMonth -> emptySequence()
                else -> sequenceOf(period)
            }
        }.filter { !it.isBefore(start) }
        return all.takeWhile { until == null || it.toInstant().toEpochMilli() <= until }
            .let { if (count != null) it.take(count) else it }
    }
}

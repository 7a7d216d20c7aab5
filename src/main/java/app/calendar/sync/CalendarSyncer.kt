/*
 * Runs one calendar sync pass. It checks the enabled flag and both calendar permissions, then,
 * holding syncMutex, builds SyncSettings from stored preferences and runs CalendarSync. Every
 * locked run, failed or not, writes last_sync and last_sync_sum, and last_sync decides where the
 * next run's window starts. Any reported change schedules another sync.
 */
package app.calendar.sync

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import app.alarm.AppContextUtils
import app.alarm.CalendarSyncScheduler
import androidx.core.content.ContextCompat
import app.calendar.model.CalendarProvider
import app.calendar.model.CalendarSync
import app.calendar.model.SyncResult
import app.calendar.model.SyncKeys
import app.calendar.model.SyncSettings
import app.calendar.time.PtDates
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.LocalDate

/** Runs the calendar sync; the mutex keeps runs from overlapping. */
object CalendarSyncer {

    private val syncMutex = Mutex()

    /**
     * Reads the saved sync settings, builds a [SyncSettings] and runs [CalendarSync.sync].
     *
     * Returns null when sync is disabled and [force] is false, or when calendar permissions are missing.
     * A failing sync is reported as a [SyncResult] carrying the error text.
     */
    suspend fun runSync(context: Context, force: Boolean): SyncResult? {
        val repo = AppContextUtils.getRepository(context)
        val prefs = repo.prefs.prefs
        // A missing key counts as enabled; force skips only this check, not the permission check
        // below.
        if (!prefs.getBoolean("sync_enabled", true) && !force) return null

        val provider = CalendarProvider(context, 0)
        // If either permission is missing the method returns null before locking, so no last_sync
        // is recorded.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
        ) return null

        // Later callers suspend here until the current pass ends; errors are caught inside, so the
        // writes below still happen after a failure.
        return syncMutex.withLock {
            val result = try {
                val calendars = provider.queryCalendars()
                // An empty saved set falls back to SyncKeys.importCalendarIds over the queried
                // calendars.
                val savedImports = repo.prefs.importCalendars
                // Only calendars that still exist on the device are imported.
                val importIds = savedImports.ifEmpty { SyncKeys.importCalendarIds(calendars) }
                    .intersect(calendars.map { it.id }.toSet())
                val now = LocalDate.now()
                val today = System.currentTimeMillis()
                // An unset or 0 last_sync starts the window at today's start of day; otherwise it
                // starts one day earlier. It ends at the start of the day 180 days ahead.
                val start = if (prefs.getLong("last_sync", 0L) == 0L)
                    PtDates.startOfDayMillis(now)
                else
                    PtDates.startOfDayMillis(now.minusDays(1))

                val writeCalId = prefs.getLong("write_cal", -1L)
                val settings = SyncSettings(
                    importIds,
                    SyncKeys.findCalendarId(writeCalId, calendars),
                    prefs.getBoolean("push_new", true),
                    prefs.getBoolean("strip_reminders", true),
                    start,
                    PtDates.startOfDayMillis(now.plusDays(180)),
                    today
                )
                CalendarSync(provider, repo).sync(settings)
            } catch (e: Exception) {
                // Uses the exception's message, or its simple class name when there is no message,
                // with 0 as the second field.
                SyncResult(e.message ?: e.javaClass.simpleName, 0)
            }
            prefs.edit().putLong("last_sync", System.currentTimeMillis()).apply()
            val summary = result.summary()
            prefs.edit().putString("last_sync_sum", summary).apply()
            // Example: 0 imported, 2 updated, 0 removed and 0 linked sums to 2, so another sync is
            // scheduled; all zeros schedules nothing.
            if (result.imported + result.updated + result.removedLocal + result.linkedDuplicates > 0) {
                CalendarSyncScheduler.scheduleSync(context, false)
            }
            result
        }
    }
}

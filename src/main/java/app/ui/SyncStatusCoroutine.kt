/*
 * Runs a calendar sync with the syncing flag set. It then copies the last sync time and summary
 * from preferences into state, whether or not the sync ran.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.backup.SettingsStore
import app.calendar.model.SyncResult
import app.calendar.sync.CalendarSyncer

internal suspend fun syncStatus(
    context: Context,
    settings: SettingsStore,
    syncing: MutableState<Boolean>,
    lastSyncInfo: MutableState<Pair<Long, String>?>,
    statusMessage: MutableState<String?>,
) {
    syncing.value = true
    val r: SyncResult? = CalendarSyncer.runSync(context, true)
    lastSyncInfo.value = Pair(
        settings.prefs.getLong("last_sync", 0L),
        settings.prefs.getString("last_sync_sum", "")!!
    )
    // Only a null result, read as the sync not having run, sets a message here.
    if (r == null) statusMessage.value = "Sincronização não executada (verifique a permissão)"
    syncing.value = false
}

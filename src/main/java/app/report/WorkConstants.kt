@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
/* WorkManager's file-private log tags and database side-file suffixes, as read by ReportUtils.kt's
 * migrateDatabase and createNetworkRequestCompat (the library's own are private to their files). */
package app.report

import androidx.work.Logger
import androidx.work.impl.utils.NetworkRequestCompat

internal val WORK_DATABASE_TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

internal val DATABASE_EXTRA_FILES = arrayOf("-journal", "-shm", "-wal")

internal val NetworkRequestCompat.Companion.TAG: String get() = Logger.tagWithPrefix("NetworkRequestCompat")

/* Shims for shrunk WorkManager and coroutine calls whose parameters the shrinker changed (mapping.txt). */
@file:JvmName("Work")

package app.shrunk

import android.net.Uri
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn

/** enqueueUniqueWork with the policy enum unboxed to its ordinal + 1 (1 = REPLACE, 4 = APPEND_OR_REPLACE). */
fun enqueueUniqueWork(manager: WorkManager, name: String, policy: Int, request: OneTimeWorkRequest): Operation =
    manager.enqueueUniqueWork(name, ExistingWorkPolicy.values()[policy - 1], request)

/** launch$default without the marker argument: mask bit 1 takes the default context, bit 2 the default start. */
fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
    scope.launchIn(if (mask and 1 != 0) EmptyCoroutineContext else context!!, if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!, block)

/** setInitialDelay with the one-time builder's own type as its result. */
fun setInitialDelay(builder: OneTimeWorkRequest.Builder, duration: Long, unit: TimeUnit): OneTimeWorkRequest.Builder =
    builder.setInitialDelay(duration, unit)

/** build with the one-time request's own type as its result. */
fun build(builder: OneTimeWorkRequest.Builder): OneTimeWorkRequest = builder.build()

/** enqueueUniquePeriodicWork with its policy folded away (a constant at the three calls of JarvisUtils.scheduleMaintenanceWork,
 * taken as KEEP: the jobs are scheduled at every start and keep their period and state). */
fun enqueueUniquePeriodicWork(manager: WorkManager, name: String, request: PeriodicWorkRequest): Operation =
    manager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.KEEP, request)

/** The ContentUriTrigger constructor, its parameters swapped by the shrinker. */
fun contentUriTrigger(isTriggeredForDescendants: Boolean, uri: Uri): Constraints.ContentUriTrigger =
    Constraints.ContentUriTrigger(uri, isTriggeredForDescendants)

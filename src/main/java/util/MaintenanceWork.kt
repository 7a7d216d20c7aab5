/* The agenda's periodic work (maintenance, calendar sync, update check and the calendar observer),
 * as BootReceiver's refresher asks for it; util.Scheduling holds it. */
package util

import android.content.Context

fun Context.scheduleMaintenanceWork() = Scheduling.scheduleMaintenanceWork(this)

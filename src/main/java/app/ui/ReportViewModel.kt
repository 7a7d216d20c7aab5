/* The productivity report's data, read from the app's MainViewModel: the clock, the categories and
 * the appointments of a period, each seen as a report task (ReportTask). */
package app.ui

import app.backup.Appointment
import app.backup.Category
import app.backup.TaskStatus
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

@Suppress("UNCHECKED_CAST")
class ReportViewModel(private val main: MainViewModel) {
    val now: StateFlow<Long> = main.clockFlow as StateFlow<Long>
    val categories: StateFlow<List<Category>> = main.categories as StateFlow<List<Category>>

    /** The appointments from the start of [from] up to the start of [to] (exclusive). */
    fun tasksBetween(from: LocalDate, to: LocalDate): Flow<List<ReportTask>> =
        (main.getAppointmentsBetween(from, to) as Flow<List<Appointment>>).map { list -> list.map(::ReportTask) }
}

/** One appointment as the report counts it: archived is the deleted flag, its date the start. */
class ReportTask(private val appointment: Appointment) {
    val archived: Boolean get() = appointment.deleted
    val dateMillis: Long get() = appointment.startMillis
    val categoryId: Long? get() = appointment.categoryId
    val status: TaskStatus get() = TaskStatus.valueOf(appointment.status.name)

    fun progressAt(now: Long): TaskStatus = appointment.statusAt(now)
}

/* MainViewModel.dayAppointments' transform (a lambda the shrinker moved into package C2): for each
 * selected date, the appointments overlapping that day, following the database. */
package C2

import app.backup.Appointment
import app.calendar.time.PtDates
import app.ui.MainViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import java.time.LocalDate
import kotlin.coroutines.Continuation

@Suppress("ClassName")
class u_2(completion: Continuation<*>?, private val vm: MainViewModel) : suspend (FlowCollector<List<Appointment>>, LocalDate) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<List<Appointment>>, date: LocalDate) {
        val dao = vm.container.appointmentDao
        collector.emitAll(dao.observeBetween(PtDates.startOfDayMillis(date), PtDates.endOfDayMillis(date)) as Flow<List<Appointment>>)
    }
}

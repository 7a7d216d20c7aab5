/*
 * Draws the agenda screen's top row: a small caption, the selected date's weekday and full date in
 * Portuguese, and two buttons for sync settings and the date picker. The AgendaDayHeader class
 * wraps the composable as a lazy item lambda, so the list can call it with a scope, composer and
 * change flags.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calendar.time.PtDates
import java.time.LocalDate

@Composable
private fun LazyItemScope.agendaDayHeader(
    selectedDate: MutableState<LocalDate>,
    onOpenSettings: () -> Unit,
    showDatePicker: MutableState<Boolean>,
    isToday: Boolean,
) {
    Row(
        modifier = Modifier.statusBarsPadding().fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes all the width the buttons leave, which pushes them to the row's
        // end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = if (isToday) "J.A.R.V.I.S · HOJE" else "J.A.R.V.I.S · AGENDA",
                style = MaterialTheme.typography.labelSmall,
            )
            // Only the first character of the weekday name is capitalised.
            val dateLabel = PtDates.fullName(selectedDate.value.dayOfWeek)
                .replaceFirstChar { it.uppercase() }
            Text(dateLabel, style = MaterialTheme.typography.headlineMedium)
            // monthValue runs from 1 to 12, so it is shifted down by one to index monthNames;
            // March, for example, gives index 2.
            Text(
                text = "${selectedDate.value.dayOfMonth} de ${PtDates.monthNames[selectedDate.value.monthValue - 1]} de ${selectedDate.value.year}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        IconButton(onClick = onOpenSettings) { Text("Sincronizar") }
        // The click lambda is remembered so it keeps the same identity across recompositions; it
        // only sets the flag to true.
        IconButton(onClick = remember { { showDatePicker.value = true } }) { Text("Data") }
    }
}

/** Home's header item: the LazyColumn's first item, drawn by agendaDayHeader. */
class AgendaDayHeader(
    val onOpenSettings: () -> Unit,
    val isToday: Boolean,
    val selectedDate: MutableState<LocalDate>,
    val showDatePicker: MutableState<Boolean>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = runComposable(composer) {
        scope.agendaDayHeader(selectedDate, onOpenSettings, showDatePicker, isToday)
    }
}

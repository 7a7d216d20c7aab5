/* A row of the settings panels that the shrunk Java calls as SettingsComponents.entryRow (the mapping;
 * its switchRow is UiHelpers'): a selectable entry (a device calendar; a click reports its id). */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.model.RemoteCalendar

/** selectedId is the id stored for the choice; the row is selected when it is this entry's. */
@Composable
fun entryRow(entry: RemoteCalendar, selectedId: Long, enabled: Boolean, onSelect: (Long?) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(enabled) { onSelect(entry.id) }.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(entry.id == selectedId, { onSelect(entry.id) }, enabled = enabled)
        Column(Modifier.weight(1f)) {
            Text(entry.name)
            Text(entry.account, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}

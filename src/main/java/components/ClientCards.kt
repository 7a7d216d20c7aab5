/* The client list's items as the list builders call them: a card in the grid view ("Cartões") and
 * a row in the table view ("Planilha"), drawn by UiHelpers' ClientTile and ClientTableRow. */
@file:JvmName("ClientCards")

package components

import androidx.compose.runtime.Composable
import app.backup.Appointment
import app.backup.Client
import app.ui.screens.UiHelpers

@Composable
fun ClientGridItem(client: Client, appointment: Appointment?, now: Long, onClick: () -> Unit) =
    UiHelpers.ClientTile(client, appointment, now, onClick)

@Composable
fun ClientListItem(client: Client, appointment: Appointment?, now: Long, onClick: () -> Unit) =
    UiHelpers.ClientTableRow(client, appointment, now, onClick)

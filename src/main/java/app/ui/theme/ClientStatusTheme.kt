/* Client status colours and labels for the client screens (the report's client status palette). */
package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.backup.ClientStatus
import app.report.clientStatusColor
import app.report.clientStatusLabel
import app.report.clientStatusTextColor

fun statusBackground(status: ClientStatus): Color = clientStatusColor(status)

fun statusContent(status: ClientStatus): Color = clientStatusTextColor(status)

fun statusLabel(status: ClientStatus): String = clientStatusLabel(status)

/** The table's short form of the label. */
fun statusShortLabel(status: ClientStatus): String = when (status) {
    ClientStatus.NEW -> "Novo"
    ClientStatus.FAILED -> "Falhou"
    ClientStatus.WAITING -> "Andamento"
    ClientStatus.WON -> "Fechado"
}

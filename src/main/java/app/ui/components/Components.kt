/* Small building blocks of the agenda screens: the screen and section headers, the timing of an
 * appointment (dot, label, colour), the add-category dialog and the confirmation dialog. */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screens.timingColor

/** Where an appointment stands against the clock. */
enum class Timing { DONE, NOW, SOON, LATER }

/**
 * A filled circle size dp across, tinted by timingColor, so TimingDot(Timing.NOW, 8) gives an 8 dp
 * dot in the NOW colour.
 */
@Composable
fun TimingDot(timing: Timing, size: Int) {
    Box(Modifier.size(size.dp).background(timingColor(timing), CircleShape))
}

/** The title row of a screen: a back arrow when onBack is given, the title, then the actions. */
@Composable
fun ScreenHeader(title: String, onBack: (() -> Unit)? = null, actions: @Composable RowScope.() -> Unit = {}) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without onBack no arrow is drawn, and the title starts at the row's own padding.
        if (onBack != null) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Voltar") }
        }
        // The weight of 1 makes the title take all the width the arrow and the actions leave,
        // which pushes the actions to the row's right end.
        Text(
            title,
            Modifier.weight(1f).padding(horizontal = 8.dp),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
        // The actions are drawn last, in the Row's scope, after the weighted title.
        actions()
    }
}

@Composable
fun SectionHeader(title: String) {
    // The primary colour is read from the active theme, so the header follows whichever colour
    // scheme is in use.
    Text(title, color = MaterialTheme.colorScheme.primary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
}

/**
 * The colour choices of AddTagDialog, picked by index. The starting index 0 selects the first
 * entry.
 */
private val tagColors = listOf(0xFF4FC3F7, 0xFF2ECC71, 0xFFFFC107, 0xFFE5484D, 0xFFAB47BC, 0xFF8A94A6)

/** Asks for a new category's name and colour; onConfirm gets both (the colour as ARGB). */
@Composable
fun AddTagDialog(onConfirm: (String, Int) -> Unit, onDismiss: () -> Unit) {
    // The dialog's own state, kept by remember while the dialog stays in composition. The name
    // starts empty and the colour index at 0.
    val name = remember { mutableStateOf("") }
    val color = remember { mutableIntStateOf(0) }
    // Confirm is disabled while the name is blank. On tap it passes the trimmed name and the
    // chosen colour as an ARGB int, then closes through onDismiss. For example, "  Work " is
    // passed as "Work".
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm(name.value.trim(), Color(tagColors[color.intValue]).toArgb())
                    onDismiss()
                },
                enabled = name.value.isNotBlank(),
            ) { Text("Adicionar") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text("Nova categoria") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedTextField(name.value, { name.value = it }, singleLine = true, placeholder = { Text("Nome") })
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // One swatch per colour. The selected index gets a 2 dp ring in onSurface, and
                    // the 3 dp padding keeps the fill inside that ring. A tap stores the swatch's
                    // index.
                    tagColors.forEachIndexed { i, c ->
                        val mark = if (i == color.intValue) Modifier.border(2.dp, MaterialTheme.colorScheme.onSurface, CircleShape) else Modifier
                        Box(Modifier.size(28.dp).then(mark).padding(3.dp).background(Color(c), CircleShape).clickable { color.intValue = i })
                    }
                }
            }
        },
    )
}

@Composable
fun ConfirmDialog(title: String, text: String, confirmLabel: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Unlike AddTagDialog, confirming here does not call onDismiss. The caller's onConfirm has to
    // close the dialog itself.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmLabel) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text(title) },
        text = { Text(text) },
    )
}

/* The shrunk J.h0_2.a of the category row's add chip (SelectionContent): onClick, then the modifier
 * (null), a false flag and the label, the rest left to their defaults; it is a SuggestionChip. */
@file:JvmName("Chips")

package app.shrunk

import androidx.compose.material3.SuggestionChip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("UNUSED_PARAMETER")
@Composable
fun addChip(onClick: () -> Unit, modifier: Modifier?, flag: Boolean, label: @Composable () -> Unit,
            a: Any? = null, b: Any? = null, c: Any? = null, d: Any? = null, e: Any? = null, f: Any? = null) =
    SuggestionChip(onClick = onClick, label = label, modifier = modifier ?: Modifier)

/* Shims of the settings and client screens (mapping.txt, "The agenda UI: settings"): icon getters
 * that the shrinker parked as no-argument statics in a merged class. */
@file:JvmName("UiSettings")

package app.shrunk

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Event
import androidx.compose.ui.graphics.vector.ImageVector

/** A check passed (settings and permission rows). */
fun checkCircleIcon(): ImageVector = Icons.Rounded.CheckCircle

/** A scheduled appointment (client tiles). */
fun eventIcon(): ImageVector = Icons.Rounded.Event

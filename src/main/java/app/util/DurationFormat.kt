/* Duration labels of the editor's duration chips (DurationLabel kind 0): "45 min", "1 h", "1h30". */
package app.util

object DurationFormat {
    @JvmStatic
    fun formatMinutes(minutes: Int): String = when {
        minutes < 60 -> "$minutes min"
        minutes % 60 == 0 -> "${minutes / 60} h"
        else -> "${minutes / 60}h%02d".format(minutes % 60)
    }
}

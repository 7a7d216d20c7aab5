/* Tells whether a text names a person: the name's words appear as whole words in the text,
 * ignoring case and accents. */
package app.calendar.time

import java.text.Normalizer

object NameMatcher {
    private fun fold(text: String): String =
        Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "")

    fun matches(text: String?, name: String): Boolean {
        if (text.isNullOrBlank() || name.isBlank()) return false
        val words = fold(name).split(Regex("\\W+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return false
        return Regex("\\b" + words.joinToString("\\W+") { Regex.escape(it) } + "\\b").containsMatchIn(fold(text))
    }
}

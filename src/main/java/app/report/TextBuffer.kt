/* The voice parser's working copy of a command (EventTextParser): the text without accents and in
 * lower case, of the same length so that ranges found in it hold for the original, and which of
 * its characters are used up. */
package app.report

import app.calendar.time.EventTextParser

class TextBuffer @JvmOverloads constructor(text: String, start: Int = 0) {
    @JvmField val chars: CharArray = EventTextParser.removeAccents(text).toCharArray()

    /** Characters before the start count as used. */
    val consumed = BooleanArray(text.length) { it < start }

    init {
        for (i in chars.indices) if (consumed[i]) chars[i] = ' '
    }

    fun consume(range: IntProgression) {
        for (i in range) { consumed[i] = true; chars[i] = ' ' }
    }

    /** The first match of [regex] in what is not used yet; its characters become used. */
    fun take(regex: Regex): MatchResult? = regex.find(String(chars))?.also { consume(it.range) }
}

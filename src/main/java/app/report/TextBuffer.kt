/* The voice parser's working copy of a command (EventTextParser): the text without accents and in
 * lower case, of the same length so that ranges found in it hold for the original, and which of
 * its characters are used up. */
package app.report

import app.calendar.time.EventTextParser

class TextBuffer(text: String, start: Int) {
    val chars: CharArray = EventTextParser.removeAccents(text).toCharArray()

    /** Characters before the start count as used. */
    val consumed = BooleanArray(text.length) { it < start }

    fun consume(range: IntRange) {
        for (i in range) consumed[i] = true
    }
}

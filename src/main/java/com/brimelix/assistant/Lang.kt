/*
 * Guesses whether text is Tamil script or romanized Tamil.
 */
package com.brimelix.assistant

import kotlin.text.Regex
import kotlin.text.RegexOption

object Lang {
    /** True when at least a third of the letters are Tamil script. */
    fun isTamil(s: String): Boolean {
        var letters = 0
        var ta = 0
        for (ch in s) {
            if (ch.isLetter()) {
                letters++
                if (ch.code in 0x0B80..0x0BFF) ta++
            }
        }
        // Empty or letterless text is false; for example, 2 Tamil letters among 6 letters gives 6
        // >= 6, so true.
        return letters > 0 && ta * 3 >= letters
    }

    /** Typed-out Tamil (Tanglish) — common words we search for. */
    fun isTanglish(s: String): Boolean = Regex(
        "\\b(pannu|pannunga|podu|poda|paattu|pattu|paatu|la|ku|kku|kootu|" +
            "koottu|kammi|kurai|enna|enga|irukku|venum|sari|aama|ama|illa|" +
            "vendam|kelambu)\\b",
        RegexOption.IGNORE_CASE
    ).containsMatchIn(s)
}

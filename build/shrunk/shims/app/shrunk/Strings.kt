/* Shims for shrunk calls into kotlin.text whose parameters the shrinker changed (mapping.txt). */
@file:JvmName("Strings")

package app.shrunk

/** indexOf$default without the marker argument; mask bits as Kotlin's defaults. */
fun indexOf(text: CharSequence, char: Char, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
    text.indexOf(char, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)

/** split with the constant ignoreCase = false and limit = 0 folded away. */
fun split(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)

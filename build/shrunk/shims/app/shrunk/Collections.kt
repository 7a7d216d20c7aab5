/* Shims for shrunk calls into kotlin.collections whose parameters the shrinker changed (mapping.txt). */
@file:JvmName("Collections")

package app.shrunk

/** joinToString$default without the unused limit/truncated parameters; mask bits as Kotlin's defaults. */
fun joinToString(items: Iterable<Any?>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
                 transform: ((Any?) -> CharSequence)?, mask: Int): String =
    items.joinToString(
        separator = if (mask and 1 != 0) ", " else separator!!,
        prefix = if (mask and 2 != 0) "" else prefix!!,
        postfix = if (mask and 4 != 0) "" else postfix!!,
        transform = if (mask and 32 != 0) null else transform,
    )

/* The shrinker's outlined hash steps of data-class hashCode: (acc + hash(value)) * multiplier. */
@file:JvmName("j_2")

package C

fun c(acc: Int, multiplier: Int, value: Long): Int = (acc + value.hashCode()) * multiplier

fun d(acc: Int, multiplier: Int, value: String?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

fun e(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier

/** The outlined concatenation of three parts (a file name: prefix, date, extension). */
fun j(a: String?, b: String?, c: String?): String = a + b + c

/** The compositeKeyHash step of an inline Layout: remember the hash, then set it on the node. */
fun q(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<*, *, *>) {
    composer.updateRememberedValue(hash)
    @Suppress("UNCHECKED_CAST")
    composer.apply(value, setter as Function2<Any?, Int, Unit>)
}

/** Closes the group (or node) before a remember and opens the remember's group: its remembered value. */
fun g(composer: androidx.compose.runtime.Composer, isNode: Boolean, key: Int): Any? {
    if (isNode) composer.endNode() else composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}

/** The outlined concatenation of a text and a number. */
fun h(a: String?, b: Int): String = a + b

/** The outlined concatenation of a text, a number and a text. */
fun i(a: String?, b: Int, c: String?): String = a + b + c

/** The last field and the closing text of a toString. */
fun m(sb: StringBuilder, value: String?, end: String?): String = sb.append(value).append(end).toString()

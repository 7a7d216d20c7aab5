/* The shrinker's outlined steps of data-class hashCode and toString. */
@file:JvmName("HashCombiner")

package hashing

/** (acc + hash(value)) * multiplier, the Boolean step (twin of C.j_2.e). */
fun combine(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier

/** The last field and the closing text of a data-class toString. */
fun finishString(sb: StringBuilder, value: Any?, end: String): String = sb.append(value).append(end).toString()

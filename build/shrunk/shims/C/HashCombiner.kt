/* The shrinker's outlined String hash step (the twin of C.j_2.d): (acc + hash(value)) * multiplier. */
@file:JvmName("HashCombiner")

package C

fun combine(acc: Int, multiplier: Int, value: String?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

/* The shrinker's outlined int hash step (the twin of m.j_2.a): (acc + value) * multiplier. */
@file:JvmName("NumberUtils")

package numbers

fun combine(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

/** An unboxed enum's ordinal: the shrinker keeps an enum value as its ordinal + 1. */
fun fromCode(code: Int): Int = code - 1

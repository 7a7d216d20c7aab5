/* The shrinker's outlined int hash step of data-class hashCode: (acc + value) * multiplier; and the
 * ordinal of an unboxed enum (R8 keeps one as ordinal + 1, 0 standing for null). */
@file:JvmName("j_2")

package m

fun a(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

fun b(value: Int): Int = value - 1

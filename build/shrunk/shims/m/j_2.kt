/* The shrinker's outlined int hash step of data-class hashCode: (acc + value) * multiplier. */
@file:JvmName("j_2")

package m

fun a(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

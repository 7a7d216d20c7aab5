/* The shrinker's outlined int hash step (the twin of m.j_2.a): (acc + value) * multiplier. */
@file:JvmName("IntHasher")

package m

fun combine(value: Int, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

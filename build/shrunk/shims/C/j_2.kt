/* The shrinker's outlined hash steps of data-class hashCode: (acc + hash(value)) * multiplier. */
@file:JvmName("j_2")

package C

fun c(acc: Int, multiplier: Int, value: Long): Int = (acc + value.hashCode()) * multiplier

fun d(acc: Int, multiplier: Int, value: String?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

fun e(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier

/** The outlined concatenation of three parts (a file name: prefix, date, extension). */
fun j(a: String?, b: String?, c: String?): String = a + b + c

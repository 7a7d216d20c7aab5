/* The shrinker's outlined String and long hash steps (the twins of C.j_2.d, C.j_2.c): (acc + hash(value)) * multiplier. */
@file:JvmName("HashCombiner")

package C

fun combine(acc: Int, multiplier: Int, value: String?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

fun combineString(acc: Int, multiplier: Int, value: String?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

fun combineLong(acc: Int, multiplier: Int, value: Long): Int = (acc + value.hashCode()) * multiplier
/** The outlined write of one boolean preference: prefs.edit().putBoolean(key, value).apply(). */
fun t(prefs: android.content.SharedPreferences, key: String?, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

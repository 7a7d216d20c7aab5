/* The shrinker's outlined steps under the name app.util.Helpers (twins of C.j_2 and C.HashCombiner). */
@file:JvmName("Helpers")

package app.util

/** The compositeKeyHash step of an inline Layout (C.j_2.q). */
fun updateCompositeKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<*, *, *>) =
    C.q(hash, composer, value, setter)

/** The outlined concatenation of a text, a number and a text. */
fun concat(a: String?, b: Int, c: String?): String = a + b + c

/** The outlined write of one boolean preference: prefs.edit().putBoolean(key, value).apply(). */
@JvmName("putBoolean")
fun writeBoolean(prefs: android.content.SharedPreferences, key: String?, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

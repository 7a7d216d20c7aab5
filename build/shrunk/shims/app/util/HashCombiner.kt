/* The shrinker's outlined steps under the name app.util.HashCombiner (twins of C.j_2 and C.HashCombiner). */
@file:JvmName("HashCombiner")

package app.util

/** The compositeKeyHash step of an inline Layout (C.j_2.q). */
fun applyCompositeKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<*, *, *>) =
    C.q(hash, composer, value, setter)

/** The outlined write of one boolean preference: prefs.edit().putBoolean(key, value).apply(). */
fun putBoolean(prefs: android.content.SharedPreferences, key: String?, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

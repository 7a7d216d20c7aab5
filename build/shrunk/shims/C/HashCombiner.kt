/* The shrinker's outlined String and long hash steps (the twins of C.j_2.d, C.j_2.c): (acc + hash(value)) * multiplier. */
@file:JvmName("HashCombiner")

package C

fun combine(acc: Int, multiplier: Int, value: String?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

fun combineString(acc: Int, multiplier: Int, value: String?): Int = (acc + (value?.hashCode() ?: 0)) * multiplier

fun combineLong(acc: Int, multiplier: Int, value: Long): Int = (acc + value.hashCode()) * multiplier
/** The outlined write of one boolean preference: prefs.edit().putBoolean(key, value).apply(). */
fun t(prefs: android.content.SharedPreferences, key: String?, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

/** The compositeKeyHash step of an inline Layout (twin of C.j_2.q). */
@JvmName("q")
fun keyHashStep(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<*, *, *>) = C.q(hash, composer, value, setter)

/** Closes the group (or node) before a remember and opens the remember's group (twin of C.j_2.g). */
@JvmName("g")
fun nextRemembered(composer: androidx.compose.runtime.Composer, isNode: Boolean, key: Int): Any? = C.g(composer, isNode, key)

/** The outlined concatenations of texts and numbers. */
fun h(a: String?, b: Byte): String = a + b

@JvmName("i")
fun concatNumber(a: String?, b: Int, c: String?): String = a + b + c

@JvmName("j")
fun concat3(a: String?, b: String?, c: String?): String = a + b + c

/** The null check of an unboxed enum parameter (0 is null). */
fun u(name: String, value: Int) {
    if (value == 0) kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, name)
}

/** The name of an unboxed WorkManager NetworkType (ordinal + 1; 0 is null). */
fun x(value: Int): String = if (value == 0) "null" else androidx.work.NetworkType.values()[value - 1].name

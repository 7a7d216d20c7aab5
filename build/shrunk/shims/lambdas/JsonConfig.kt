/* The shrinker's merged lambda class lambdas.JsonConfig: one case per merged lambda, chosen by kind. */
package lambdas

import java.util.Locale

class JsonConfig(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        // VoiceTextUtils.cleanTitle: each word of the title starts with a capital letter.
        13 -> (it as String).replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString() }
        else -> throw IllegalStateException("lambdas.JsonConfig: lambda $kind not recovered")
    }
}

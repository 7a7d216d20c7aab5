/* The shrinker's merged lambda class K2.h_2: one case per merged lambda, chosen by kind. */
package K2

import java.time.DayOfWeek

class h_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        // RRuleUtils.toRuleString: a BYDAY code (MO, TU, WE, TH, FR, SA, SU).
        15 -> (it as DayOfWeek).name.take(2)
        else -> throw IllegalStateException("K2.h_2: lambda $kind not recovered")
    }
}

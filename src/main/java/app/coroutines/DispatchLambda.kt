/*
 * Chooses one of several mappings by caseIndex. The PackedIntPair cases transform a 32-bit half
 * through delegate, case 0 wraps a BitIndexSource with a fresh id, and any other index resolves a
 * result from a navigation destination's hierarchy.
 */
package app.coroutines

import androidx.navigation.compose.ComposeNavigator
import app.agenda.ui.AgendaUiUtils
import app.calendar.editor.EventEditorSupport
import app.geometry.PackedIntPair
import app.geometry.PackedLong
import kotlin.jvm.internal.Lambda

/**
 * One-argument function whose behaviour is picked by [caseIndex]. Most cases pass one half of a packed
 * pair of ints through [delegate] and repack the result.
 */
class DispatchLambda(val caseIndex: Int, val delegate: ((Any?) -> Any?)?) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Every case except the last dereferences delegate with !!, so a null delegate throws for
     * them; only the else branch tolerates null.
     */
    override fun invoke(input: Any?): Any? = when (this.caseIndex) {
        4 -> {
            // Cases 4 and 2 map the low 32 bits: for packed 0x0000000500000007 the delegate gets
            // 7, and 5 stays as the first pack argument.
            val packed = (input as PackedIntPair).packed
            PackedIntPair(AgendaUiUtils.packIntPair((packed shr 32).toInt(), (this.delegate!!.invoke((packed and 0xffffffffL).toInt()) as Number).toInt()))
        }
        3 -> {
            // Cases 3 and 1 map the high half instead and pass the low half through unchanged.
            val packed = (input as PackedIntPair).packed
            PackedIntPair(AgendaUiUtils.packIntPair((this.delegate!!.invoke((packed shr 32).toInt()) as Number).toInt(), (packed and 0xffffffffL).toInt()))
        }
        2 -> {
            val packed = (input as PackedIntPair).packed
            PackedIntPair(AgendaUiUtils.packIntPair((packed shr 32).toInt(), (this.delegate!!.invoke((packed and 0xffffffffL).toInt()) as Number).toInt()))
        }
        1 -> {
            val packed = (input as PackedIntPair).packed
            PackedIntPair(AgendaUiUtils.packIntPair((this.delegate!!.invoke((packed shr 32).toInt()) as Number).toInt(), (packed and 0xffffffffL).toInt()))
        }
        // Cases 6 and 5 discard the high half, passing 0 as the first pack argument.
        6 -> PackedLong(EventEditorSupport.packIntPair(0, (this.delegate!!.invoke(((input as PackedIntPair).packed and 0xffffffffL).toInt()) as Number).toInt()))
        5 -> PackedLong(EventEditorSupport.packIntPair(0, (this.delegate!!.invoke(((input as PackedIntPair).packed and 0xffffffffL).toInt()) as Number).toInt()))
        0 -> {
            val source = input as BitIndexSource
            // The post-increment under IdCounter.lock gives each call a distinct id, the counter's
            // value before the increment.
            val id = synchronized(IdCounter.lock) { IdCounter.nextId++ }
            TrackedSource(id, source, this.delegate)
        }

        else -> {
            val scope = input as l.l_2
            val destination = (scope.c() as p1.l_2).e as ComposeNavigator.Destination

            // First non-null result found up the destination's hierarchy, else the fallback delegate.
            val fromHierarchy = p1.f_2.c(destination).firstNotNullOfOrNull { node ->
                when (node) {
                    is ComposeNavigator.Destination -> node.r?.invoke(scope) as l.O_2?
                    is q1.f_2 -> null
                    else -> null
                }
            }

            // A null delegate here yields null rather than throwing.
            fromHierarchy ?: this.delegate?.invoke(scope) as l.O_2?
        }
    }
}

/* The shrunk ComposableLambdaImpl (U.a_2): the shrinker reordered its constructor to (key, block,
 * tracked); this class takes that order and hands all else to the ComposableLambdaImpl that
 * composableLambdaInstance makes. */
package U

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class a_2(key: Int, block: Any, tracked: Boolean) : ComposableLambda by composableLambdaInstance(key, tracked, block)

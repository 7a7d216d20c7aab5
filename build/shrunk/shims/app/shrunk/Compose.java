/* Shims for shrunk Compose calls with no 1:1 real member (mapping.txt): fields the shrinker moved out
 * of companion getters and singletons, and private members it inlined callers into. */
package app.shrunk;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class Compose {
    private Compose() {
    }

    /** Composer.Empty, the marker of a slot with nothing remembered (M.l_2.a, read as the merged class M.X_2). */
    public static final M.X_2 EMPTY = (M.X_2) Composer.Companion.getEmpty();

    /** structuralEqualityPolicy(), the singleton the shrinker reads as a field (M.X_2.i). */
    public static final SnapshotMutationPolicy<Object> STRUCTURAL = SnapshotStateKt.structuralEqualityPolicy();

    /** The structural policy as the merged class's field i, which the shrunk code keeps as an M.X_2. */
    public static final M.X_2 STRUCTURAL_SLOT = (M.X_2) (Object) STRUCTURAL;

    /** mutableStateOf(value, policy) with the policy kept as an M.X_2 (STRUCTURAL_SLOT). */
    public static androidx.compose.runtime.MutableState mutableStateOf(Object value, M.X_2 policy) {
        return SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy) (Object) policy);
    }

    /** CircleShape, a getter the shrinker reads as a field (y.e_2.a). */
    public static final androidx.compose.foundation.shape.RoundedCornerShape CIRCLE_SHAPE = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();

    /** rememberComposableLambda with tracked (always true) and changed (always 0) folded away. */
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Composer composer) {
        return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** new ComposableLambdaImpl(key, tracked, block), which the shrinker calls as (key, block, tracked). */
    public static ComposableLambdaImpl composableLambda(int key, Object block, boolean tracked) {
        return new ComposableLambdaImpl(key, tracked, block);
    }

    /** ComposerImpl.end(isNode), private: end(false) closes a group (endReplaceGroup), end(true) a node (endNode). */
    public static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }
}

/* Shims for shrunk Compose foundation/ui calls with no 1:1 real member (mapping.txt, "The agenda UI:
 * Compose foundation, foundation-layout and ui"): companion getters the shrinker reads as static fields,
 * calls whose folded parameters it dropped, constructors it turned into other shapes. Those that must
 * name Kotlin's mangled members are in ComposeUiCalls.kt. */
package app.shrunk;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.DeleteKt;
import androidx.compose.material.icons.rounded.RepeatKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeUi {
    private ComposeUi() {
    }

    // Companion getters read as fields (Alignment, Arrangement, ComposeUiNode, SizeKt, text styles).
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
    public static final Alignment CENTER = Alignment.Companion.getCenter();
    public static final Alignment.Vertical TOP = Alignment.Companion.getTop();
    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment.Horizontal CENTER_HORIZONTALLY = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal END = Alignment.Companion.getEnd();
    public static final Arrangement.Horizontal ARRANGE_START = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical ARRANGE_TOP = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical ARRANGE_BOTTOM = Arrangement.INSTANCE.getBottom();
    public static final Function0<ComposeUiNode> CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, Modifier, kotlin.Unit> SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, kotlin.Unit> SET_RESOLVED_COMPOSITION_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, kotlin.Unit> SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, Integer, kotlin.Unit> SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /** fillMaxHeight() and fillMaxSize() on the empty modifier: SizeKt's shared (private) FillElements themselves. */
    public static final Modifier FILL_WHOLE_MAX_HEIGHT = SizeKt.fillMaxHeight(Modifier.Companion, 1.0f);
    public static final Modifier FILL_WHOLE_MAX_SIZE = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
    public static final Shape RECTANGLE_SHAPE = RectangleShapeKt.getRectangleShape();
    /** Color's class initialisation, left by the shrinker as a read of a static field; its value is not used. */
    public static final int COLOR_INIT = 0;
    public static final int DEFAULT_FILL_TYPE = VectorKt.getDefaultFillType();
    public static final FontWeight W400 = FontWeight.Companion.getW400();
    public static final FontWeight W600 = FontWeight.Companion.getW600();
    public static final FontWeight W700 = FontWeight.Companion.getW700();
    public static final FontWeight W800 = FontWeight.Companion.getW800();
    public static final FontFamily MONOSPACE = FontFamily.Companion.getMonospace();
    public static final TextDecoration LINE_THROUGH = TextDecoration.Companion.getLineThrough();

    /** composed(factory) with no inspector info. */
    public static Modifier composed(Modifier modifier, Function3<? super Modifier, ? super Composer, ? super Integer, ? extends Modifier> factory) {
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), factory);
    }

    /** height(IntrinsicSize.Min), the size folded away. */
    public static Modifier heightMin(Modifier modifier) {
        return androidx.compose.foundation.layout.IntrinsicKt.height(modifier, androidx.compose.foundation.layout.IntrinsicSize.Min);
    }

    /** rowMeasurePolicy, whose result is always a RowMeasurePolicy (the shrunk code keeps it as such). */
    public static RowMeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return (RowMeasurePolicy) RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** columnMeasurePolicy, whose result is always a ColumnMeasurePolicy. */
    public static ColumnMeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return (ColumnMeasurePolicy) ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** Spacer(modifier) with the composer first and $changed (always 0) folded away. */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** rememberScrollState() with initial 0 and $changed folded away. */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** verticalScroll(state) with its defaults (enabled, no fling behavior, not reversed). */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    public static ImageVector deleteIcon() {
        return DeleteKt.getDelete(Icons.Rounded.INSTANCE);
    }

    public static ImageVector repeatIcon() {
        return RepeatKt.getRepeat(Icons.Rounded.INSTANCE);
    }

    /** addCallback(owner) { ... } with enabled = true folded away. */
    public static OnBackPressedCallback addCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Function1<? super OnBackPressedCallback, kotlin.Unit> onBackPressed) {
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBackPressed);
    }

    /** LazyListScope.item(key, content) with contentType folded away; mask bit 1 takes no key. */
    public static void item(LazyListScope scope, Object key, Function3 content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, null, content);
    }

    /** The drag observer of a text field's selection handle (D.W_2, the manager's handleDragObserver). */
    public static androidx.compose.foundation.text.TextDragObserver handleDragObserver(androidx.compose.foundation.text.selection.TextFieldSelectionManager manager, boolean isStartHandle) {
        return manager.handleDragObserver$foundation_release(isStartHandle);
    }

    /** SelectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize, modifier)
     * with $default (always 0: every argument given) dropped. */
    public static void selectionHandle(androidx.compose.foundation.text.selection.OffsetProvider offsetProvider, boolean isStartHandle,
            androidx.compose.ui.text.style.ResolvedTextDirection direction, boolean handlesCrossed, long minTouchTargetSize, Modifier modifier,
            Composer composer, int changed) {
        a.a_2.selectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize, modifier, composer, changed, 0);
    }

    /** H1.l_2(2): the merged class's id 2 is PathBuilder. */
    public static PathBuilder pathBuilder(int classId) {
        return new PathBuilder();
    }
}

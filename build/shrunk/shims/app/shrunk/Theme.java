/* Shims of the theme, alarm and main screens (the agenda UI, part "theme"): shrunk call forms with
 * no 1:1 real member, handing on to the real Compose runtime. */
package app.shrunk;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ScheduleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.PopupProperties;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.StateFlow;

public final class Theme {
    private Theme() {}

    /** collectAsState() of a StateFlow with the default context (the $default mask 1 folded away). */
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 1);
    }

    /** Outlined end of a layout node: the content (changed flags as given), then the node's end. */
    public static void contentThenEnd(int changed, Function2<? super Composer, ? super Integer, ?> content, Composer composer, boolean isNode) {
        content.invoke(composer, changed);
        Compose.end(composer, isNode);
    }

    /** The editor's time icon (TimePickerContent), a Rounded material icon like the other editor icons. */
    public static ImageVector timeIcon() {
        return ScheduleKt.getSchedule(Icons.Rounded.INSTANCE);
    }

    /**
     * DropdownMenu with its default mask folded away: every caller passes null/0 for modifier
     * through border (bits 2..10), so those take their defaults.
     */
    public static void dropdownMenu(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset,
            ScrollState scrollState, PopupProperties properties, Shape shape, long containerColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Function3 content, Composer composer, int changed, int changed1) {
        J.v_2.a(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
                tonalElevation, shadowElevation, border, content, composer, changed, changed1, 2044);
    }
}

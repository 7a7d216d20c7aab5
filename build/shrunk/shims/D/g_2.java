/* The shrinker's lambda class D.g_2: the restart block of a text field's selection handle
 * (TextFieldSelectionHandle, recomposed with the same arguments). */
package D;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Captures each argument of TextFieldSelectionHandle so the composable can be called again with
 * the same values when its scope restarts.
 */
public final class g_2 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final boolean isStartHandle;
    public final ResolvedTextDirection direction;
    public final TextFieldSelectionManager manager;
    /**
     * The caller's changed-flags bitmask, reused on every restart.
     */
    public final int changed;

    public g_2(boolean isStartHandle, ResolvedTextDirection direction, TextFieldSelectionManager manager, int changed) {
        super(2);
        this.isStartHandle = isStartHandle;
        this.direction = direction;
        this.manager = manager;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The lowest bit is set on the captured flags before updateChangedFlags adjusts them for
        // the restarted call.
        TextFieldSelectionManagerKt.TextFieldSelectionHandle(this.isStartHandle, this.direction, this.manager, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

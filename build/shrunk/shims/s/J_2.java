/* The shrinker's merged lambda class s.J_2(kind, ...), the factories of foundation-layout's composed
 * modifiers. Kind 3 is navigationBarsPadding's: padding by the navigation bars' insets. */
package s;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class J_2 extends Lambda<Modifier> implements Function3<Modifier, Composer, Integer, Modifier> {
    public final int kind;
    public final int arg;

    public J_2(int kind, int arg) {
        super(3);
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Modifier invoke(Modifier modifier, Composer composer, Integer changed) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }
}

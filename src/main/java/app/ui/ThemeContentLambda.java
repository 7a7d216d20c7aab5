package app.ui;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import kotlin.jvm.functions.Function2;

/**
 * AppTheme's content: MaterialTheme with the chosen colour scheme and typography (default shapes)
 * around the caller's content.
 */
public final class ThemeContentLambda implements n2.e_2 {
    public final ColorScheme colorScheme;
    public final Typography typography;
    public final U.a_2 content;
    public final int changed;

    public ThemeContentLambda(ColorScheme colorScheme, Typography typography, U.a_2 content, int changed) {
        this.colorScheme = colorScheme;
        this.typography = typography;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object h(Object composerObj, Object changedObj) {
        M.p_2 composer = (M.p_2) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.A()) {
            composer.O();
        } else {
            // Bit 2 of the defaults leaves the shapes at MaterialTheme's own.
            MaterialThemeKt.MaterialTheme(colorScheme, null, typography, (Function2) (Object) content, composer, 3072, 2);
        }
        return a2.A_2.a;
    }
}

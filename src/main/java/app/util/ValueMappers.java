/* Value mappers handed to joinToString (R8 merged lambda); kind 27: a weekday to its ISO number
 * (1 = Monday ... 7 = Sunday), the form the editor keeps its weekday choices in ("1,3,5"). */
package app.util;

import java.time.DayOfWeek;

public final class ValueMappers implements n2.c_2 {
    public final int kind;

    public ValueMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object i(Object value) {
        return String.valueOf(((DayOfWeek) value).getValue());
    }
}

/* The shrinker's merged lambda class D.x_2(captured, kind, captured). Kinds 21 to 27 are the item key
 * adapters of the lazy lists' and grids' items(list, key = ...): index -> key(list[index]). Kind 4 is the
 * restore function of DatePickerStateImpl's Saver(selectableDates, locale) (that class is private to
 * material3: the state is made through DatePickerState(...), as the Saver makes it). */
package D;

import androidx.compose.material3.SelectableDates;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class x_2 extends Lambda implements n2.c_2 {
    public final Object first;
    public final int kind;
    public final Object second;

    public x_2(Object first, int kind, Object second) {
        super(1);
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    // (i is n2.c_2's invoke: the shrunk code passes this class where its Function1 is wanted.)
    @Override
    public Object i(Object value) {
        if (this.kind == 4) {
            return app.shrunk.ComposeUiCalls.restoreDatePickerState((List) value, (SelectableDates) this.first, (Locale) this.second);
        }
        return ((Function1) this.first).invoke(((List) this.second).get(((Number) value).intValue()));
    }
}

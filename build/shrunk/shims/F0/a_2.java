/* The shrinker's lambda class F0.a_2(save): listSaver's save function, the list that save makes of a
 * value (null for an empty list), each of its items one that the registry can save. */
package F0;

import androidx.compose.runtime.saveable.SaverScope;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class a_2 extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final Function2 save;

    public a_2(Function2 save) {
        super(2);
        this.save = save;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        List list = (List) this.save.invoke(scope, value);
        for (Object item : list) {
            if (item != null && !((SaverScope) scope).canBeSaved(item)) {
                throw new IllegalArgumentException("item can't be saved");
            }
        }
        return list.isEmpty() ? null : new ArrayList(list);
    }
}

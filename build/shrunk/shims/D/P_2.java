/* The shrinker's merged lambda class D.P_2(kind, list): the content type adapters of items(list) with
 * the default contentType { null } inlined: index -> the type of list[index], null. */
package D;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class P_2 extends Lambda implements Function1 {
    public final int kind;
    public final List list;

    public P_2(int kind, List list) {
        super(1);
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        this.list.get(((Number) index).intValue());
        return null;
    }
}

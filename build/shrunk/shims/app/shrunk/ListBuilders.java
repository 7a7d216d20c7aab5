/* Shim for the shrunk CollectionsKt.build(list) (o0.c_2.A), whose result the shrinker keeps as the
 * builder's own type (c2.b_2, ListBuilder); Java, since Kotlin code cannot name the internal class. */
package app.shrunk;

import kotlin.collections.builders.ListBuilder;

public final class ListBuilders {
    public static ListBuilder build(ListBuilder builder) {
        return (ListBuilder) builder.build();
    }
}

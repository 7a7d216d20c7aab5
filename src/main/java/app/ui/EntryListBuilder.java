/*
 * Fills the scope passed to i with one item per element of items, each drawn by a WeekItemContent
 * over the stored config, entries, colour value and content.
 */
package app.ui;

import java.util.List;

public final class EntryListBuilder implements n2.c_2 {
    public final List items;
    public final AppViewModel config;
    public final List entries;
    public final long colorValue;
    public final n2.c_2 content;

    public EntryListBuilder(List items, AppViewModel config, List entries, long colorValue, n2.c_2 content) {
        this.items = items;
        this.config = config;
        this.entries = entries;
        this.colorValue = colorValue;
        this.content = content;
    }

    @Override
    public final Object i(Object obj) {
        t.i_2 lazyListScope = (t.i_2) obj;
        List list = this.items;
        // No else follows, so for an empty list the EntryListLambdas.emptyState entry is added and
        // the B call below still runs with a count of 0.
        if (list.isEmpty()) {
            t.i_2.A(lazyListScope, null, EntryListLambdas.emptyState, 3);
        }
        K2.h_2 keySelector = new K2.h_2(19);
        int size = list.size();
        D.x_2 itemKey = new D.x_2(keySelector, 21, list);
        ItemKeyLambda itemKeyLambda = new ItemKeyLambda(0, list);
        WeekItemContent itemContent = new WeekItemContent(list, this.config, this.entries, this.colorValue, this.content, 0);
        lazyListScope.B(size, itemKey, itemKeyLambda, new U.a_2(-632812321, itemContent, true));
        return a2.A_2.a;
    }
}

/*
 * For each date in groupsByDate, in the map's own key order, adds a header item drawn by
 * DateHeaderLambda. It follows the header with one item per element of that date's list, drawn by
 * LazyItemContent with the shared config, content and the two state holders. Whether the
 * empty-state entry is added depends only on days, not on the map.
 */
package app.ui;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class GroupedListBuilder implements n2.c_2 {
    public final ArrayList days;
    public final TreeMap groupsByDate;
    public final AppViewModel config;
    public final n2.c_2 content;
    public final M.d0_2 dataState;
    public final M.d0_2 selectionState;

    public GroupedListBuilder(ArrayList days, TreeMap groupsByDate, AppViewModel config, n2.c_2 content, M.d0_2 dataState, M.d0_2 selectionState) {
        this.days = days;
        this.groupsByDate = groupsByDate;
        this.config = config;
        this.content = content;
        this.dataState = dataState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object i(Object obj) {
        t.i_2 lazyListScope = (t.i_2) obj;
        // Because only days is tested, an empty map with a non-empty days list adds nothing at
        // all, and an empty days list with groups adds the placeholder followed by every group.
        if (this.days.isEmpty()) {
            t.i_2.A(lazyListScope, null, GroupedListLambdas.emptyState, 3);
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.groupsByDate.entrySet()) {
            LocalDate key = (LocalDate) entry.getKey();
            List value = (List) entry.getValue();
            String headerKey = "h" + key;
            DateHeaderLambda dateHeaderLambda = new DateHeaderLambda(key, 2);
            t.i_2.A(lazyListScope, headerKey, new U.a_2(-1566740825, dateHeaderLambda, true), 2);
            // The count and both key lambdas refer to this date's list alone, so indices handed to
            // them run from 0 to that list's size minus one.
            K2.h_2 keySelector = new K2.h_2(28);
            int size = value.size();
            D.x_2 itemKey = new D.x_2(keySelector, 26, value);
            ItemKeyLambda itemKeyLambda = new ItemKeyLambda(2, value);
            LazyItemContent itemContent = new LazyItemContent(value, this.config, this.content, this.dataState, this.selectionState, 0);
            lazyListScope.B(size, itemKey, itemKeyLambda, new U.a_2(-632812321, itemContent, true));
        }
        return a2.A_2.a;
    }
}

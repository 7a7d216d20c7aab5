/*
 * Fills a LazyColumn with the agenda screen's entries in a fixed order: a day header, month
 * navigation, a notes section, an optional day row, a settings entry, an extra entry when there
 * are no appointments, and then one entry per appointment. The dayState holder is shared by the
 * header and the month navigation. The items state drives both the empty-list entry and the
 * per-item rows.
 */
package app.ui;

import java.util.List;

public final class LazyListContent implements n2.c_2 {
    public final boolean expanded;
    public final n2.a_2 headerAction;
    public final M.d0_2 dayState;
    public final M.d0_2 headerState;
    public final AssistantViewModel viewModel;
    public final float spacing;
    public final int firstCount;
    public final int secondCount;
    public final int thirdCount;
    public final int fourthCount;
    public final int fifthCount;
    public final M.d0_2 statsState;
    public final n2.c_2 onItemAction;
    public final M.d0_2 itemsState;
    public final M.d0_2 delayMillis;
    public final M.d0_2 pulsingInputBar;

    /**
     * Arguments map one to one onto the fields in declaration order; d0Var5 is the delay state and
     * d0Var6 the pulsing input bar state.
     */
    public LazyListContent(boolean z2, n2.a_2 function0, M.d0_2 d0Var, M.d0_2 d0Var2, AssistantViewModel assistantViewModel, float f2, int i2, int i3, int i4, int i5, int i6, M.d0_2 d0Var3, n2.c_2 function1, M.d0_2 d0Var4, M.d0_2 d0Var5, M.d0_2 d0Var6) {
        this.expanded = z2;
        this.headerAction = function0;
        this.dayState = d0Var;
        this.headerState = d0Var2;
        this.viewModel = assistantViewModel;
        this.spacing = f2;
        this.firstCount = i2;
        this.secondCount = i3;
        this.thirdCount = i4;
        this.fourthCount = i5;
        this.fifthCount = i6;
        this.statsState = d0Var3;
        this.onItemAction = function1;
        this.itemsState = d0Var4;
        this.delayMillis = d0Var5;
        this.pulsingInputBar = d0Var6;
    }

    @Override
    public final Object i(Object obj) {
        t.i_2 LazyColumn = (t.i_2) obj;
        o2.i_2.f(LazyColumn, "$this$LazyColumn");
        M.d0_2 d0Var = this.dayState;
        M.d0_2 d0Var2 = this.headerState;
        n2.a_2 function0 = this.headerAction;
        boolean z2 = this.expanded;
        AgendaDayHeader agendaDayHeader = new AgendaDayHeader(function0, z2, d0Var, d0Var2);
        t.i_2.A(LazyColumn, null, new U.a_2(-1107782674, agendaDayHeader, true), 3);
        AssistantViewModel assistantViewModel = this.viewModel;
        MonthNavigation monthNavigation = new MonthNavigation(assistantViewModel, d0Var, 0);
        t.i_2.A(LazyColumn, null, new U.a_2(375046615, monthNavigation, true), 3);
        int i6 = this.fifthCount;
        M.d0_2 d0Var3 = this.statsState;
        float f2 = this.spacing;
        int i2 = this.firstCount;
        int i3 = this.secondCount;
        int i4 = this.thirdCount;
        int i5 = this.fourthCount;
        // The five counts, spacing and statsState go only to the notes section entry.
        NotesSectionLambda notesSectionLambda = new NotesSectionLambda(assistantViewModel, f2, i2, i3, i4, i5, i6, d0Var3);
        t.i_2.A(LazyColumn, null, new U.a_2(-17952330, notesSectionLambda, true), 3);
        M.V0_2 itemsState = this.itemsState;
        n2.c_2 function1 = this.onItemAction;
        M.d0_2 d0Var5 = this.delayMillis;
        M.d0_2 d0Var6 = this.pulsingInputBar;
        // The day row entry is added only when expanded is true; DayRowLambda receives the item
        // callback, the items state and both timing states.
        if (z2) {
            DayRowLambda dayRowLambda = new DayRowLambda(function1, itemsState, d0Var5, d0Var6, 1);
            t.i_2.A(LazyColumn, null, new U.a_2(-2911437, dayRowLambda, true), 3);
        }
        // settingsLambda4 is added on every call, while settingsLambda5 only appears when the
        // current appointment list is empty.
        t.i_2.A(LazyColumn, null, SettingsComposables.settingsLambda4, 3);
        if (((List) itemsState.getValue()).isEmpty()) {
            t.i_2.A(LazyColumn, null, SettingsComposables.settingsLambda5, 3);
        }
        // The list is read once here, and that same instance feeds the size, keys, content types
        // and row content, so the count and the rows agree within this call.
        List list = (List) itemsState.getValue();
        K2.h_2 keyFactory = new K2.h_2(29);
        int size = list.size();
        D.x_2 keys = new D.x_2(keyFactory, 27, list);
        ItemKeyLambda contentTypes = new ItemKeyLambda(3, list);
        // Kind 1 of LazyItemContent; d0Var6 goes to its listState parameter and d0Var5 to
        // longState, matching the order that class stores them.
        LazyItemContent lazyItemContent = new LazyItemContent(list, assistantViewModel, function1, d0Var6, d0Var5, 1);
        LazyColumn.B(size, keys, contentTypes, new U.a_2(-632812321, lazyItemContent, true));
        return a2.A_2.a;
    }
}

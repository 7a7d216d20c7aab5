/*
 * Renders one row of a lazy list of appointments. Given the item scope, index, composer and
 * changed bits, it looks up the appointment at that index and hands it to AgendaUi.TaskSection. It
 * passes along the view model, the current values of two state holders and the item callback. Both
 * kind branches are identical apart from the group key passed to T.
 */
package app.ui;

import app.agenda.AgendaUi;
import app.backup.Appointment;

import java.util.List;

public final class LazyItemContent extends o2.j_2 implements n2.g_2 {
    public final int kind;
    public final M.d0_2 $delayMillis;
    public final n2.c_2 $helperUpload;
    public final List<Appointment> $items;
    public final AssistantViewModel $interaction;
    public final M.d0_2 $pulsingInputBar;

    /**
     * listState is stored in $pulsingInputBar and longState in $delayMillis; callers must keep
     * this order, since TaskSection receives the first value cast to a List and the second read as
     * a long.
     */
    public LazyItemContent(List list, AssistantViewModel assistantViewModel, n2.c_2 function1, M.d0_2 listState, M.d0_2 longState, int kind) {
        super(4);
        this.kind = kind;
        this.$items = list;
        this.$interaction = assistantViewModel;
        this.$helperUpload = function1;
        this.$pulsingInputBar = listState;
        this.$delayMillis = longState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                M.p_2 composer = (M.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                // Bits 2 and 4 record the scope check and bits 16 and 32 the index check; each
                // group is filled in only when the caller left it at zero.
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                // Example: changed 146 = 128|16|2 with bit 1 clear matches the mask 147, so the
                // row is skipped if A() also returns true; changed 20 (f gave 4, d gave 16) gives
                // 20 & 147 = 16 and the row renders.
                if ((changed & 147) == 146 && composer.A()) {
                    composer.O();
                } else {
                    Appointment item = this.$items.get(index);
                    composer.T(796688723);
                    AgendaUi.TaskSection(item, this.$interaction, (List) this.$pulsingInputBar.getValue(), ((Number) this.$delayMillis.getValue()).longValue(), this.$helperUpload, false, composer, 0);
                    composer.p(false);
                }
                return a2.A_2.a;
            default:
                androidx.compose.foundation.lazy.LazyItemScope itemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                M.p_2 composer2 = (M.p_2) obj3;
                int changed2 = ((Number) obj4).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.f(itemScope2) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.d(index2) ? 32 : 16;
                }
                if ((changed2 & 147) == 146 && composer2.A()) {
                    composer2.O();
                } else {
                    Appointment item2 = this.$items.get(index2);
                    composer2.T(-2134834421);
                    AgendaUi.TaskSection(item2, this.$interaction, (List) this.$pulsingInputBar.getValue(), ((Number) this.$delayMillis.getValue()).longValue(), this.$helperUpload, false, composer2, 0);
                    composer2.p(false);
                }
                return a2.A_2.a;
        }
    }
}

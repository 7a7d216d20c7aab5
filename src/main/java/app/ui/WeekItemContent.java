/* The item content of the agenda's lists (EntryListBuilder 0, ScheduleListContent's month list 1,
 * WeekListBuilder 2): each index an appointment card (AgendaUi.TaskSection), dated in the month list. */
package app.ui;

import app.agenda.AgendaUi;
import app.backup.Appointment;

import java.util.List;

/**
 * One row of the agenda's lists: the appointment at the item's index drawn by AgendaUi.TaskSection
 * with the view model, categories, current time and click callback the list builder was given.
 */
public final class WeekItemContent implements n2.g_2 {
    public final int kind;
    public final List items;
    public final AppViewModel config;
    public final List entries;
    public final long colorValue;
    public final n2.c_2 content;

    public WeekItemContent(List items, AppViewModel config, List entries, long colorValue, n2.c_2 content) {
        this(items, config, entries, colorValue, content, 2);
    }

    public WeekItemContent(List items, AppViewModel config, List entries, long colorValue, n2.c_2 content, int kind) {
        this.kind = kind;
        this.items = items;
        this.config = config;
        this.entries = entries;
        this.colorValue = colorValue;
        this.content = content;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        M.p_2 composer = (M.p_2) obj3;
        int changed = ((Number) obj4).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.f(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        if ((changed & 147) == 146 && composer.A()) {
            composer.O();
        } else {
            Appointment item = (Appointment) this.items.get(index);
            composer.T(796688723);
            AgendaUi.TaskSection(item, this.config, this.entries, this.colorValue, this.content, this.kind == 1, composer, 0);
            composer.p(false);
        }
        return a2.A_2.a;
    }
}

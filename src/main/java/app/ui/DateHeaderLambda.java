/*
 * Draws a date in one of three places, chosen by id. Id 0 fills a lazy-list item with an
 * upper-case label of the long form of date. Id 1 fills an OutlinedButton row with an icon, a
 * spacer from c_2.p(6) and the short date text. Any other id fills an item with the long form, a
 * middle dot and the year. f casts its three arguments to the scope, the composer and an int of
 * flags, and every branch returns a2.A_2.a.
 */
package app.ui;

import app.calendar.JarvisUtils;
import app.calendar.time.PtDates;
import J.i5;

import java.time.LocalDate;

public final class DateHeaderLambda implements n2.f_2 {
    /**
     * Only 0 and 1 have their own branches; every other value, negative ones included, takes the
     * default branch.
     */
    public final int id;
    public final LocalDate date;

    public DateHeaderLambda(LocalDate date, int id) {
        this.id = id;
        this.date = date;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        a2.A_2 unit = a2.A_2.a;
        LocalDate date = this.date;
        switch (id) {
            case 0: {
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                M.p_2 composer = (M.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                o2.i_2.f(itemScope, "$this$item");
                // The body is skipped only when the flags have the 16 bit set, the 1 bit clear and
                // composer.A() returns true: 16 gives 16 & 17 = 16 and may skip, while 17 gives 17
                // and always draws.
                if ((intValue & 17) == 16 && composer.A()) {
                    composer.O();
                }
                else {
                    PtDates ptDates = PtDates.INSTANCE;
                    JarvisUtils.renderUppercaseLabel(PtDates.formatLongDate(date), null, composer, 0, 2);
                }
                return unit;
            }
            case 1: {
                s.g0_2 rowScope = (s.g0_2) obj;
                M.p_2 composer = (M.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                o2.i_2.f(rowScope, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.A()) {
                    composer.O();
                }
                else {
                    J.n2_2.a(JarvisUtils.dateIcon(), null, null, 0L, composer, 48, 12);
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(6));
                    PtDates ptDates = PtDates.INSTANCE;
                    o2.i_2.c(date);
                    i5.b(PtDates.formatDate(date), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 131070);
                }
                return unit;
            }
            default: {
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                M.p_2 composer = (M.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                o2.i_2.f(itemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.A()) {
                    composer.O();
                }
                else {
                    PtDates ptDates = PtDates.INSTANCE;
                    o2.i_2.c(date);
                    // getYear() is called on date directly, so date must be non-null for this id.
                    // The label is the long date, a space, a middle dot, a space and the year
                    // number, and the modifier comes from a_2.k with 8 as its third argument.
                    JarvisUtils.renderUppercaseLabel(PtDates.formatLongDate(date) + " \u00b7 " + date.getYear(),
                            androidx.compose.foundation.layout.a_2.k(Y.n_2.a, 0.0F, 8, 0.0F, 0.0F, 13), composer, 48, 0);
                }
                return unit;
            }
        }
    }
}

/*
 * Emits small label pieces chosen by mode. Mode 0 shows the category name as text, and mode 3
 * shows the weekday's short display name in the pt-BR locale. Any other mode calls s.p_2.a with a
 * modifier built from the value 10, the category's color and y.e_2.a. Each branch reads only one
 * of item and day, so the constructor must match the mode: the category constructor leaves day
 * null, and the weekday constructor leaves item null.
 */
package app.ui;

import J.i5;

import app.backup.Category;

/* Mode 0 shows the category name, other modes a small dot in the category color. */
public final class LabelContent implements n2.e_2 {
    public final int mode;
    public final Category item;
    /** The weekday of a weekday chip's label (mode 3), null for a category. */
    public final java.time.DayOfWeek day;

    /** A weekday chip's label (RepeatSettingsCard): the day's short Portuguese name. */
    public LabelContent(int mode, java.time.DayOfWeek day) {
        this.mode = mode;
        this.item = null;
        this.day = day;
    }

    public LabelContent(Category category, int i) {
        this.mode = i;
        this.item = category;
        this.day = null;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int i = this.mode;
        Category category = this.item;
        switch (i) {
            case 0:
                M.p_2 composer = (M.p_2) obj;
                // When the low two bits of the flag word equal 2 and composer.A() returns true,
                // composer.O() runs instead of emitting the text; the other branches use the same
                // guard.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b(category.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return a2.A_2.a;
            case 3:
                M.p_2 composer3 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.A()) {
                    composer3.O();
                } else {
                    // Builds a new pt-BR Locale on each pass. With TextStyle.SHORT the day's
                    // abbreviated form is used rather than its full name.
                    i5.b(this.day.getDisplayName(java.time.format.TextStyle.SHORT, new java.util.Locale("pt", "BR")), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return a2.A_2.a;
            default:
                M.p_2 composer2 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                    composer2.O();
                } else {
                    // Reads only the category's color and never touches day, so this branch needs
                    // an object built with the category constructor.
                    s.p_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.l(Y.n_2.a, 10), f0.M_2.c(category.color), y.e_2.a), composer2, 0);
                }
                return a2.A_2.a;
        }
    }
}

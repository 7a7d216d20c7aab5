/*
 * Fills a table, once when the class loads, with one slot per EntryKind constant. The first four
 * slots get 1 to 4, so a switch can turn a position in that order into a case label. Any slot past
 * the fourth stays 0.
 */
package app.ui;

import app.backup.EntryKind;

/** Ordinal lookup table used by switches over {@link EntryKind}. */
public abstract class EnumOrdinalMap {
    public static final int[] $SwitchMap$app$backup$EntryKind;

    static {
        int[] table = new int[EntryKind.values().length];
        try {
            table[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$backup$EntryKind = table;
    }
}

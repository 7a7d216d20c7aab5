package app.ui;

import J.i5;

/*
 * The button labels that MainTokenKeys wraps under ThemeSlots' names (the shrinker's lambda class
 * of six button contents). SPACING is the text button that closes the voice input row
 * (CalendarContentSlots kind 4: it sets the row's flag to false); the other five have no reader.
 */
public final class ThemeSlots implements n2.f_2 {
    public final String label;
    public static final ThemeSlots ROOT = new ThemeSlots("Início");
    public static final ThemeSlots SHAPE = new ThemeSlots("Forma");
    public static final ThemeSlots SPACING = new ThemeSlots("Fechar");
    public static final ThemeSlots ELEVATION = new ThemeSlots("Elevação");
    public static final ThemeSlots TYPOGRAPHY = new ThemeSlots("Texto");
    public static final ThemeSlots MOTION = new ThemeSlots("Animação");

    public ThemeSlots(String label) {
        this.label = label;
    }

    @Override
    public final Object f(Object scopeObj, Object composerObj, Object changedObj) {
        M.p_2 composer = (M.p_2) composerObj;
        if ((((Number) changedObj).intValue() & 17) != 16 || !composer.A()) {
            i5.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.O();
        }
        return a2.A_2.a;
    }
}

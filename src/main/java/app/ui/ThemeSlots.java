package app.ui;

/*
 * The button labels that MainTokenKeys wraps under ThemeSlots' names (the shrinker's lambda class
 * of six button contents). SPACING is the text button that closes the voice input row
 * (CalendarContentSlots kind 4: it sets the row's flag to false); the other five have no reader.
 */
public final class ThemeSlots extends TextContent {
    public static final ThemeSlots ROOT = new ThemeSlots("Início");
    public static final ThemeSlots SHAPE = new ThemeSlots("Forma");
    public static final ThemeSlots SPACING = new ThemeSlots("Fechar");
    public static final ThemeSlots ELEVATION = new ThemeSlots("Elevação");
    public static final ThemeSlots TYPOGRAPHY = new ThemeSlots("Texto");
    public static final ThemeSlots MOTION = new ThemeSlots("Animação");

    public ThemeSlots(String label) {
        super(label, 0);
    }
}

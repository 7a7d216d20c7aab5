package app.ui;

/*
 * The contents that SettingsComposables and BackupComposables wrap under ComposableRefs' names (the
 * shrinker's lambda class): settingsFourthItem heads the home list's appointments and
 * settingsFifthItem stands in for them when there are none (LazyListContent); the others have no
 * reader and show their labels.
 */
public final class ComposableRefs extends TextContent {
    public static final ComposableRefs settingsFirstItem = new ComposableRefs("Configurações");
    public static final ComposableRefs settingsFourthItem = new ComposableRefs("Compromissos");
    public static final ComposableRefs settingsFifthItem = new ComposableRefs("Nenhum compromisso");
    public static final ComposableRefs settingsLastItem = new ComposableRefs("Sobre");
    public static final ComposableRefs backupExportItem = new ComposableRefs("Exportar");

    public ComposableRefs(String label) {
        super(label, 0);
    }
}

package app.ui;

import J.i5;

/*
 * The contents that SettingsComposables and BackupComposables wrap under ComposableRefs' names (the
 * shrinker's lambda class): settingsFourthItem heads the home list's appointments and
 * settingsFifthItem stands in for them when there are none (LazyListContent); the others have no
 * reader and show their labels.
 */
public final class ComposableRefs implements n2.f_2 {
    public final String label;
    public static final ComposableRefs settingsFirstItem = new ComposableRefs("Configurações");
    public static final ComposableRefs settingsFourthItem = new ComposableRefs("Compromissos");
    public static final ComposableRefs settingsFifthItem = new ComposableRefs("Nenhum compromisso");
    public static final ComposableRefs settingsLastItem = new ComposableRefs("Sobre");
    public static final ComposableRefs backupExportItem = new ComposableRefs("Exportar");

    public ComposableRefs(String label) {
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

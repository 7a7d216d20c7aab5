package app.ui;

import J.i5;

/*
 * The button labels that ComposableLambdas wraps under MoreDialogActions' names (the shrinker's
 * lambda class of four button contents): topContent clears the repeat's end date
 * (RepeatSettingsCard), leftContent adds the category typed in the categories dialog
 * (SettingsContent); bottomContent and rightContent have no reader.
 */
public final class MoreDialogActions implements n2.f_2 {
    public final String label;
    public static final MoreDialogActions topContent = new MoreDialogActions("Limpar");
    public static final MoreDialogActions leftContent = new MoreDialogActions("Adicionar");
    public static final MoreDialogActions bottomContent = new MoreDialogActions("Fechar");
    public static final MoreDialogActions rightContent = new MoreDialogActions("Cancelar");

    public MoreDialogActions(String label) {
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

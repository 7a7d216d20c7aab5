package app.ui;

/*
 * The button labels that ComposableLambdas wraps under MoreDialogActions' names (the shrinker's
 * lambda class of four button contents): topContent clears the repeat's end date
 * (RepeatSettingsCard), leftContent adds the category typed in the categories dialog
 * (SettingsContent); bottomContent and rightContent have no reader.
 */
public final class MoreDialogActions extends TextContent {
    public static final MoreDialogActions topContent = new MoreDialogActions("Limpar");
    public static final MoreDialogActions leftContent = new MoreDialogActions("Adicionar");
    public static final MoreDialogActions bottomContent = new MoreDialogActions("Fechar");
    public static final MoreDialogActions rightContent = new MoreDialogActions("Cancelar");

    public MoreDialogActions(String label) {
        super(label, 0);
    }
}

/*
 * Creates four shared lambda wrappers once, when the class is initialized. Each pairs a fixed
 * integer key with a DialogActions or ComposableRefs singleton and passes false, and callers read
 * them through the static fields.
 */
package app.ui;

public abstract class BackupComposables {
    public static final U.a_2 searchHintLambda;
    public static final U.a_2 backupListLambda;
    public static final U.a_2 importLambda;
    public static final U.a_2 exportLambda;

    static {
        DialogActions dialogActions = DialogActions.searchHint;
        searchHintLambda = new U.a_2(-542885539, dialogActions, false);
        backupListLambda = new U.a_2(711896478, DialogActions.searchAction, false);
        importLambda = new U.a_2(-1984020009, DialogActions.clearButton, false);
        ComposableRefs composableRefs = ComposableRefs.backupExportItem;
        exportLambda = new U.a_2(753514215, composableRefs, false);
    }
}

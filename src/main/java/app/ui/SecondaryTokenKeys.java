/*
 * Builds six more U.a_2 keys once at class initialization, each from an int and a DialogActions or
 * ButtonContent constant, with false throughout.
 */
package app.ui;

public abstract class SecondaryTokenKeys {
    public static final U.a_2 cardKey;
    public static final U.a_2 dialogKey;
    public static final U.a_2 menuKey;
    public static final U.a_2 rowKey;
    public static final U.a_2 sheetKey;
    public static final U.a_2 snackKey;

    static {
        DialogActions commandLabel = DialogActions.commandLabel;
        rowKey = new U.a_2(678109105, commandLabel, false);
        ButtonContent undo = ButtonContent.undoButton;
        cardKey = new U.a_2(-1166193015, undo, false);
        ButtonContent confirm = ButtonContent.confirmButton;
        sheetKey = new U.a_2(1621719558, confirm, false);
        // content is reused for four constants, and each key is built before the next
        // reassignment, so reordering these lines would change which constant a key wraps.
        ButtonContent content = ButtonContent.interpretButton;
        dialogKey = new U.a_2(-1246212190, content, false);
        content = ButtonContent.reviewButton;
        snackKey = new U.a_2(908749793, content, false);
        content = ButtonContent.saveButton;
        menuKey = new U.a_2(-411019169, content, false);
    }
}

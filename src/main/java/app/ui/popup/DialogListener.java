/* The dialog's back-press callback (kind 1, the one ComposeDialog registers): the dialog is dismissed
 * when its state allows dismissing on back. */
package app.ui.popup;

public final class DialogListener extends o2.j_2 implements n2.c_2 {
    public final ComposeDialog dialog;
    public final int kind;

    public DialogListener(ComposeDialog dialog, int kind) {
        super(1);
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object i(Object callback) {
        if (this.dialog.dialogState.dismissOnBackPress) {
            this.dialog.onDismiss.a();
        }
        return a2.A_2.a;
    }
}

/* The appointment editor's top-bar contents (EditorTopBarContent): the back arrow and "Salvar". */
package app.ui;

public abstract class EditorComposables {
    public static final U.a_2 backButtonContent = new U.a_2(-1315970001, DialogActions.previousButton, false);
    public static final U.a_2 saveButtonContent = new U.a_2(-1315970002, ButtonContent.saveButton, false);
}

/* The category chips' fixed labels (SelectionContent): "Nenhuma" (no category) and "Nova" (add). */
package app.ui;

public abstract class HomeComposables {
    public static final U.a_2 allLabel = new U.a_2(1993910001, DialogActions.noneLabel, false);
    public static final U.a_2 addLabel = new U.a_2(1993921001, DialogActions.newLabel, false);
}

/*
 * Builds two shared lambda wrappers at class initialization, pairing fixed keys with the
 * DialogActions previousButton and nextButton singletons.
 */
package app.ui;

public abstract class HistoryComposables {
    public static final U.a_2 historyLambda1;
    public static final U.a_2 historyLambda2;

    static {
        DialogActions dialogActions = DialogActions.previousButton;
        historyLambda1 = new U.a_2(1953937758, dialogActions, false);
        historyLambda2 = new U.a_2(-1535311225, DialogActions.nextButton, false);
    }
}

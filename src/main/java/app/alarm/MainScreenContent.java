/*
 * Draws the main screen in two layers chosen by kind. Any kind other than 0 reads the theme name
 * from the activity's UI state and passes it through M.d_2.v. It gives the result to
 * JarvisTheme.AppTheme, wrapping a kind-0 copy for the same activity. Kind 0 reads the current UI
 * state and intent command from the activity and hands them, with a remembered callback, to z_2.e.
 */
package app.alarm;

import D1.z_2;

import app.ui.JarvisTheme;
import app.ui.MainUiState;

import a2.A_2;

import com.brimelix.assistant.MainActivity;

public final class MainScreenContent implements n2.e_2 {
    public final int kind;
    public final MainActivity activity;

    public MainScreenContent(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object h(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    M.p_2 composer = (M.p_2) composerObj;
                    // When the low two change bits equal 2 and composer.A() is true, drawing is
                    // skipped through composer.O().
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        MainActivity activity = this.activity;
                        MainUiState uiState = (MainUiState) activity.uiState.getValue();
                        IntentCmd command = (IntentCmd) activity.intentCmd.getValue();
                        composer.T(716779201);
                        // The D1.r_2 callback is rebuilt only when the activity differs from the
                        // last composition or nothing is stored yet, so z_2.e otherwise gets the
                        // same object.
                        boolean activityChanged = composer.h(activity);
                        Object callback = composer.J();
                        if (activityChanged || callback == M.l_2.a) {
                            callback = new D1.r_2(5, activity);
                            composer.d0(callback);
                        }
                        n2.a_2 onCommandHandled = (n2.a_2) callback;
                        composer.p(false);
                        z_2.e(uiState, command, onCommandHandled, composer, 0);
                    }
                    return A_2.a;
                }
            default:
                {
                    M.p_2 composer = (M.p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        MainActivity activity = this.activity;
                        JarvisTheme.AppTheme(
                                (String) M.d_2.v(((MainUiState) activity.uiState.getValue()).theme, composer)
                                        .getValue(),
                                U.f_2.b(-1539470312, new MainScreenContent(activity, 0), composer), composer, 48);
                    }
                    return A_2.a;
                }
        }
    }
}

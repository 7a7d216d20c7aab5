/*
 * Assembles one screen by wrapping four content lambdas with U.f_2.b and passing them, with a
 * fixed container color and all-zero insets, to X3.a. The main content is a ReminderContentLambda
 * of kind 0 over colors and viewModel. The other slots get BottomBarContent, ScheduleContent and
 * BackupScreenContent built from the stored fields.
 */
package app.ui;

import J.I4;
import J.X3;

import java.util.List;

public final class ReminderScreenContent implements n2.e_2 {
    public final boolean showDialog;
    public final List items;
    public final p1.E colors;
    public final M.d0_2 selected;
    public final I4 sheetState;
    public final String title;
    public final M.d0_2 reminderState;
    public final M.d0_2 alarmState;
    public final DateClickHandler viewModel;

    public ReminderScreenContent(boolean showDialog, List items, p1.E colors, M.d0_2 selected, I4 sheetState, String title, M.d0_2 reminderState, M.d0_2 alarmState, DateClickHandler viewModel) {
        this.showDialog = showDialog;
        this.items = items;
        this.colors = colors;
        this.selected = selected;
        this.sheetState = sheetState;
        this.title = title;
        this.reminderState = reminderState;
        this.alarmState = alarmState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        // The whole call is skipped through composer.O() only when changedArg & 3 equals 2 and
        // composer.A() is true; for example changed 2 can skip, while changed 0 or 3 always
        // rebuilds.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
            composer.O();
        } else {
            long containerColor = f0.v_2.f;
            s.z_2 insets = new s.z_2(0, 0, 0, 0);
            List list = this.items;
            M.d0_2 selectedState = this.selected;
            boolean dialogShown = this.showDialog;
            p1.E navigator = this.colors;
            U.a_2 bottomBar = U.f_2.b(-515894601, new BottomBarContent(dialogShown, list, navigator, selectedState), composer);
            U.a_2 snackbarHost = U.f_2.b(-908893546, new ScheduleContent(0, this.sheetState), composer);
            U.a_2 floatingAction = U.f_2.b(-1301892491, new BackupScreenContent(this.title, this.reminderState, this.alarmState, this.colors, this.viewModel), composer);
            // Kind 0 expects captured to be the p1.E and extra the DateClickHandler, which is the
            // order given here.
            U.a_2 content = U.f_2.b(1811223725, new ReminderContentLambda(navigator, 0, this.viewModel), composer);
            X3.a(null, null, bottomBar, snackbarHost, floatingAction, 0, containerColor, 0L, insets, content, composer, 806907264);
        }
        return a2.A_2.a;
    }
}

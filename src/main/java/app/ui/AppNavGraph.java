/*
 * Acts as a two-mode callback chosen by kind. With kind 0 it receives a graph builder and hands it
 * seven route strings, each paired with a destination object built over the same view model and
 * nav controller. With any other kind it receives a client name and fills a new meeting draft for
 * the next full hour. It stores that draft as the view model's overlay state, then opens the edit
 * screen.
 */
package app.ui;

import app.agenda.AgendaUi;
import app.backup.Draft;
import app.config.JsonConfig;
import java.time.LocalDateTime;
import java.util.List;

public final class AppNavGraph implements n2.c_2 {
    public final int kind;
    public final AssistantViewModel viewModel;
    public final p1.E navController;

    public AppNavGraph(int kind, AssistantViewModel viewModel, p1.E navController) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object i(Object arg) {
        // Every branch returns this unit value, so the callback's result carries no data.
        a2.A_2 unit = a2.A_2.a;
        switch (this.kind) {
            case 0:
                p1.B_2 builder = (p1.B_2) arg;
                o2.i_2.f(builder, "$this$NavHost");
                AssistantViewModel assistantViewModel = this.viewModel;
                p1.E nav = this.navController;
                NavGraphDestinations homeDestination = new NavGraphDestinations(0, assistantViewModel, nav);
                e1.d_2.e(builder, "home", null, new U.a_2(-1538462960, homeDestination, true), 254);
                NavGraphDestinations agendaDestination = new NavGraphDestinations(1, assistantViewModel, nav);
                e1.d_2.e(builder, "agenda", null, new U.a_2(-616822073, agendaDestination, true), 254);
                NavGraphDestinations historyDestination = new NavGraphDestinations(2, assistantViewModel, nav);
                e1.d_2.e(builder, "history", null, new U.a_2(-1681789304, historyDestination, true), 254);
                NavGraphDestinations clientsDestination = new NavGraphDestinations(3, assistantViewModel, nav);
                e1.d_2.e(builder, "clients", null, new U.a_2(1548210761, clientsDestination, true), 254);
                // Reports and settings use ScreenRoute with flags 0 and 1. The other five routes
                // use NavGraphDestinations with kinds 0 to 4.
                ScreenRoute reportsRoute = new ScreenRoute(assistantViewModel, 0);
                e1.d_2.e(builder, "reports", null, new U.a_2(483243530, reportsRoute, true), 254);
                ScreenRoute settingsRoute = new ScreenRoute(assistantViewModel, 1);
                e1.d_2.e(builder, "settings", null, new U.a_2(-581723701, settingsRoute, true), 254);
                // The id and date entries are passed only to the edit route below. The other six
                // routes pass null in that position.
                List arguments = b2.m_2.n0(new p1.e_2[]{p1.f_2.g("id", new JsonConfig(21)), p1.f_2.g("date", new JsonConfig(22))});
                NavGraphDestinations editDestination = new NavGraphDestinations(4, assistantViewModel, nav);
                e1.d_2.e(builder, "edit?id={id}&date={date}", arguments, new U.a_2(-1646690932, editDestination, true), 252);
                return unit;
            default:
                String name = (String) arg;
                o2.i_2.f(name, "n");
                String title = "Reuni\u00e3o com ".concat(name);
                // Next full hour from now
                LocalDateTime start = LocalDateTime.now().plusHours(1L).withMinute(0).withSecond(0).withNano(0);
                o2.i_2.e(start, "withNano(...)");
                AssistantViewModel model = this.viewModel;
                // With now at 14:37:12, start becomes 15:00:00. At exactly 14:00:00 it is also
                // 15:00:00, so the draft never starts in the current hour. The remaining Draft
                // fields are null or 0, except the reminders, which come from the preferences.
                Draft draft = new Draft(title, null, start, 0, model.preferences.getDefaultReminders(), null, 3821);
                model.overlayState.setValue(draft);
                AgendaUi.navigateToEdit(this.navController, model, null);
                return unit;
        }
    }
}

/*
 * Supplies the body of each navigation destination as one n2.g_2, chosen by kind: 0 TaskSummary, 1
 * AgendaScreen, 2 HistoryScreen, 3 the client screen, and any other value the event editor sheet.
 * Every branch casts its four arguments, builds the callbacks the screen needs and then calls the
 * screen with the view model. Callbacks are kept in the composer between calls. Each one is
 * rebuilt only when h reports a change in navController or viewModel, or when J() returns the
 * M.l_2.a marker, and is then stored again with d0.
 */
package app.ui;

import android.os.BaseBundle;

import app.agenda.AgendaUi;
import app.agenda.ui.AgendaUiUtils;
import app.calendar.editor.EventEditorSupport;
import app.ui.screens.UiHelpers;

import java.time.LocalDate;

/**
 * Shared navigation callbacks for the app scaffold destinations.
 */
public final class NavGraphDestinations implements n2.g_2 {
    public final MainViewModel viewModel;

    public final p1.E navController;

    /**
     * Fixed at construction and read on each d call; values above 3 or below 0 fall through to the
     * editor branch.
     */
    public final int kind;

    public NavGraphDestinations(int kind, MainViewModel viewModel, p1.E navController) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object d(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        // Each T(key) is closed by a matching p(false) before the next group starts, and each
        // group has its own integer key. Keep them paired and in this order when adding or moving
        // a callback.
        switch (this.kind) {
            case 0: {
                l.h_2 scope = (l.h_2)scopeArg;
                p1.l_2 entry = (p1.l_2)entryArg;
                M.p_2 composer = (M.p_2)composerArg;
                ((Number)changedArg).intValue();
                o2.i_2.f(scope, "$this$composable");
                o2.i_2.f(entry, "it");
                composer.T(1595663482);
                boolean navChanged = composer.h(this.navController);
                boolean modelChanged = composer.h(this.viewModel);
                Object remembered = composer.J();
                M.X_2 empty = M.l_2.a;
                // The marker check means the first call always builds the handler. Later calls
                // reuse the stored one unless h reports that navController or viewModel changed.
                if (modelChanged | navChanged || remembered == empty) {
                    remembered = new OpenEditHandler(0, this.viewModel, this.navController);
                    composer.d0(remembered);
                }

                o2.g_2 reference = (o2.g_2)remembered;
                composer.p(false);
                n2.c_2 onEdit = (n2.c_2)reference;
                composer.T(1595664262);
                navChanged = composer.h(this.navController);
                remembered = composer.J();
                // NavigationCallback depends only on navController, so only a change to it, or the
                // empty marker, rebuilds it. The int passed is 0 here, 1 and 2 in the next two
                // branches and 3 in the editor branch.
                if (navChanged || remembered == empty) {
                    remembered = new NavigationCallback(this.navController, 0);
                    composer.d0(remembered);
                }

                n2.a_2 onNavigate = (n2.a_2)remembered;
                composer.p(false);
                AgendaUi.TaskSummary(this.viewModel, onEdit, onNavigate, composer, 0);
                return a2.A_2.a;
            }
            case 1: {
                l.h_2 scope = (l.h_2)scopeArg;
                p1.l_2 entry = (p1.l_2)entryArg;
                M.p_2 composer = (M.p_2)composerArg;
                ((Number)changedArg).intValue();
                o2.i_2.f(scope, "$this$composable");
                o2.i_2.f(entry, "it");
                composer.T(1595667866);
                boolean navChanged = composer.h(this.navController);
                boolean modelChanged = composer.h(this.viewModel);
                Object remembered = composer.J();
                M.X_2 empty = M.l_2.a;
                if (navChanged | modelChanged || remembered == empty) {
                    remembered = new OpenEditHandler(1, this.viewModel, this.navController);
                    composer.d0(remembered);
                }

                o2.g_2 reference = (o2.g_2)remembered;
                composer.p(false);
                n2.c_2 onEdit = (n2.c_2)reference;
                composer.T(1595668678);
                navChanged = composer.h(this.navController);
                remembered = composer.J();
                if (navChanged || remembered == empty) {
                    remembered = new NavigationCallback(this.navController, 1);
                    composer.d0(remembered);
                }

                n2.a_2 onNavigate = (n2.a_2)remembered;
                composer.p(false);
                AgendaUiUtils.AgendaScreen(this.viewModel, onEdit, onNavigate, composer, 0);
                return a2.A_2.a;
            }
            case 2: {
                l.h_2 scope = (l.h_2)scopeArg;
                p1.l_2 entry = (p1.l_2)entryArg;
                M.p_2 composer = (M.p_2)composerArg;
                ((Number)changedArg).intValue();
                o2.i_2.f(scope, "$this$composable");
                o2.i_2.f(entry, "it");
                composer.T(1595672346);
                boolean navChanged = composer.h(this.navController);
                boolean modelChanged = composer.h(this.viewModel);
                Object remembered = composer.J();
                M.X_2 empty = M.l_2.a;
                if (navChanged | modelChanged || remembered == empty) {
                    remembered = new OpenEditHandler(2, this.viewModel, this.navController);
                    composer.d0(remembered);
                }

                o2.g_2 reference = (o2.g_2)remembered;
                composer.p(false);
                n2.c_2 onEdit = (n2.c_2)reference;
                composer.T(1595673030);
                navChanged = composer.h(this.navController);
                remembered = composer.J();
                if (navChanged || remembered == empty) {
                    remembered = new NavigationCallback(this.navController, 2);
                    composer.d0(remembered);
                }

                n2.a_2 onNavigate = (n2.a_2)remembered;
                composer.p(false);
                // HistoryScreen takes its arguments in another order: a leading 0, the composer,
                // then the view model, onNavigate, onEdit and a trailing false.
                AgendaUiUtils.HistoryScreen(0, composer, this.viewModel, onNavigate, onEdit, false);
                return a2.A_2.a;
            }
            case 3: {
                l.h_2 scope = (l.h_2)scopeArg;
                p1.l_2 entry = (p1.l_2)entryArg;
                M.p_2 composer = (M.p_2)composerArg;
                ((Number)changedArg).intValue();
                o2.i_2.f(scope, "$this$composable");
                o2.i_2.f(entry, "it");
                composer.T(1595676318);
                boolean modelChanged = composer.h(this.viewModel);
                boolean navChanged = composer.h(this.navController);
                Object remembered = composer.J();
                M.X_2 empty = M.l_2.a;
                if (modelChanged | navChanged || remembered == empty) {
                    // This branch builds no NavigationCallback; the client screen gets an
                    // EditCallback of kind 1 as its first callback and an OpenEditHandler as its
                    // second.
                    remembered = new EditCallback(1, this.viewModel, this.navController);
                    composer.d0(remembered);
                }

                n2.c_2 onSelect = (n2.c_2)remembered;
                composer.p(false);
                composer.T(1595683066);
                // The non-short-circuit | evaluates both h calls every time, as the separate
                // booleans do in the other groups.
                boolean changed = composer.h(this.navController) | composer.h(this.viewModel);
                remembered = composer.J();
                if (changed || remembered == empty) {
                    remembered = new OpenEditHandler(3, this.viewModel, this.navController);
                    composer.d0(remembered);
                }

                o2.g_2 reference = (o2.g_2)remembered;
                composer.p(false);
                UiHelpers.showClientScreen(this.viewModel, onSelect, (n2.c_2)reference, composer, 0);
                return a2.A_2.a;
            }
        }

        l.h_2 scope = (l.h_2)scopeArg;
        p1.l_2 entry = (p1.l_2)entryArg;
        M.p_2 composer = (M.p_2)composerArg;
        ((Number)changedArg).intValue();
        o2.i_2.f(scope, "$this$composable");
        o2.i_2.f(entry, "be");
        // A missing id key reads as 0 under BaseBundle.getLong, so an entry with arguments but no
        // id gets id 0, not null. Null comes only from a negative value or from absent arguments:
        // id 42 gives 42, id -1 gives null.
        BaseBundle arguments = entry.g();
        Long noId = null;
        Long id;
        if (arguments != null) {
            long idValue = arguments.getLong("id");
            id = idValue;
            // Negative ids stand for a new, unsaved entry.
            if (idValue < 0L) {
                id = noId;
            }
        } else {
            id = noId;
        }

        arguments = entry.g();
        long epochDay;
        if (arguments != null) {
            // The date argument is an epoch-day count. A missing key reads as 0, epoch day 0,
            // while absent arguments fall back to today; a value from today.toEpochDay() comes
            // back as the same LocalDate.
            epochDay = arguments.getLong("date");
        } else {
            LocalDate today = LocalDate.now();
            epochDay = today.toEpochDay();
        }

        LocalDate date = LocalDate.ofEpochDay(epochDay);
        o2.i_2.e(date, "ofEpochDay(...)");
        composer.T(1595701350);
        boolean navChanged = composer.h(this.navController);
        Object remembered = composer.J();
        if (navChanged || remembered == M.l_2.a) {
            remembered = new NavigationCallback(this.navController, 3);
            composer.d0(remembered);
        }

        n2.a_2 onNavigate = (n2.a_2)remembered;
        composer.p(false);
        // The editor receives null for a new entry and always a non-null date.
        EventEditorSupport.EventEditorSheet(this.viewModel, id, date, onNavigate, composer, 0);
        return a2.A_2.a;
    }
}

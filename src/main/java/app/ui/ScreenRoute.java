/*
 * Supplies two destination bodies as one n2.g_2: kind 0 shows ReportUtils.ReportScreen and every
 * other kind shows the settings screen, both with the stored view model.
 */
package app.ui;

import app.report.ReportUtils;
import app.ui.screens.UiHelpers;

/**
 * Shared navigation callbacks for the app scaffold destinations.
 */
public final class ScreenRoute implements n2.g_2 {
   public final int kind;

   public final MainViewModel viewModel;

   public ScreenRoute(MainViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object d(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
      switch(this.kind) {
         case 0: {
            l.h_2 scope = (l.h_2)scopeArg;
            p1.l_2 entry = (p1.l_2)entryArg;
            M.p_2 composer = (M.p_2)composerArg;
            ((Number)changedArg).intValue();
            o2.i_2.f(scope, "$this$composable");
            o2.i_2.f(entry, "it");
            // The incoming changedArg is only unboxed; the screen always gets 0.
            ReportUtils.ReportScreen(this.viewModel, composer, 0);
            return a2.A_2.a;
         }
         default: {
            l.h_2 scope = (l.h_2)scopeArg;
            p1.l_2 entry = (p1.l_2)entryArg;
            M.p_2 composer = (M.p_2)composerArg;
            ((Number)changedArg).intValue();
            o2.i_2.f(scope, "$this$composable");
            o2.i_2.f(entry, "it");
            MainViewModel model = this.viewModel;
            // Null fills the second parameter. This branch serves every kind other than 0, such as
            // 1 or 5.
            UiHelpers.showSettingsScreen(model, null, composer, 0);
            return a2.A_2.a;
         }
      }
   }
}

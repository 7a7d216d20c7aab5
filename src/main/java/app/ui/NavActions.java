/*
 * A zero-argument action whose kind picks the call. Kinds 0 and 1 call j on the nav controller
 * with "history" and a new JsonConfig of 23 or 24. Kind 2 and any other kind call m() with no
 * arguments.
 */
package app.ui;

import app.config.JsonConfig;

public final class NavActions implements n2.a_2 {
    public final int kind;
    public final p1.E navController;

    public NavActions(p1.E navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object a() {
        a2.A_2 unit = a2.A_2.a;
        switch (this.kind) {
            case 0:
                this.navController.j("history", new JsonConfig(23));
                return unit;
            case 1:
                this.navController.j("history", new JsonConfig(24));
                return unit;
            case 2:
                this.navController.m();
                return unit;
            default:
                this.navController.m();
                return unit;
        }
    }
}

/*
 * Runs as a no-argument action that first sets a boolean state to false and then invokes the
 * wrapped action, returning a2.A_2.a. Ids 0, 1 and any other run the same two steps in the same
 * order, so the state is already false when action runs.
 */
package app.ui;

import app.calendar.JarvisUtils;

public final class DismissThenAction implements n2.a_2 {
    public final int id;
    public final n2.a_2 action;
    public final M.d0_2 state;

    public DismissThenAction(n2.a_2 function0, M.d0_2 s, int i) {
        this.id = i;
        this
                .action = function0;
        this
                .state = s;
    }

    @Override
    public final Object a() {
        a2.A_2 unit = a2.A_2.a;
        n2.a_2 function0 = this.action;
        M.d0_2 state = this.state;
        switch (this.id) {
        case 0:
            JarvisUtils.setBooleanState(state, false);
            function0.a();
            break;
        case 1:
            JarvisUtils.setBooleanState(state, false);
            function0.a();
            break;
        default:
            JarvisUtils.setBooleanState(state, false);
            function0.a();
            break;
        }
        return unit;
    }
}

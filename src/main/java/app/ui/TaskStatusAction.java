/*
 * Runs as a no-argument action that sets a boolean state to false and then reports one appointment
 * status to onStatus: PENDING for id 0, IN_PROGRESS for id 1 and DONE for any other id. The state
 * is reset before the callback runs in every case, so the callback already sees it false, and
 * a2.A_2.a is returned.
 */
package app.ui;

import app.backup.AppointmentStatus;
import app.calendar.JarvisUtils;

public final class TaskStatusAction implements n2.a_2 {
    public final int id;
    public final n2.c_2 onStatus;
    public final M.d0_2 state;

    public TaskStatusAction(n2.c_2 function1, M.d0_2 mutableState, int i) {
        this.id = i;
        this
                .onStatus = function1;
        this
                .state = mutableState;
    }

    @Override
    public final Object a() {
        a2.A_2 unit = a2.A_2.a;
        M.d0_2 mutableState = this.state;
        n2.c_2 function1 = this.onStatus;
        switch (this.id) {
            case 0:
                JarvisUtils.setBooleanState(mutableState, false);
                function1.i(AppointmentStatus.PENDING);
                break;
            case 1:
                JarvisUtils.setBooleanState(mutableState, false);
                function1.i(AppointmentStatus.IN_PROGRESS);
                break;
            default:
                JarvisUtils.setBooleanState(mutableState, false);
                function1.i(AppointmentStatus.DONE);
                break;
        }
        return unit;
    }
}

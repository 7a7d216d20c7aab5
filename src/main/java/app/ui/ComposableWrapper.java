/*
 * Re-enters one of seven composable functions with arguments saved earlier. kind chooses the
 * function, arg1 to arg3 are cast to its parameter types, and the composer arriving in p0 is
 * forwarded with flags derived from arg4. Kinds 0 to 5 each map to a fixed function, and every
 * other kind shows the client list. A kind paired with arguments of the wrong types fails with
 * ClassCastException only when invoke runs.
 */
package app.ui;

import app.agenda.AgendaUi;
import app.alarm.IntentCmd;
import app.backup.Appointment;
import app.calendar.JarvisUtils;
import app.ui.screens.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Base flags from the first call. invoke always sets bit 0 before passing them through
     * M.d_2.X, so 0 becomes X(1) and 6 becomes X(7).
     */
    public final int arg4;

    public ComposableWrapper(Object arg1, Object arg2, Object arg3,  int arg4, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        M.p_2 composer = (M.p_2) p0;
        // p1 is unboxed in each branch, but its value never affects which function runs or what it
        // receives.
        Integer num = (Integer) p1;
        switch (kind) {
            case 0:
                num.intValue();
                int updateChangedFlags = M.d_2.X(this.arg4 | 1);
                AgendaUi.AppScaffold((AssistantViewModel) this.arg1, (IntentCmd) this.arg2, (Function0) this.arg3, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int updateChangedFlags2 = M.d_2.X(this.arg4 | 1);
                UiHelpers.showClientScreen((AssistantViewModel) this.arg1, (Function1) this.arg2, (Function1) this.arg3, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int updateChangedFlags3 = M.d_2.X(this.arg4 | 1);
                // Kinds 2 and 4 share the n2.c_2 and n2.a_2 argument shape and differ only in
                // whether arg1 is a LocalDate or a LocalTime.
                JarvisUtils.showDatePicker((LocalDate) this.arg1, (n2.c_2) this.arg2, (n2.a_2) this.arg3, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int updateChangedFlags4 = M.d_2.X(this.arg4 | 1);
                JarvisUtils.renderInfoRow((String) this.arg1, (String) this.arg2, (Y.q_2) this.arg3, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                int updateChangedFlags5 = M.d_2.X(this.arg4 | 1);
                JarvisUtils.showTimePicker((LocalTime) this.arg1, (n2.c_2) this.arg2, (n2.a_2) this.arg3, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                int updateChangedFlags6 = M.d_2.X(this.arg4 | 1);
                AgendaUi.showDateTimePicker((Appointment) this.arg1, (Function1) this.arg2, (Function0) this.arg3, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            // Kind 6 and any value outside 0 to 5 render the client list, with arg2 cast to List.
            default:
                num.intValue();
                int updateChangedFlags7 = M.d_2.X(this.arg4 | 1);
                UiHelpers.showClientList((AssistantViewModel) this.arg1, (List) this.arg2, (Function0) this.arg3, composer, updateChangedFlags7);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Holds the arguments of one JarvisUtils.renderTaskCard call: an appointment with its time,
 * category and selection flag, plus five callbacks. It replays that call when h receives a
 * composer and returns a2.A_2.a.
 */
package app.ui;

import app.backup.Appointment;
import app.backup.Category;
import app.calendar.JarvisUtils;

public final class TopBarContentLambda implements n2.e_2 {
    public final Appointment appointment;
    public final long time;
    public final Category category;
    public final boolean selected;
    public final n2.a_2 firstAction;
    public final n2.a_2 secondAction;
    public final n2.c_2 valueAction;
    public final n2.a_2 thirdAction;
    public final n2.a_2 fourthAction;
    public final int changed;

    public TopBarContentLambda(Appointment appointment, long j2, Category category, boolean z2, n2.a_2 function0, n2.a_2 function02, n2.c_2 function1, n2.a_2 function03, n2.a_2 function04, int i2) {
        this.appointment = appointment;
        this.time = j2;
        this.category = category;
        this.selected = z2;
        this.firstAction = function0;
        this.secondAction = function02;
        this.valueAction = function1;
        this.thirdAction = function03;
        this.fourthAction = function04;
        this.changed = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).intValue();
        // changed is OR-ed with 1 before M.d_2.X, so 0 becomes 1; obj2 must be a non-null Integer
        // because it is unboxed.
        int updatedChanged = M.d_2.X(this.changed | 1);
        // The local names are shuffled relative to the fields, but the call passes the fields in
        // declaration order: firstAction, secondAction, valueAction, thirdAction, fourthAction.
        n2.a_2 function0 = this.thirdAction;
        n2.a_2 function02 = this.fourthAction;
        Appointment appointment = this.appointment;
        long j2 = this.time;
        Category category = this.category;
        boolean z2 = this.selected;
        n2.a_2 function03 = this.firstAction;
        n2.a_2 function04 = this.secondAction;
        n2.c_2 function1 = this.valueAction;
        JarvisUtils.renderTaskCard(appointment, j2, category, z2, function03, function04, function1, function0, function02, composer, updatedChanged);
        return a2.A_2.a;
    }
}

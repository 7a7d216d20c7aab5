/*
 * Loads calendars for the caller. h gets a fresh CalendarLoader from k, which copies the stored
 * context and ignores its value argument, then runs m on it. m reads the calendars from a
 * CalendarProvider bound to that context and returns what b2.l_2.R0 gives for them together with a
 * ListComparators(4). load does the same last step without an instance.
 */
package app.ui;

import android.content.Context;
import app.calendar.model.CalendarProvider;

public final class CalendarLoader extends g2.i_2 implements n2.e_2 {
    public final Context context;

    public CalendarLoader(Context context, e2.d_2 completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Object h(Object o, Object o1) {
        // The first argument is cast to z2.t_2 only to hand it to k, which does not use it.
        z2.t_2 scope = (z2.t_2) o;
        return ((CalendarLoader) k((e2.d_2) o1, scope)).m(a2.A_2.a);
    }

    @Override
    public final e2.d_2 k(e2.d_2 completion, Object value) {
        return new CalendarLoader(context, completion);
    }

    // The same load called directly from Kotlin (LoadingStateCoroutine.kt).
    public static <T> java.util.List<T> load(Context context) {
        return b2.l_2.R0(new CalendarProvider(context, 0).queryCalendars(), new ListComparators(4));
    }

    @Override
    public final Object m(Object result) {
        a2.a_2.e(result);
        return b2.l_2.R0(new CalendarProvider(context, 0).queryCalendars(), new ListComparators(4));
    }
}

/*
 * Handles the result of a permission request in one of three ways, chosen by the variant given at
 * construction, and increments a counter shared with the caller on every path. Variant 0 and any
 * value other than 1 expect a Boolean result and then call R1.h_2.b with the context. Variant 1
 * expects a Map and schedules calendar work only when both calendar permissions now check as
 * granted.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

public final class CalendarPermissionCallback implements n2.c_2 {
    public final int variant;
    public final Context context;
    public final M.h0_2 counter;

    public CalendarPermissionCallback(Context context, M.h0_2 counter, int variant) {
        this.variant = variant;
        this.context = context;
        this.counter = counter;
    }

    @Override // n2.c_2
    public final Object i(Object result) {
        // Each variant bumps the counter before reacting to the permission result
        switch (this.variant) {
            case 0:
                ((Boolean) result).getClass();
                M.h0_2 grantCounter = this.counter;
                grantCounter.h(grantCounter.g() + 1);
                R1.h_2.b(this.context);
                break;
            case 1:
                o2.i_2.f((Map) result, "it");
                M.h0_2 calendarCounter = this.counter;
                calendarCounter.h(calendarCounter.g() + 1);
                Context context = this.context;
                // Both checks must return 0, Android's granted value, so a partial grant still
                // counts but schedules nothing.
                if (q2.a_2.S(context, "android.permission.READ_CALENDAR") == 0 && q2.a_2.S(context, "android.permission.WRITE_CALENDAR") == 0) {
                    util.Scheduling.scheduleCalendarObserver(context, false);
                    app.calendar.JarvisUtils.scheduleCalendarSync(context);
                }
                break;
            default:
                ((Boolean) result).getClass();
                M.h0_2 defaultCounter = this.counter;
                defaultCounter.h(defaultCounter.g() + 1);
                R1.h_2.b(this.context);
                break;
        }
        return a2.A_2.a;
    }
}

/* The app's background work, moved as it stands out of app.calendar.JarvisUtils (the shrinker's
 * merged bag of statics) so that it builds without that file's UI: the periodic maintenance,
 * calendar sync and update check, and the calendar observer triggered by content changes. */
package util;

import C1.C_2;
import C1.D_2;
import C1.K_2;
import C1.L_2;

import D1.x_2;

import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import b2.l_2;

import com.brimelix.assistant.sync.CalendarObserverWorker;
import com.brimelix.assistant.sync.CalendarSyncWorker;
import com.brimelix.assistant.sync.MaintenanceWorker;
import com.brimelix.assistant.sync.UpdateCheckWorker;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import o2.i_2;

/**
 * Static entry points that enqueue the app's background workers under fixed unique names;
 * "maintenance" is the name AlarmJobsTest looks up after a boot broadcast.
 */
public final class Scheduling {
    /**
     * Enqueues three periodic requests, each built the same way: worker class and period, a
     * constraints object put into the builder's field j, then M with a unique name. Maintenance
     * runs every 6 hours, calendar sync every 30 minutes and the update check every 12 hours.
     */
    public static void scheduleMaintenanceWork(Context context) {
        i_2.f(context, "ctx");
        x_2 workManager = x_2.N(context);
        i_2.e(workManager, "getInstance(context)");
        TimeUnit hours = TimeUnit.HOURS;
        L_2 maintenanceBuilder = new C1.I_2(MaintenanceWorker.class, 6L, hours);
        M1.e_2 maintenanceNetwork = new M1.e_2(null);
        Set maintenanceTriggers = l_2.Z0(new LinkedHashSet<>());
        // Maintenance passes 1 as the second constraint argument, where sync and the update check
        // pass 2. All three pass -1L in the two delay slots that the observer fills with 4 and 30
        // seconds.
        C1.e_2 maintenanceConstraints = new C1.e_2(maintenanceNetwork, 1, false, false, true, false, -1L, -1L,
                maintenanceTriggers);
        ((L1.o_2) maintenanceBuilder.b).j = maintenanceConstraints;
        workManager.M("maintenance", (C1.J_2) maintenanceBuilder.b());
        L_2 syncBuilder = new C1.I_2(CalendarSyncWorker.class, 30L, TimeUnit.MINUTES);
        M1.e_2 syncNetwork = new M1.e_2(null);
        Set syncTriggers = l_2.Z0(new LinkedHashSet<>());
        C1.e_2 syncConstraints = new C1.e_2(syncNetwork, 2, false, false, true, false, -1L, -1L, syncTriggers);
        ((L1.o_2) syncBuilder.b).j = syncConstraints;
        workManager.M("sync_online", (C1.J_2) syncBuilder.b());
        L_2 updateBuilder = new C1.I_2(UpdateCheckWorker.class, 12L, hours);
        M1.e_2 updateNetwork = new M1.e_2(null);
        Set updateTriggers = l_2.Z0(new LinkedHashSet<>());
        C1.e_2 updateConstraints = new C1.e_2(updateNetwork, 2, false, false, true, false, -1L, -1L, updateTriggers);
        ((L1.o_2) updateBuilder.b).j = updateConstraints;
        workManager.M("update_check", (C1.J_2) updateBuilder.b());
        // Every call ends by enqueueing the observer with replace false, which selects code 2 at
        // its enqueue.
        scheduleCalendarObserver(context, false);
    }

    /**
     * Enqueues a one-off CalendarObserverWorker request only when both calendar permission checks
     * return 0. Otherwise the method does nothing.
     */
    public static void scheduleCalendarObserver(Context context, boolean replace) {
        i_2.f(context, "ctx");
        if (q2.a_2.S(context, "android.permission.READ_CALENDAR") == 0
                && q2.a_2.S(context, "android.permission.WRITE_CALENDAR") == 0) {
            L_2 builder = new C_2(CalendarObserverWorker.class);
            M1.e_2 networkRequest = new M1.e_2(null);
            LinkedHashSet triggers = new LinkedHashSet<>();
            Uri eventsUri = CalendarContract.Events.CONTENT_URI;
            i_2.e(eventsUri, "CONTENT_URI");
            // There are two trigger entries, the events URI and the reminders URI, each created
            // with true.
            triggers.add(new C1.d_2(true, eventsUri));
            Uri remindersUri = CalendarContract.Reminders.CONTENT_URI;
            i_2.e(remindersUri, "CONTENT_URI");
            triggers.add(new C1.d_2(true, remindersUri));
            TimeUnit unit = TimeUnit.SECONDS;
            i_2.f(unit, "timeUnit");
            // 4 seconds becomes 4,000 ms and 30 seconds becomes 30,000 ms.
            long updateDelay = unit.toMillis(4L);
            long maxDelay = unit.toMillis(30L);
            Set triggerSet = l_2.Z0(triggers);
            C1.e_2 constraints = new C1.e_2(networkRequest, 1, false, false, false, false, updateDelay, maxDelay,
                    triggerSet);
            ((L1.o_2) builder.b).j = constraints;
            D_2 request = (D_2) builder.b();
            K_2 workManager = x_2.N(context);
            i_2.e(workManager, "getInstance(context)");
            // A true replace picks code 4 and false picks 2, under the unique name
            // "calendar_observer".
            workManager.o("calendar_observer", replace ? 4 : 2, request);
        }
    }
}

/*
 * Starts AlarmReceiver_Coroutine on the app scope on every call. Only when updateNow is true does
 * it also enqueue two named CalendarSyncWorker requests. The sync_soon request uses a 3-second
 * value and sync_later a 25-second one, each with its own policy code.
 */
package app.alarm;

import C1.C_2;
import C1.D_2;
import C1.K_2;

import D1.x_2;

import android.content.Context;

import com.example.jarvis.JarvisApp;
import com.brimelix.assistant.sync.CalendarSyncWorker;

import java.util.concurrent.TimeUnit;

import z2.v_2;

public final class CalendarSyncScheduler {
    public static void scheduleSync(Context ctx, boolean updateNow) {
        JarvisApp app = AppContextUtils.getApp(ctx);
        AlarmReceiver_Coroutine task = new AlarmReceiver_Coroutine(app);
        v_2.t(app.scope, null, null, task, 3);

        // Schedule sync
        if (updateNow) {
            K_2 workManager = x_2.N(app);
            C_2 soonRequest = new C_2(CalendarSyncWorker.class);
            TimeUnit unit = TimeUnit.SECONDS;
            workManager.o("sync_soon", 4, (D_2) ((C_2) soonRequest.f(3L, unit)).b());
            workManager.o("sync_later", 1, (D_2) ((C_2) new C_2(CalendarSyncWorker.class).f(25L, unit)).b());
        }
    }
}

/*
 * Static helpers that let the alarm activity show over the lock screen and turn the screen on.
 */
package app.alarm;

import com.brimelix.assistant.AlarmActivity;

public abstract class AlarmWindowHelper {
    public static void enableShowWhenLocked(AlarmActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void enableTurnScreenOn(AlarmActivity activity) {
        activity.setTurnScreenOn(true);
    }
}

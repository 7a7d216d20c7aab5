/*
 * Acts as the click callback for the three alarm buttons, with kind choosing the effect. Kinds 0
 * and 1 launch a completion or a snooze coroutine for the stored appointment id through v_2.t, on
 * a scope taken from the activity. Any other kind acts at once on the activity. Every branch
 * returns the shared A_2.a value.
 */
package app.alarm;

import a2.A_2;

import androidx.lifecycle.N_2;

import com.brimelix.assistant.AlarmActivity;

import z2.v_2;

// Click handlers of the alarm screen buttons, selected by kind
public final class AlarmActivityAction implements n2.a_2 {
    public final int kind;
    public final AlarmActivity activity;
    public final long apptId;

    public AlarmActivityAction(AlarmActivity activity, long apptId, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.apptId = apptId;
    }

    @Override
    public final Object a() {
        A_2 unit = A_2.a;
        long apptId = this.apptId;
        AlarmActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    // "Concluir"
                    v_2.t(N_2.h(activity), null, null, new CompleteAppointmentCoroutine(activity, apptId), 3);
                    return unit;
                }
            case 1:
                {
                    // "Adiar"
                    v_2.t(N_2.h(activity), null, null, new SnoozeAlarmCoroutine(activity, apptId), 3);
                    return unit;
                }
            // Any kind other than 0 and 1 lands here, and ringing is stopped before the activity
            // finishes.
            default:
                {
                    // "Dispensar"
                    activity.stopRinging(apptId);
                    activity.finish();
                    return unit;
                }
        }
    }
}

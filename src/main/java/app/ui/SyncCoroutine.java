/*
 * Runs a two-argument suspendable block that calls JarvisUtils.toggleVoiceListening once, but only
 * if enabled was true at construction. The call gets the recognizer, context, launcher and the
 * five state holders the block captured. h builds a fresh copy through k with the given
 * continuation and runs that copy's body m straight away with a2.A_2.a. With enabled false the
 * body does nothing and returns a2.A_2.a.
 */
package app.ui;

import android.content.Context;
import app.calendar.JarvisUtils;
import speech.VoiceRecognizer;

public final class SyncCoroutine extends g2.i_2 implements n2.e_2 {
    public final boolean enabled;
    public final VoiceRecognizer recognizer;
    public final Context context;
    public final c.f_2 launcher;
    public final M.d0_2 firstState;
    public final M.d0_2 secondState;
    public final M.d0_2 thirdState;
    public final M.d0_2 fourthState;
    public final M.d0_2 fifthState;

    public SyncCoroutine(boolean z, VoiceRecognizer recognizer, Context context, c.f_2 activityResultLauncher, M.d0_2 mutableState, M.d0_2 mutableState2, M.d0_2 mutableState3, M.d0_2 mutableState4, M.d0_2 mutableState5, e2.d_2 continuation) {
        super(2, continuation);
        this.enabled = z;
        this.recognizer = recognizer;
        this.context = context;
        this.launcher = activityResultLauncher;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        z2.t_2 scope = (z2.t_2) obj;
        SyncCoroutine coroutine = (SyncCoroutine) k((e2.d_2) obj2, scope);
        a2.A_2 unit = a2.A_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final e2.d_2 k(e2.d_2 continuation, Object obj) {
        // k ignores obj and copies every captured value into the new instance, so only the
        // continuation differs.
        M.d0_2 mutableState = this.fourthState;
        M.d0_2 mutableState2 = this.fifthState;
        return new SyncCoroutine(this.enabled, this.recognizer, this.context, this.launcher, this.firstState, this.secondState, this.thirdState, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object m(Object result) {
        // a2.a_2.e runs on the incoming result before the enabled check, so it applies whether or
        // not listening is toggled.
        a2.a_2.e(result);
        if (this.enabled) {
            M.d0_2 mutableState = this.fourthState;
            M.d0_2 mutableState2 = this.fifthState;
            JarvisUtils.toggleVoiceListening(this.recognizer, this.context, this.launcher, this.firstState, this.secondState, this.thirdState, mutableState, mutableState2);
        }
        return a2.A_2.a;
    }
}

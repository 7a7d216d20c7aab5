/*
 * Wraps the voice sheet's toggle as a no-argument function. The constructor stores the recognizer,
 * context, result launcher and five state holders, and invoke forwards them all to
 * JarvisUtils.toggleVoiceListening and returns Unit.INSTANCE. The superclass only receives arity
 * 0, the class o2.h_2, the name "toggle" and a signature string. All listening behaviour therefore
 * lives in the called utility, not in this class.
 */
package app.ui;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;

import app.calendar.JarvisUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import speech.VoiceRecognizer;

public final class VoiceSheetToggle extends o2.g_2 implements Function0 {
    public final VoiceRecognizer voiceEngine;
    public final Context context;
    public final ManagedActivityResultLauncher launcher;
    public final M.d0_2 listeningState;
    public final M.d0_2 statusState;
    public final M.d0_2 textState;
    public final M.d0_2 busyState;
    public final M.d0_2 errorState;

    public VoiceSheetToggle(VoiceRecognizer voiceRecognizer, Context context, ManagedActivityResultLauncher managedActivityResultLauncher, M.d0_2 mutableState, M.d0_2 mutableState2, M.d0_2 mutableState3, M.d0_2 mutableState4, M.d0_2 mutableState5) {
        super(0, o2.h_2.class, "toggle", "VoiceSheet$toggle(Lcom/brimelix/assistant/voice/VoiceEngine;Landroid/content/Context;Landroidx/activity/compose/ManagedActivityResultLauncher;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.voiceEngine = voiceRecognizer;
        this.context = context;
        this.launcher = managedActivityResultLauncher;
        this.listeningState = mutableState;
        this.statusState = mutableState2;
        this.textState = mutableState3;
        this.busyState = mutableState4;
        this.errorState = mutableState5;
    }

    @Override
    public final Object invoke() {
        M.d0_2 mutableState = this.statusState;
        M.d0_2 mutableState2 = this.textState;
        // The launcher is cast to c.f_2 here, so any launcher passed to the constructor must be
        // that type. statusState and textState fill the fifth and sixth positions, right after
        // listeningState.
        JarvisUtils.toggleVoiceListening(this.voiceEngine, this.context, (c.f_2) this.launcher, this.listeningState, mutableState, mutableState2, this.busyState, this.errorState);
        return Unit.INSTANCE;
    }
}

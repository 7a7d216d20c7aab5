/*
 * Handles the boolean result of a microphone permission request. On true it clears three states to
 * null and sets textState to an empty string before calling recognizer.start(true). On false it
 * writes the denial message into errorState. The argument is unboxed from Boolean, so a null
 * result throws a NullPointerException.
 */
package app.ui;

import speech.VoiceRecognizer;

public final class MicPermissionResult implements n2.c_2 {
    public final VoiceRecognizer recognizer;
    public final M.d0_2 errorState;
    public final M.d0_2 secondState;
    public final M.d0_2 thirdState;
    public final M.d0_2 textState;

    public MicPermissionResult(VoiceRecognizer voiceRecognizer, M.d0_2 mutableState, M.d0_2 mutableState2, M.d0_2 mutableState3, M.d0_2 mutableState4) {
        this
                .recognizer = voiceRecognizer;
        this
                .errorState = mutableState;
        this
                .secondState = mutableState2;
        this
                .thirdState = mutableState3;
        this
                .textState = mutableState4;
    }

    @Override
    public final Object i(Object obj) {
        boolean granted = (Boolean) obj;
        if (granted) {
            this.errorState.setValue(null);
            this.secondState.setValue(null);
            this.thirdState.setValue(null);
            this.textState.setValue("");
            this.recognizer.start(true);
        }
        else {
            this.errorState.setValue("Permissão de microfone negada.");
        }
        return a2.A_2.a;
    }
}

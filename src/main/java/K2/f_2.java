/* The voice sheet's DisposableEffect body (JarvisUtils.renderReviewDialog, kind 10 of the
 * shrinker's merged lambda class): when the sheet leaves the composition its recognizer is released. */
package K2;

import androidx.compose.runtime.DisposableEffectResult;

import speech.VoiceRecognizer;

public final class f_2 implements n2.c_2 {
    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object i(Object scope) {
        VoiceRecognizer recognizer = (VoiceRecognizer) this.target;
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                recognizer.destroy();
            }
        };
    }
}

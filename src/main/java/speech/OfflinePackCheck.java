/* The answer of the on-device recognizer to the offline check of the settings' voice panel
 * (SystemActionHandler kind 2): whether the pt-BR pack is installed, downloading or missing,
 * reported as (message, available); the one-off recognizer is released afterwards. */
package speech;

import android.speech.RecognitionSupport;
import android.speech.RecognitionSupportCallback;
import android.speech.SpeechRecognizer;
import kotlin.jvm.functions.Function2;

public final class OfflinePackCheck implements RecognitionSupportCallback {
    public final Function2 reporter;
    public final SpeechRecognizer recognizer;

    public OfflinePackCheck(Function2 reporter, SpeechRecognizer recognizer) {
        this.reporter = reporter;
        this.recognizer = recognizer;
    }

    @Override
    public void onSupportResult(RecognitionSupport support) {
        if (support.getInstalledOnDeviceLanguages().contains("pt-BR")) {
            reporter.invoke("Pacote pt-BR instalado: o reconhecimento funciona offline.", Boolean.TRUE);
        } else if (support.getPendingOnDeviceLanguages().contains("pt-BR")) {
            reporter.invoke("Pacote pt-BR sendo baixado. Verifique novamente em instantes.", Boolean.FALSE);
        } else {
            reporter.invoke("Pacote pt-BR não instalado. Toque em “Baixar pacote pt-BR”.", Boolean.FALSE);
        }
        recognizer.destroy();
    }

    @Override
    public void onError(int error) {
        reporter.invoke("Não foi possível verificar o pacote offline (erro " + error + ").", Boolean.FALSE);
        recognizer.destroy();
    }
}

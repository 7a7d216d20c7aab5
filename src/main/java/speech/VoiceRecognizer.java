/* Speech input of the agenda's voice command sheet (its shrunk twin is Y1.d_2; the descriptors name
 * it com.brimelix.assistant.voice.VoiceEngine): one listening session in pt-BR over Android's
 * SpeechRecognizer, reported to a Listener (listening on/off, partial text, the candidate texts, or
 * an error message). The recognizer is kept for the next session until destroy. */
package speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.List;

public final class VoiceRecognizer {
    public static final Companion Companion = new Companion();

    public interface Listener {
        void onListening(boolean listening);

        void onPartial(String text);

        void onResults(List<String> texts);

        void onError(String message);
    }

    public final Context context;
    public final Listener listener;
    public SpeechRecognizer recognizer;

    public VoiceRecognizer(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Starts listening; with partialResults the text heard so far is reported while speaking. */
    public void start(boolean partialResults) {
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            listener.onError("Reconhecimento de voz indisponível neste aparelho.");
            return;
        }
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(new RecognitionListener() {
                @Override public void onReadyForSpeech(Bundle params) {}
                @Override public void onBeginningOfSpeech() {}
                @Override public void onRmsChanged(float rmsdB) {}
                @Override public void onBufferReceived(byte[] buffer) {}
                @Override public void onEndOfSpeech() {}
                @Override public void onEvent(int eventType, Bundle params) {}

                @Override public void onPartialResults(Bundle partial) {
                    ArrayList<String> texts = partial == null ? null : partial.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                    if (texts != null && !texts.isEmpty()) listener.onPartial(texts.get(0));
                }

                @Override public void onResults(Bundle results) {
                    ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                    listener.onListening(false);
                    listener.onResults(texts == null ? new ArrayList<>() : texts);
                }

                @Override public void onError(int error) {
                    listener.onListening(false);
                    listener.onError(message(error));
                }
            });
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Companion.LANGUAGE)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, partialResults)
                .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
        listener.onListening(true);
        recognizer.startListening(intent);
    }

    /** Releases the recognizer (the sheet left the screen). */
    public void destroy() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    static String message(int error) {
        switch (error) {
            case SpeechRecognizer.ERROR_NO_MATCH:
                return "Não entendi. Tente de novo.";
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                return "Nenhuma fala detectada.";
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                return "Permissão de microfone negada.";
            case SpeechRecognizer.ERROR_NETWORK:
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                return "Sem conexão para reconhecer a voz.";
            default:
                return "Erro no reconhecimento de voz (" + error + ").";
        }
    }

    public static final class Companion {
        /** The language of the sessions and of the offline speech pack. */
        public static final String LANGUAGE = "pt-BR";
    }
}

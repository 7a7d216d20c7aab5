/* The voice sheet's listener of its recognizer (JarvisUtils.renderReviewDialog): it shows whether
 * the microphone listens and the text heard, and hands the best candidate to
 * JarvisUtils.processVoiceInput as "Interpretar" does; an error message goes to the sheet's error line. */
package M;

import app.calendar.JarvisUtils;

import java.util.List;

import speech.VoiceRecognizer;

public final class t_2 implements VoiceRecognizer.Listener {
    public final d0_2 listening;
    public final d0_2 transcript;
    public final d0_2 errorMessage;
    public final E2.c_2 scope;
    public final W1.AssistantViewModel viewModel;
    public final d0_2 clientResult;
    public final d0_2 pendingClients;
    public final d0_2 parsedAppointment;

    /** The states as the sheet (VoiceCommandSheet) names them; renderReviewDialog's names differ. */
    public t_2(d0_2 listening, d0_2 transcript, d0_2 errorMessage, E2.c_2 scope, W1.AssistantViewModel viewModel,
            d0_2 clientResult, d0_2 pendingClients, d0_2 parsedAppointment) {
        this.listening = listening;
        this.transcript = transcript;
        this.errorMessage = errorMessage;
        this.scope = scope;
        this.viewModel = viewModel;
        this.clientResult = clientResult;
        this.pendingClients = pendingClients;
        this.parsedAppointment = parsedAppointment;
    }

    @Override
    public void onListening(boolean on) {
        listening.setValue(on);
    }

    @Override
    public void onPartial(String text) {
        transcript.setValue(text);
    }

    @Override
    public void onResults(List<String> texts) {
        String best = texts.isEmpty() ? "" : texts.get(0);
        transcript.setValue(best);
        if (!best.isBlank()) {
            JarvisUtils.processVoiceInput(scope, viewModel, clientResult, pendingClients, parsedAppointment, best);
        }
    }

    @Override
    public void onError(String message) {
        errorMessage.setValue(message);
    }
}

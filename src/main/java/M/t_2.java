/* The voice sheet's listener of its recognizer (JarvisUtils.renderReviewDialog): it shows whether
 * the microphone listens and the text heard, keeps the candidate texts, and hands the best one to
 * JarvisUtils.processVoiceInput; an error message goes where the sheet shows its messages. */
package M;

import app.calendar.JarvisUtils;

import java.util.List;

import speech.VoiceRecognizer;

public final class t_2 implements VoiceRecognizer.Listener {
    public final d0_2 listening;
    public final d0_2 transcript;
    public final d0_2 clientResult;
    public final E2.c_2 scope;
    public final W1.AssistantViewModel viewModel;
    public final d0_2 eventResult;
    public final d0_2 alternatives;
    public final d0_2 statusMessage;

    public t_2(d0_2 listening, d0_2 transcript, d0_2 clientResult, E2.c_2 scope, W1.AssistantViewModel viewModel,
            d0_2 eventResult, d0_2 alternatives, d0_2 statusMessage) {
        this.listening = listening;
        this.transcript = transcript;
        this.clientResult = clientResult;
        this.scope = scope;
        this.viewModel = viewModel;
        this.eventResult = eventResult;
        this.alternatives = alternatives;
        this.statusMessage = statusMessage;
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
        alternatives.setValue(texts);
        String best = texts.isEmpty() ? "" : texts.get(0);
        transcript.setValue(best);
        if (!best.isBlank()) {
            JarvisUtils.processVoiceInput(scope, viewModel, clientResult, statusMessage, eventResult, best);
        }
    }

    @Override
    public void onError(String message) {
        clientResult.setValue(message);
    }
}

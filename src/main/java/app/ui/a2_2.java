/* The voice sheet's "Interpretar" action (VoiceCommandSheet): the typed command goes through
 * JarvisUtils.processVoiceInput, which fills the client message or the parsed appointment. */
package app.ui;

import app.calendar.JarvisUtils;

public final class a2_2 implements n2.a_2 {
    public final M.d0_2 inputText;
    public final E2.c_2 scope;
    public final K1_2 viewModel;
    public final M.d0_2 clientResult;
    public final M.d0_2 pendingClients;
    public final M.d0_2 parsedAppointment;

    public a2_2(M.d0_2 inputText, E2.c_2 scope, K1_2 viewModel, M.d0_2 clientResult, M.d0_2 pendingClients, M.d0_2 parsedAppointment) {
        this.inputText = inputText;
        this.scope = scope;
        this.viewModel = viewModel;
        this.clientResult = clientResult;
        this.pendingClients = pendingClients;
        this.parsedAppointment = parsedAppointment;
    }

    @Override
    public final Object a() {
        // K1_2 and W1.AssistantViewModel are two shrunk names of MainViewModel.
        JarvisUtils.processVoiceInput(this.scope, (W1.AssistantViewModel) (MainViewModel) this.viewModel, this.clientResult, this.pendingClients, this.parsedAppointment,
                (String) this.inputText.getValue());
        return a2.A_2.a;
    }
}

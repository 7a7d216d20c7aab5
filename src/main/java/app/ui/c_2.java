/* The voice sheet's text field change (VoiceCommandSheet): the typed text replaces the command, and
 * the parsed appointment and the client message of the previous one are cleared. */
package app.ui;

public final class c_2 implements n2.c_2 {
    public final M.d0_2 inputText;
    public final M.d0_2 parsedAppointment;
    public final M.d0_2 clientResult;

    public c_2(M.d0_2 inputText, M.d0_2 parsedAppointment, M.d0_2 clientResult) {
        this.inputText = inputText;
        this.parsedAppointment = parsedAppointment;
        this.clientResult = clientResult;
    }

    @Override
    public final Object i(Object obj) {
        o2.i_2.f((String) obj, "it");
        this.inputText.setValue(obj);
        this.parsedAppointment.setValue(null);
        this.clientResult.setValue(null);
        return a2.A_2.a;
    }
}

/* Shims of the clients' and voice sheet's shrunk names (mapping section "clients and voice sheet"):
 * members that the shrinker merged into o0.c_2, handed on to the app's own functions. */
package app.shrunk;

import androidx.compose.runtime.State;
import app.calendar.JarvisUtils;

public final class Clients {
    private Clients() {
    }

    /** A Boolean state's value (the sheet's "listening" flag): the outlined unboxing read. */
    public static boolean isOn(State<Boolean> state) {
        return state.getValue().booleanValue();
    }

    /** A section's uppercase label (the sheet's "Comando de voz", "Clientes", "Entendi"). */
    public static void uppercaseLabel(String text, Y.q_2 modifier, M.p_2 composer, int changed, int defaults) {
        JarvisUtils.renderUppercaseLabel(text, modifier, composer, changed, defaults);
    }

    /** A recurrence rule in words (the parsed appointment's "🔁" line). */
    public static String recurrenceText(String rrule) {
        return JarvisUtils.describeRecurrence(rrule);
    }
}

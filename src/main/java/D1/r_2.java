/* A merged lambda class of the app (R8 kept its shrunk name): kind 5 is the main screen's "command
 * handled" callback (clears the activity's pending intent command), kind 7 the reminder panel's
 * "Testar alarme agora" button (opens the full-screen alarm without an appointment). */
package D1;

import android.content.Context;
import android.content.Intent;

import com.brimelix.assistant.AlarmActivity;
import com.brimelix.assistant.MainActivity;

public final class r_2 implements n2.a_2 {
    public final int kind;
    public final Object captured;

    public r_2(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 5:
                // The command has been run once; a later intent sets a new one.
                ((MainActivity) captured).intentCmd.setValue(null);
                break;
            default:
                // No appt_id: the alarm screen shows its header and buttons with no appointment.
                Context context = (Context) captured;
                context.startActivity(new Intent(context, AlarmActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
        return a2.A_2.a;
    }
}

/* The ringtone button of the settings' alarm panel (ReminderSettingsPanel): opens the system's
 * alarm sound picker on the stored sound; SettingsToggleHandler kind 0 stores the pick. */
package O2;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

public final class m_2 implements n2.a_2 {
    public final c.f_2 launcher;
    public final int kind;
    public final M.d0_2 soundState;

    public m_2(c.f_2 launcher, int kind, M.d0_2 soundState) {
        this.launcher = launcher;
        this.kind = kind;
        this.soundState = soundState;
    }

    @Override
    public final Object a() {
        String sound = (String) this.soundState.getValue();
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, sound == null ? null : Uri.parse(sound));
        this.launcher.g0(intent);
        return a2.A_2.a;
    }
}

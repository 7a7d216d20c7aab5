/*
 * Content of the reminder settings panel. It emits, in order, a ringtone picker button, switches
 * for vibration and overdue alerts, a row of snooze delay chips, the default reminder chips and a
 * final button. Each click or change handler is cached in the composer and rebuilt only when its
 * key objects change. The handlers receive the same state holders and SettingsStore that this
 * panel reads its displayed values from.
 */
package app.ui;

import J.A2_2;
import J.i5;

import android.content.Context;

import app.backup.SettingsStore;
import app.components.SettingsComponents;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class ReminderSettingsPanel implements n2.f_2 {
    public final Context context;
    public final M.d0_2 defaultReminders;
    public final M.h0_2 delayState;
    public final M.d0_2 overdueEnabled;
    public final SettingsStore prefs;
    public final M.d0_2 vibrationEnabled;
    public final c.f_2 launcher;
    public final M.d0_2 ringtoneUri;

    public ReminderSettingsPanel(c.f_2 launcher, SettingsStore prefs, Context context, M.d0_2 ringtoneUri, M.d0_2 vibrationEnabled, M.d0_2 overdueEnabled, M.h0_2 delayState, M.d0_2 defaultReminders) {
        this.launcher = launcher;
        this.prefs = prefs;
        this.context = context;
        this.ringtoneUri = ringtoneUri;
        this.vibrationEnabled = vibrationEnabled;
        this.overdueEnabled = overdueEnabled;
        this.delayState = delayState;
        this.defaultReminders = defaultReminders;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        s.t_2 panelScope = (s.t_2) obj;
        M.p_2 composer = (M.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        o2.i_2.f(panelScope, "$this$Panel");
        // Everything is emitted unless the change bits masked with 17 equal 16 and composer.A()
        // reports true; in that case composer.O() is called.
        if ((changed & 17) != 16 || !composer.A()) {
            composer.T(2110581263);
            c.f_2 launcher = this.launcher;
            boolean launcherChanged = composer.h(launcher);
            Object pickRingtone = composer.J();
            M.X_2 empty = M.l_2.a;
            M.d0_2 ringtoneUri = this.ringtoneUri;
            // The ringtone action is keyed only on the launcher; the M.l_2.a marker from
            // composer.J() also forces a new O2.m_2.
            if (launcherChanged || pickRingtone == empty) {
                pickRingtone = new O2.m_2(launcher, 12, ringtoneUri);
                composer.d0(pickRingtone);
            }
            composer.p(false);
            // Button content is RingtoneSettingsContent kind 0, reading the same ringtoneUri state
            // that the picker action receives.
            A2_2.i((n2.a_2) pickRingtone, androidx.compose.foundation.layout.c_2.c(Y.n_2.a, 1.0f), false, null, null, null, null, null, null, U.f_2.b(-34212709, new RingtoneSettingsContent(ringtoneUri, this.context), composer), composer, 805306416, 508);
            M.d0_2 vibration = this.vibrationEnabled;
            boolean vibrationOn = ((Boolean) vibration.getValue()).booleanValue();
            composer.T(2110604348);
            SettingsStore settingsStore = this.prefs;
            boolean vibrationDepsChanged = composer.h(settingsStore) | composer.h(this.context);
            Object onVibrationChange = composer.J();
            if (vibrationDepsChanged || onVibrationChange == empty) {
                // SettingToggleChange kind 2 is bound to the vibration state and kind 3 below to
                // the overdue state; both are keyed on store and context.
                onVibrationChange = new SettingToggleChange(settingsStore, this.context, vibration, 2);
                composer.d0(onVibrationChange);
            }
            composer.p(false);
            SettingsComponents.switchRow("Vibração", null, vibrationOn, (n2.c_2) onVibrationChange, composer, 54);
            M.d0_2 overdue = this.overdueEnabled;
            boolean overdueOn = ((Boolean) overdue.getValue()).booleanValue();
            composer.T(2110610388);
            boolean overdueDepsChanged = composer.h(settingsStore) | composer.h(this.context);
            Object onOverdueChange = composer.J();
            if (overdueDepsChanged || onOverdueChange == empty) {
                onOverdueChange = new SettingToggleChange(settingsStore, this.context, overdue, 3);
                composer.d0(onOverdueChange);
            }
            composer.p(false);
            SettingsComponents.switchRow("Avisar compromissos atrasados", "Notificação 5 min após o término se não concluído", overdueOn, (n2.c_2) onOverdueChange, composer, 54);
            i5.b("Adiar por", null, ((J.q0_2) composer.k(J.s0_2.a)).s, D1.z_2.P(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            s.d_2 arrangement = s.l_2.a;
            // The spacing of 6 is shared by the snooze row and the default reminder flow row.
            float spacing = 6;
            s.f0_2 rowPolicy = s.e0_2.b(new s.i_2(spacing), Y.b_2.m, composer, 6);
            // Emit the row layout node for the snooze options
            int compositeKey = composer.P;
            M.o0_2 localMap = composer.m();
            Y.q_2 materialized = Y.a_2.d(composer, Y.n_2.a);
            w0.k_2.c.getClass();
            w0.i_2 factory = w0.j_2.b;
            // The node opened here is closed by composer.p(true) after the snooze loop, so every
            // chip is emitted between them; moving either call would break that nesting.
            composer.X();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, rowPolicy, w0.j_2.f);
            M.d_2.T(composer, localMap, w0.j_2.e);
            w0.h_2 setKey = w0.j_2.g;
            // The composite key is written again only for a new node or when the stored value
            // differs from composer.P.
            if (composer.O || !o2.i_2.a(composer.J(), compositeKey)) {
                C.j_2.q(compositeKey, composer, compositeKey, setKey);
            }
            M.d_2.T(composer, materialized, w0.j_2.d);
            composer.T(970943294);
            // Fixed snooze options; a chip is selected when delayState equals its minutes, so a
            // delay of 10 selects only the 10 chip.
            Iterator it = b2.m_2.n0(new Integer[]{5, 10, 15, 30}).iterator();
            while (it.hasNext()) {
                int minutes = ((Number) it.next()).intValue();
                M.h0_2 delay = this.delayState;
                boolean selected = delay.g() == minutes;
                composer.T(-1125788577);
                // Each SnoozeSaver is cached under its own T group and rebuilt when the minutes or
                // the store change.
                boolean snoozeDepsChanged = composer.d(minutes) | composer.h(settingsStore);
                Object onSnoozeClick = composer.J();
                if (snoozeDepsChanged || onSnoozeClick == empty) {
                    onSnoozeClick = new SnoozeSaver(minutes, settingsStore, delay);
                    composer.d0(onSnoozeClick);
                }
                composer.p(false);
                // DurationLabel kind 2 always renders "N min", so 30 shows "30 min".
                J.h0_2.c(selected, (n2.a_2) onSnoozeClick, U.f_2.b(1753592280, new DurationLabel(minutes, 2), composer), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
            }
            composer.p(false);
            composer.p(true);
            i5.b("Lembretes padrão para novos compromissos", null, ((J.q0_2) composer.k(J.s0_2.a)).s, D1.z_2.P(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            M.d0_2 reminders = this.defaultReminders;
            // The stored default reminder string and the ',' separator go to w2.o_2.Q; pieces for
            // which w2.v_2.x returns null are dropped before the list becomes the selected set.
            Iterable parts = w2.o_2.Q((String) reminders.getValue(), new char[]{','});
            ArrayList arrayList = new ArrayList();
            Iterator it2 = parts.iterator();
            while (it2.hasNext()) {
                Integer reminderMinutes = w2.v_2.x((String) it2.next());
                if (reminderMinutes != null) {
                    arrayList.add(reminderMinutes);
                }
            }
            Set selectedReminders = b2.l_2.Z0(arrayList);
            s.d_2 flowArrangement = s.l_2.a;
            // ReminderChipsContent kind 2 receives the parsed set, the store and the same
            // reminders state this panel parsed from.
            s.F.a(null, new s.i_2(spacing), null, 0, 0, null, U.f_2.b(-1991311154, new ReminderChipsContent(selectedReminders, settingsStore, reminders, 2), composer), composer, 1572912, 61);
            composer.T(2110640969);
            boolean contextChanged = composer.h(this.context);
            Object onButtonClick = composer.J();
            if (contextChanged || onButtonClick == empty) {
                // The last button's action is keyed only on context.
                onButtonClick = new D1.r_2(7, this.context);
                composer.d0(onButtonClick);
            }
            composer.p(false);
            A2_2.b((n2.a_2) onButtonClick, null, false, null, null, null, null, null, null, ButtonContents.reminderPanelButtonLabel, composer, 805306368, 510);
        } else {
            composer.O();
        }
        return a2.A_2.a;
    }
}

/*
 * Builds the root of the alarm screen for one appointment id. It keeps a state holder that is
 * created once with null. It starts a StateUpdateCoroutine that is given the repository, the id
 * and that holder. The same holder is passed to AlarmScreenContent of kind 1 under the dark app
 * theme, so the screen draws at once and shows the appointment details once the holder changes.
 */
package app.alarm;

import M.X_2;
import M.d0_2;

import app.backup.AppointmentRepository;

import app.ui.JarvisTheme;

import a2.A_2;

import com.brimelix.assistant.AlarmActivity;

public final class AlarmSheetContent implements n2.e_2 {
    public final AppointmentRepository repository;
    public final long apptId;
    public final AlarmActivity activity;

    public AlarmSheetContent(AppointmentRepository repository, long apptId, AlarmActivity activity) {
        this.repository = repository;
        this.apptId = apptId;
        this.activity = activity;
    }

    @Override
    public final Object h(Object composerObj, Object changedObj) {
        M.p_2 composer = (M.p_2) composerObj;
        int dirty = ((Number) changedObj).intValue() & 3;
        A_2 unit = A_2.a;
        if (dirty == 2 && composer.A()) {
            composer.O();
        } else {
            // Holds the appointment once it is loaded
            composer.T(-1175094909);
            Object remembered = composer.J();
            X_2 empty = M.l_2.a;
            // The holder is created only on the first composition, and later passes reuse it, so a
            // loaded appointment is not reset to null.
            if (remembered == empty) {
                remembered = M.d_2.M(null, X_2.i);
                composer.d0(remembered);
            }
            d0_2 appointmentState = (d0_2) remembered;
            composer.p(false);
            composer.T(-1175092344);
            // The loader is rebuilt when the repository or the id changes, and M.d_2.e then
            // receives it with A_2.a as its key.
            boolean invalid = composer.h(this.repository) | composer.e(this.apptId);
            Object loader = composer.J();
            if (invalid || loader == empty) {
                long apptId = this.apptId;
                AppointmentRepository repository = this.repository;
                StateUpdateCoroutine coroutine = new StateUpdateCoroutine(repository, apptId, appointmentState, null);
                composer.d0(coroutine);
                loader = coroutine;
            }
            n2.e_2 effect = (n2.e_2) loader;
            composer.p(false);
            M.d_2.e(composer, unit, effect);
            AlarmActivity activity = this.activity;
            long apptId = this.apptId;
            AppointmentRepository repository = this.repository;
            JarvisTheme.AppTheme("dark", U.f_2.b(-1774477632,
                    new AlarmScreenContent(activity, apptId, appointmentState, repository, 1), composer),
                    composer, 54);
        }
        return unit;
    }
}

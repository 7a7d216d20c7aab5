/*
 * Draws the alarm screen, with kind choosing the layer. Any kind other than 0 wraps a kind-0 copy
 * of itself inside JarvisTheme.HudScreen, and the copy holds the same activity, id, state and
 * repository. Kind 0 lays out a padded column with a header, three buttons and, once the shared
 * state holds an appointment, that appointment's day, title and notes. Each button's click action
 * is an AlarmActivityAction kept in the composer and rebuilt only when the activity or the
 * appointment id changes. The repository is used only for the snooze label.
 */
package app.alarm;

import F0.J_2;

import J.A2_2;
import J.Q5;
import J.R5;
import J.i5;
import J.q0_2;
import J.s0_2;

import M.W0_2;
import M.X_2;
import M.d0_2;
import M.o0_2;

import app.backup.Appointment;
import app.backup.AppointmentRepository;

import app.ui.JarvisTheme;

import app.util.DateFormatter;

import a2.A_2;

import com.brimelix.assistant.AlarmActivity;

import s.s_2;

public final class AlarmScreenContent implements n2.e_2 {
    public final int kind;
    public final AlarmActivity activity;
    public final long apptId;
    public final d0_2 appointmentState;
    public final AppointmentRepository repository;

    public AlarmScreenContent(AlarmActivity activity, long apptId, d0_2 appointmentState,
            AppointmentRepository repository, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.apptId = apptId;
        this.appointmentState = appointmentState;
        this.repository = repository;
    }

    @Override
    public final Object h(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    // Alarm card: header, appointment details and the three action buttons
                    M.p_2 composer = (M.p_2) composerObj;
                    // When the low two change bits equal 2 and composer.A() is true, the whole
                    // card is skipped through composer.O().
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        Y.n_2 modifier = Y.n_2.a;
                        // The column starts from c_2.c, with 28 units passed to a_2.h as padding.
                        Y.q_2 padded = androidx.compose.foundation.layout.a_2.h(
                                androidx.compose.foundation.layout.c_2.c, 28);
                        s_2 columnPolicy = s.r_2.a(s.l_2.d, Y.b_2.q, composer, 54);
                        int compositeKeyHash = composer.P;
                        o0_2 localMap = composer.m();
                        Y.q_2 materialized = Y.a_2.d(composer, padded);
                        w0.i_2 nodeFactory = w0.j_2.b;
                        // X() opens the node group that the final composer.p(true) closes. Between
                        // them, a node is created with nodeFactory when composer.O is set and is
                        // reused through g0() otherwise.
                        composer.X();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        // Policy, locals, key hash and modifier are applied to the node in this
                        // order. The key hash is written again only when the node is new or the
                        // stored hash differs.
                        M.d_2.T(composer, columnPolicy, w0.j_2.f);
                        M.d_2.T(composer, localMap, w0.j_2.e);
                        w0.h_2 setKeyHash = w0.j_2.g;
                        if (composer.O || !o2.i_2.a(composer.J(), compositeKeyHash)) {
                            C.j_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                        }
                        M.d_2.T(composer, materialized, w0.j_2.d);
                        i5.b("J.A.R.V.I.S \u00b7 ALARME", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, JarvisTheme.labelTextStyle(composer), composer, 6, 0, 65534);
                        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, 24));
                        // While the appointment is still null, only the header, spacers and
                        // buttons are drawn. The buttons need only the activity and the id, so
                        // they already work before loading ends.
                        Appointment appointment = (Appointment) appointmentState.getValue();
                        // Each T(key) opens a group that a later p(false) closes. The nested notes
                        // group at -1169728332 closes first, then this one.
                        composer.T(-1169738846);
                        if (appointment != null) {
                            // An appointment starting today shows "Hoje" instead of its formatted
                            // date.
                            String dayLabel = app.calendar.time.PtDates.INSTANCE.toLocalDate(appointment.startMillis).equals(java.time.LocalDate.now()) ? "Hoje"
                                    : DateFormatter.INSTANCE.formatDay(app.calendar.time.PtDates.INSTANCE.toLocalDate(appointment.startMillis));
                            W0_2 typographyLocal = R5.a;
                            J_2 dayStyle = ((Q5) composer.k(typographyLocal)).a;
                            W0_2 colorSchemeLocal = s0_2.a;
                            i5.b(dayLabel, null, ((q0_2) composer.k(colorSchemeLocal)).a, 0L, null, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, dayStyle, composer, 0, 0, 65530);
                            J_2 titleStyle = ((Q5) composer.k(typographyLocal)).e;
                            Q0.i_2 textAlign = new Q0.i_2(3);
                            i5.b(appointment.title, null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0,
                                    false, 0, 0, null, titleStyle, composer, 0, 0, 65022);
                            composer.T(-1169728332);
                            // Notes are drawn only when w2.o_2.H returns false for them, using the
                            // s colour of the scheme.
                            if (!w2.o_2.H(appointment.notes)) {
                                long notesColor = ((q0_2) composer.k(colorSchemeLocal)).s;
                                i5.b(appointment.notes, null, notesColor, 0L, null, null, null, 0L, null, null, 0L,
                                        0, false, 0, 0, null, null, composer, 0, 0, 131066);
                            }
                            composer.p(false);
                        }
                        composer.p(false);
                        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, 40));
                        composer.T(-1169721616);
                        AlarmActivity activity = this.activity;
                        // The remembered callback is rebuilt when the activity or the id differs
                        // from the last composition, or when nothing is stored yet. Otherwise the
                        // stored one is reused, so the button's click action stays the same
                        // object.
                        boolean activityChanged = composer.f(activity);
                        long apptId = this.apptId;
                        boolean invalid = activityChanged | composer.e(apptId);
                        Object completeClick = composer.J();
                        X_2 empty = M.l_2.a;
                        if (invalid || completeClick == empty) {
                            completeClick = new AlarmActivityAction(activity, apptId, 0);
                            composer.d0(completeClick);
                        }
                        n2.a_2 onComplete = (n2.a_2) completeClick;
                        composer.p(false);
                        Y.q_2 fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
                        // The complete and snooze buttons share full width and height 56, while
                        // the dismiss button gets no size modifier.
                        float buttonHeight = 56;
                        A2_2.b(onComplete, androidx.compose.foundation.layout.c_2.d(fullWidth, buttonHeight), false,
                                null, null, null, null, null, null, AlarmComposables.CONFIRM_LABEL, composer,
                                805306416, 508);
                        // The same 10-unit spacer separates complete from snooze and snooze from
                        // dismiss.
                        float spacing = 10;
                        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, spacing));
                        composer.T(-1169715489);
                        // This uses the same remember-and-rebuild pattern as the complete action,
                        // with kind 1 giving the snooze effect.
                        boolean snoozeInvalid = composer.f(activity) | composer.e(apptId);
                        Object snoozeClick = composer.J();
                        if (snoozeInvalid || snoozeClick == empty) {
                            snoozeClick = new AlarmActivityAction(activity, apptId, 1);
                            composer.d0(snoozeClick);
                        }
                        n2.a_2 onSnooze = (n2.a_2) snoozeClick;
                        composer.p(false);
                        // The snooze label is an AlarmButtonContent of kind 0 holding the
                        // repository, so it reads the configured snooze minutes.
                        A2_2.e(onSnooze,
                                androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(
                                modifier, 1.0F), buttonHeight), false, null, null, null, null, null, null,
                                U.f_2.b(-380283753, new AlarmButtonContent(0, repository), composer), composer,
                                805306416, 508);
                        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, spacing));
                        composer.T(-1169709248);
                        // Kind 2 falls to the default branch of AlarmActivityAction, which stops
                        // ringing and finishes the activity.
                        boolean dismissInvalid = composer.f(activity) | composer.e(apptId);
                        Object dismissClick = composer.J();
                        if (dismissInvalid || dismissClick == empty) {
                            dismissClick = new AlarmActivityAction(activity, apptId, 2);
                            composer.d0(dismissClick);
                        }
                        n2.a_2 onDismiss = (n2.a_2) dismissClick;
                        composer.p(false);
                        A2_2.k(onDismiss, null, false, null, null, null, null, null, null,
                                AlarmComposables.DISMISS_LABEL, composer, 805306368, 510);
                        // Closes the node group opened by X(). It must stay after every child so
                        // that the children are placed inside the column.
                        composer.p(true);
                    }
                    return A_2.a;
                }
            default:
                {
                    M.p_2 composer = (M.p_2) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        Y.q_2 fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                        d0_2 state = appointmentState;
                        AppointmentRepository repo = repository;
                        // A fresh kind-0 content is built on each pass and wrapped by U.f_2.b
                        // under a fixed key. It shares this object's activity, id, state and
                        // repository.
                        JarvisTheme.HudScreen(fillMaxSize, U.f_2.b(-910214817,
                                new AlarmScreenContent(this.activity, this.apptId, state, repo, 0), composer),
                                composer, 54);
                    }
                    return A_2.a;
                }
        }
    }
}

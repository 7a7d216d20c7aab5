/*
 * Builds the body of a bottom sheet for one client inside a single column. In order, it shows the
 * situation field and its caption, a row of status cells, the notes field with an icon, and the
 * scheduled field. After these come the upcoming and past appointment rows, a full-width button
 * wired to onCancel, and a row holding the confirm and dismiss buttons. Each text field writes
 * back to its own M.d0_2 through a cached StateSetterCallback. Each button or cell callback is
 * cached and rebuilt only when one of the inputs it captures reports a change. Status cells
 * compare against patient.status directly and send clicks through dateSelection via
 * ActionCallback, while the two bottom callbacks give the three field states, the patient and
 * dateSelection to a SequencedAction.
 */
package app.ui;

import J.A2_2;
import J.E3;
import J.i5;

import android.content.Context;

import app.alarm.AlarmButtonContent;

import app.backup.Appointment;

import app.backup.Client;

import app.backup.ClientStatus;

import app.common.Texts;

import app.report.ReportUtils;

import app.ui.screens.UiHelpers;

import java.util.ArrayList;
import java.util.List;

/* Content of the client bottom sheet: editable fields, status picker, appointments and action buttons. */
public final class ModalBottomSheetContent implements n2.f_2 {
    /**
     * Text of the first field; the sheet writes to it only through the StateSetterCallback built
     * with mode 4.
     */
    public final M.d0_2 situationState;
    /**
     * Text of the notes field, written through StateSetterCallback mode 5. It is also handed to
     * ContextStateContent, which decides from it whether the notes icon is shown.
     */
    public final M.d0_2 notesState;
    /**
     * Text of the scheduled field, written through StateSetterCallback mode 6.
     */
    public final M.d0_2 scheduledLabelState;
    public final ArrayList upcomingAppointments;
    public final Client patient;
    public final List pastAppointments;
    public final DateClickHandler dateSelection;
    public final n2.a_2 onCancel;
    /**
     * Holds the Context that is passed, together with the notes state, to ContextStateContent for
     * the notes field's icon.
     */
    public final Context snackbarHostState;
    /**
     * Reference time passed to every appointment row, both upcoming and past.
     */
    public final long nowMillis;
    public final n2.c_2 onItemClick;
    public final n2.a_2 onConfirm;
    /**
     * Captured only by the dismiss button's ResetStateAction (mode 3). That callback's cache check
     * has no change inputs, so it keeps the state object it received on the first pass.
     */
    public final M.d0_2 pendingState;

    public ModalBottomSheetContent(M.d0_2 situationState, M.d0_2 notesState, M.d0_2 scheduledLabelState, ArrayList upcomingAppointments, Client patient, List pastAppointments, DateClickHandler dateSelection, n2.a_2 onCancel, Context snackbarHostState, long nowMillis, n2.c_2 onItemClick, n2.a_2 onConfirm, M.d0_2 pendingState) {
        this.situationState = situationState;
        this.notesState = notesState;
        this.scheduledLabelState = scheduledLabelState;
        this.upcomingAppointments = upcomingAppointments;
        this.patient = patient;
        this.pastAppointments = pastAppointments;
        this.dateSelection = dateSelection;
        this.onCancel = onCancel;
        this.snackbarHostState = snackbarHostState;
        this.nowMillis = nowMillis;
        this.onItemClick = onItemClick;
        this.onConfirm = onConfirm;
        this.pendingState = pendingState;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        s.t_2 ModalBottomSheet = (s.t_2) obj;
        M.p_2 composer = (M.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        o2.i_2.f(ModalBottomSheet, "$this$ModalBottomSheet");
        // This content lambda uses a different mask from the field and label lambdas. Skipping
        // needs (intValue & 17) == 16: 16 and 18 pass (18 & 17 = 16), but 17 fails because bit 0
        // is set.
        if ((intValue & 17) == 16 && composer.A()) {
            composer.O();
        } else {
            Y.n_2 modifier = Y.n_2.a;
            // This chain is applied only to the outer column. Child elements build their modifiers
            // from the plain Y.n_2.a modifier again, so they do not inherit its padding values or
            // its s.J_2(3, 4) part.
            Y.q_2 sheetModifier = s.e_2.g(Y.a_2.b(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.a_2.j(e0.h_2.z(androidx.compose.foundation.layout.c_2.c(modifier,
                    1.0f), e0.h_2.x(composer)), 20, 0.0f, 2), 0.0f, 0.0f, 0.0f, 28, 7), new s.J_2(3, 4)));
            s.d_2 topArrangement = s.l_2.a;
            // Column children are spaced with s.i_2(12) and aligned with Y.b_2.p.
            s.s_2 columnPolicy = s.r_2.a(new s.i_2(12), Y.b_2.p, composer, 6);
            int columnHash = composer.P;
            M.o0_2 columnLocals = composer.m();
            Y.q_2 columnModifier = Y.a_2.d(composer, sheetModifier);
            w0.k_2.c.getClass();
            w0.i_2 nodeConstructor = w0.j_2.b;
            // Every node follows the same fixed sequence: X(), then l(constructor) when composer.O
            // is true or g0() otherwise, then the setters for measure policy, locals, hash and
            // modifier. The row, each status cell and the button row repeat this sequence exactly,
            // and changing the order would desynchronise them.
            composer.X();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.g0();
            }
            w0.h_2 setMeasurePolicy = w0.j_2.f;
            M.d_2.T(composer, columnPolicy, setMeasurePolicy);
            w0.h_2 setLocals = w0.j_2.e;
            M.d_2.T(composer, columnLocals, setLocals);
            w0.h_2 setHash = w0.j_2.g;
            // The hash setter runs only when composer.O is true or the stored value differs from
            // columnHash, so an unchanged hash is not written again.
            if (composer.O || !o2.i_2.a(composer.J(), columnHash)) {
                C.j_2.q(columnHash, composer, columnHash, setHash);
            }
            w0.h_2 setModifier = w0.j_2.d;
            M.d_2.T(composer, columnModifier, setModifier);
            M.d0_2 situation = this.situationState;
            String str = (String) situation.getValue();
            Y.q_2 situationModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
            z.N_2 keyboardOptions = new z.N_2(2, null, 0, 0, 126);
            composer.T(-1944621871);
            // The setter callback is keyed on the situation state object, so a new state object
            // produces a new callback, while the same object reuses the cached one.
            boolean situationChanged = composer.f(situation);
            Object cachedSituation = composer.J();
            M.X_2 empty = M.l_2.a;
            if (situationChanged || cachedSituation == empty) {
                cachedSituation = new StateSetterCallback(situation, 4);
                composer.d0(cachedSituation);
            }
            n2.c_2 function1 = (n2.c_2) cachedSituation;
            composer.p(false);
            E3.b(str, function1, situationModifier, false, false, null, ComposableLambdas.situationLabel, null, null, null, null, null, null, false, null, keyboardOptions, null,
                    true, 0, 0, null, null, null, composer, 1573248, 12779520, 0, 8224696);
            // This caption comes after the situation field and sits directly above the status row.
            Texts.renderUppercaseLabel("Situação", null, composer, 6, 2);
            // Gap of 8 shared by the status row and the bottom button row.
            float spacing = 8;
            s.i_2 rowArrangement = new s.i_2(spacing);
            Y.h_2 centerVertically = Y.b_2.m;
            s.f0_2 rowPolicy = s.e0_2.b(rowArrangement, centerVertically, composer, 6);
            int rowHash = composer.P;
            M.o0_2 rowLocals = composer.m();
            Y.q_2 rowModifier = Y.a_2.d(composer, modifier);
            composer.X();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, rowPolicy, setMeasurePolicy);
            M.d_2.T(composer, rowLocals, setLocals);
            if (composer.O || !o2.i_2.a(composer.J(), rowHash)) {
                C.j_2.q(rowHash, composer, rowHash, setHash);
            }
            M.d_2.T(composer, rowModifier, setModifier);
            s.h0_2 rowScope = s.h0_2.a;
            composer.T(1239401348);
            // Creates one cell per ClientStatus constant in declaration order. Each cell gets
            // rowScope.a(modifier, 1.0f, true) as its base modifier.
            ClientStatus[] statuses = ClientStatus.values();
            int length = statuses.length;
            for (int i3 = 0; i3 < length; i3++) {
                ClientStatus status = statuses[i3];
                // Enum constants are compared by identity. At most one cell is selected, and none
                // is selected when patient.status is null.
                boolean selected = this.patient.status == status;
                float cornerRadius = 14;
                Y.q_2 shaped = UiHelpers.withShadow(rowScope.a(modifier, 1.0f, true), y.e_2.a(cornerRadius));
                long statusBackground = ReportUtils.statusBackground(status);
                // The selected cell's background uses the status background at alpha 1.0, and the
                // others use 0.22 of the same color.
                Y.q_2 filled = androidx.compose.foundation.a_2.a(shaped, f0.v_2.b(selected ? 1.0f : 0.22f, statusBackground), f0.M_2.a);
                // A selected cell gets a border 3 wide in the q color read through
                // composer.k(J.s0_2.a). An unselected cell gets a border 1 wide in its own status
                // background color.
                float borderWidth = selected ? 3 : 1;
                composer.T(1239408105);
                long borderColor = selected ? ((J.q0_2) composer.k(J.s0_2.a)).q : ReportUtils.statusBackground(status);
                composer.p(false);
                Y.q_2 bordered = e1.r_2.h(filled, borderWidth, borderColor, y.e_2.a(cornerRadius));
                composer.T(843256833);
                // The click callback depends on dateSelection, the patient and this particular
                // status. Each cell therefore keeps its own cached ActionCallback in mode 3, which
                // is rebuilt when any of these three changes.
                boolean statusChanged = composer.h(this.dateSelection) | composer.f(this.patient) | composer.f(status);
                Object cachedStatusClick = composer.J();
                if (statusChanged || cachedStatusClick == empty) {
                    cachedStatusClick = new ActionCallback(this.dateSelection, this.patient, status, 3);
                    composer.d0(cachedStatusClick);
                }
                n2.a_2 onStatusClick = (n2.a_2) cachedStatusClick;
                composer.p(false);
                Y.q_2 cellModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.d(bordered, false, null,
                        onStatusClick, 7), 4, 10);
                Y.g_2 centerHorizontally = Y.b_2.q;
                s.s_2 cellPolicy = s.r_2.a(s.l_2.c, centerHorizontally, composer, 48);
                int cellHash = composer.P;
                M.o0_2 cellLocals = composer.m();
                Y.q_2 cellMaterialized = Y.a_2.d(composer, cellModifier);
                w0.k_2.c.getClass();
                w0.i_2 cellConstructor = w0.j_2.b;
                composer.X();
                if (composer.O) {
                    composer.l(cellConstructor);
                } else {
                    composer.g0();
                }
                M.d_2.T(composer, cellPolicy, w0.j_2.f);
                M.d_2.T(composer, cellLocals, w0.j_2.e);
                w0.h_2 cellSetHash = w0.j_2.g;
                if (composer.O || !o2.i_2.a(composer.J(), cellHash)) {
                    C.j_2.q(cellHash, composer, cellHash, cellSetHash);
                }
                M.d_2.T(composer, cellMaterialized, w0.j_2.d);
                String statusLabel = ReportUtils.colorName(status);
                K0.k_2 fontWeight = K0.k_2.i;
                long labelSize = D1.z_2.P(13);
                composer.T(-518581977);
                // When selected, both the label (size 13) and the description (size 10, line
                // height 12) use the status color. Otherwise they use the q and s colors from
                // composer.k(J.s0_2.a).
                long labelColor = selected ? ReportUtils.statusColor(status) : ((J.q0_2) composer.k(J.s0_2.a)).q;
                composer.p(false);
                i5.b(statusLabel, null, labelColor, labelSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                        131026);
                String statusDescription = ReportUtils.describeStatus(status);
                long descriptionSize = D1.z_2.P(10);
                composer.T(-518577202);
                long descriptionColor = selected ? ReportUtils.statusColor(status) : ((J.q0_2) composer.k(J.s0_2.a)).s;
                composer.p(false);
                long lineHeight = D1.z_2.P(12);
                i5.b(statusDescription, null, descriptionColor, descriptionSize, null, null, null, 0L, null, new Q0.i_2(3), lineHeight, 0, false, 0, 0, null, null, composer,
                        3072, 6, 129522);
                // Closes this cell's node. The two p calls after the loop then close the status
                // group and the row node, in that order.
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            M.d0_2 notes = this.notesState;
            String notesValue = (String) notes.getValue();
            Y.q_2 notesModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
            // The notes field has its own keyboard options, built with 0 and 4, whereas the
            // situation field's were built with 2 and 0.
            z.N_2 keyboardOptions2 = new z.N_2(0, null, 4, 0, 123);
            composer.T(-1944579470);
            boolean notesChanged = composer.f(notes);
            Object cachedNotes = composer.J();
            if (notesChanged || cachedNotes == empty) {
                cachedNotes = new StateSetterCallback(notes, 5);
                composer.d0(cachedNotes);
            }
            n2.c_2 function12 = (n2.c_2) cachedNotes;
            composer.p(false);
            // The notes field receives a ContextStateContent in mode 0 built from the Context and
            // the notes state. Its icon therefore appears or disappears as the notes text changes.
            E3.b(notesValue, function12, notesModifier, false, false, null, ComposableLambdas.notesLabel, null, null,
                    U.f_2.b(174334314, new ContextStateContent(this.snackbarHostState, notes, 0), composer), null, null, null, false, null, keyboardOptions2, null, true, 0,
                    0, null, null, null, composer, 806879616, 12779520, 0, 8224184);
            M.d0_2 scheduled = this.scheduledLabelState;
            String scheduledValue = (String) scheduled.getValue();
            composer.T(-1944564494);
            boolean scheduledChanged = composer.f(scheduled);
            Object cachedScheduled = composer.J();
            if (scheduledChanged || cachedScheduled == empty) {
                cachedScheduled = new StateSetterCallback(scheduled, 6);
                composer.d0(cachedScheduled);
            }
            n2.c_2 function13 = (n2.c_2) cachedScheduled;
            composer.p(false);
            // Unlike the two fields above, this call passes no keyboard options, passes false
            // where they pass true, and passes the integer pair 0, 3 where they pass 0, 0.
            E3.b(scheduledValue, function13, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false, false, null, ComposableLambdas.scheduledLabel, null,
                    null, null, null, null, null, false, null, null, null, false, 0, 3, null, null, null, composer, 1573248,
                    805306368, 0, 7864248);
            Texts.renderUppercaseLabel("Horários marcados", null, composer, 6, 2);
            composer.T(-1944559760);
            ArrayList arrayList = this.upcomingAppointments;
            // With no upcoming appointments, a placeholder sentence containing patient.name is
            // shown, and the loop below then emits nothing.
            if (arrayList.isEmpty()) {
                i5.b("Nenhum horário agendado com " + this.patient.name + ".", null,
                        ((J.q0_2) composer.k(J.s0_2.a)).s, D1.z_2.P(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3072, 0, 131058);
            }
            composer.p(false);
            composer.T(-1944554669);
            // Upcoming rows pass true as the third argument and past rows pass false; that is the
            // only difference between the two lists' rendering calls.
            for (Object upcoming : arrayList) {
                UiHelpers.appointmentRow((Appointment) upcoming, this.nowMillis, true, this.onItemClick, composer, 384);
            }
            composer.p(false);
            composer.T(-1944552630);
            List list = this.pastAppointments;
            // The "Anteriores" header and the past rows appear only when the past list has
            // entries. An empty past list shows nothing, not even a placeholder.
            if (!list.isEmpty()) {
                long headerSize = D1.z_2.P(12);
                i5.b("Anteriores", null, ((J.q0_2) composer.k(J.s0_2.a)).s, headerSize, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 3078, 0, 131058);
                for (Object past : list) {
                    UiHelpers.appointmentRow((Appointment) past, nowMillis, false, onItemClick, composer, 384);
                }
            }
            composer.p(false);
            composer.T(-1944546820);
            // Both bottom callbacks check the same six inputs: h for dateSelection and f for the
            // rest. The | operator makes every check run even after the first change is found.
            boolean cancelChanged = composer.f(situationState) | composer.f(patient) | composer.f(notesState) | composer.f(scheduledLabelState) | composer.h(dateSelection) | composer.f(onCancel);
            Object cachedCancel = composer.J();
            if (cancelChanged || cachedCancel == empty) {
                // SequencedAction mode 1 combines onCancel with the patient, dateSelection and all
                // three field states.
                cachedCancel = new SequencedAction(this.onCancel, this.patient, this.dateSelection, this.situationState, this.notesState, this.scheduledLabelState, 1);
                composer.d0(cachedCancel);
            }
            n2.a_2 cancelAction = (n2.a_2) cachedCancel;
            composer.p(false);
            A2_2.b(cancelAction, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false, null, null, null, null, null, null,
                    U.f_2.b(489583656, new AlarmButtonContent(2, this.patient), composer), composer, 805306416, 508);
            s.d_2 buttonArrangement = s.l_2.a;
            s.f0_2 buttonRowPolicy = s.e0_2.b(new s.i_2(spacing), centerVertically, composer, 6);
            int buttonRowHash = composer.P;
            M.o0_2 buttonRowLocals = composer.m();
            Y.q_2 buttonRowModifier = Y.a_2.d(composer, modifier);
            w0.k_2.c.getClass();
            w0.i_2 buttonRowConstructor = w0.j_2.b;
            composer.X();
            if (composer.O) {
                composer.l(buttonRowConstructor);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, buttonRowPolicy, w0.j_2.f);
            M.d_2.T(composer, buttonRowLocals, w0.j_2.e);
            w0.h_2 buttonRowSetHash = w0.j_2.g;
            if (composer.O || !o2.i_2.a(composer.J(), buttonRowHash)) {
                C.j_2.q(buttonRowHash, composer, buttonRowHash, buttonRowSetHash);
            }
            M.d_2.T(composer, buttonRowModifier, w0.j_2.d);
            composer.T(1239474648);
            boolean confirmChanged = composer.f(this.situationState) | composer.f(this.patient) | composer.f(this.notesState) | composer.f(this.scheduledLabelState) | composer.h(this.dateSelection) | composer.f(this.onConfirm);
            Object cachedConfirm = composer.J();
            if (confirmChanged || cachedConfirm == empty) {
                // Same inputs as the cancel callback, but built with onConfirm and mode 2.
                cachedConfirm = new SequencedAction(this.onConfirm, this.patient, this.dateSelection, this.situationState, this.notesState, this.scheduledLabelState, 2);
                composer.d0(cachedConfirm);
            }
            n2.a_2 confirmAction = (n2.a_2) cachedConfirm;
            composer.p(false);
            // The confirm and dismiss buttons both get rowScope.a(modifier, 1.0f, true), the same
            // call used for the status cells.
            A2_2.i(confirmAction, rowScope.a(modifier, 1.0f, true), false, null, null, null, null, null, null, ComposableLambdas.confirmButtonContent, composer, 805306368, 508);
            composer.T(1239477947);
            Object cachedDismiss = composer.J();
            // There is no change check here, so the ResetStateAction is created on the first pass
            // and reused afterwards.
            if (cachedDismiss == empty) {
                cachedDismiss = new ResetStateAction(this.pendingState, 3);
                composer.d0(cachedDismiss);
            }
            n2.a_2 function0 = (n2.a_2) cachedDismiss;
            composer.p(false);
            Y.q_2 dismissModifier = rowScope.a(modifier, 1.0f, true);
            s.a0_2 buttonDefaults = J.B_2.a;
            A2_2.i(function0, dismissModifier, false, null, J.B_2.c(((J.q0_2) composer.k(J.s0_2.a)).w, composer), null, null, null, null, ComposableLambdas.cancelButtonContent, composer,
                    805306374, 492);
            // These two p(true) calls close the button row and then the outer column. Removing
            // either one would leave the node sequence unbalanced.
            composer.p(true);
            composer.p(true);
        }
        return a2.A_2.a;
    }
}

/*
 * Builds the content of a voice-command bottom sheet with Jetpack Compose: a microphone button,
 * hint and example text, an editable text field, an optional error line, and then either a client
 * card, an interpret button or a parsed-appointment card. All screen state lives in M.d0_2 holders
 * passed in by the caller. The click and text actions created here are handed those same holders,
 * so their changes decide what the next composition shows. Every conditional block sits in a
 * start-group/end-group pair, and every layout in a start-node/end-node pair, and these pairs must
 * stay balanced.
 */
package app.ui;

import J.A2_2;
import J.E3;
import J.Q5;
import J.R5;
import J.i5;

import android.content.Context;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * f receives the sheet's receiver scope, the composer and the changed flags, in that order. All
 * thirteen constructor values stay fixed for the life of one instance.
 */
public final class VoiceCommandSheet implements n2.f_2 {
    public final Y1.d_2 voiceInput;
    public final Context context;
    public final c.f_2 launcher;
    public final E2.c_2 scope;
    public final K1_2 viewModel;
    public final M.d0_2 listening;
    public final M.d0_2 errorMessage;
    public final M.d0_2 parsedAppointment;
    public final M.d0_2 clientResult;
    public final M.d0_2 inputText;
    public final n2.a_2 onDismiss;
    public final M.d0_2 pendingClients;
    public final n2.c_2 onEdit;

    public VoiceCommandSheet(Y1.d_2 voiceInput, Context context, c.f_2 launcher, E2.c_2 scope, K1_2 viewModel, M.d0_2 listening, M.d0_2 errorMessage, M.d0_2 parsedAppointment, M.d0_2 clientResult, M.d0_2 inputText, n2.a_2 onDismiss, M.d0_2 pendingClients, n2.c_2 onEdit) {
        this.voiceInput = voiceInput;
        this.context = context;
        this.launcher = launcher;
        this.scope = scope;
        this.viewModel = viewModel;
        this.listening = listening;
        this.errorMessage = errorMessage;
        this.parsedAppointment = parsedAppointment;
        this.clientResult = clientResult;
        this.inputText = inputText;
        this.onDismiss = onDismiss;
        this.pendingClients = pendingClients;
        this.onEdit = onEdit;
    }

    @Override // n2.f_2
    public final Object f(Object receiver, Object composerArg, Object changedArg) {
        s.t_2 sheetScope = (s.t_2) receiver;
        M.p_2 composer = (M.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        o2.i_2.f(sheetScope, "$this$ModalBottomSheet");
        // When the changed flags masked with 17 equal 16 and composer.A() returns true, the whole
        // body is skipped and the previous output is kept. Otherwise every element below is
        // emitted again.
        if ((changed & 17) == 16 && composer.A()) {
            composer.O();
        } else {
            Y.n_2 modifier = Y.n_2.a;
            Y.q_2 sheetModifier = s.e_2.g(Y.a_2.b(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 20, 0.0f, 2), 0.0f, 0.0f, 0.0f, 28, 7), new s.J_2(3, 4)));
            s.d_2 arrangement = s.l_2.a;
            s.s_2 sheetPolicy = s.r_2.a(new s.i_2(12), Y.b_2.q, composer, 54);
            int sheetKey = composer.P;
            M.o0_2 sheetLocals = composer.m();
            Y.q_2 sheetMaterialized = Y.a_2.d(composer, sheetModifier);
            w0.k_2.c.getClass();
            w0.i_2 nodeFactory = w0.j_2.b;
            // Starts a layout node. While composer.O is true the composer is inserting new
            // content, so the node is built from nodeFactory; otherwise the existing node is
            // reused. The measure policy, locals, composite key and modifier are then written onto
            // it, and the same sequence recurs for every column and row below.
            composer.X();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, sheetPolicy, w0.j_2.f);
            M.d_2.T(composer, sheetLocals, w0.j_2.e);
            w0.h_2 setCompositeKey = w0.j_2.g;
            // The composite key is written only on insert, or when the stored value differs from
            // sheetKey, so an unchanged node is not rewritten.
            if (composer.O || !o2.i_2.a(composer.J(), sheetKey)) {
                C.j_2.q(sheetKey, composer, sheetKey, setCompositeKey);
            }
            M.d_2.T(composer, sheetMaterialized, w0.j_2.d);
            o0.c_2.l("Comando de voz", null, composer, 6, 2);
            // T opens a group that p(false) later closes. Inside it, the mic action is remembered
            // and rebuilt only when voiceInput, context or launcher change, or when the slot is
            // still empty on first composition.
            composer.T(1880463777);
            boolean micChanged = composer.h(this.voiceInput) | composer.h(this.context) | composer.h(this.launcher);
            Object micAction = composer.J();
            M.X_2 empty = M.l_2.a;
            if (micChanged || micAction == empty) {
                micAction = new t2_2(this.voiceInput, this.context, this.launcher, this.listening, this.errorMessage, this.parsedAppointment, this.clientResult, this.inputText);
                composer.d0(micAction);
            }
            n2.a_2 onMicClick = (n2.a_2) micAction;
            composer.p(false);
            Y.q_2 micModifier = androidx.compose.foundation.layout.c_2.l(modifier, 72);
            composer.T(1880467043);
            long containerColor;
            // While listening, the mic button uses the fixed n2_2.b container; otherwise it uses
            // field a of the current color scheme. The content color is then derived from
            // whichever container was chosen, and both disabled colors are f0.v_2.g.
            if (o0.c_2.s(this.listening)) {
                containerColor = n2_2.b;
            } else {
                containerColor = ((J.q0_2) composer.k(J.s0_2.a)).a;
            }
            composer.p(false);
            long contentColor = J.s0_2.b(containerColor, composer);
            long disabledColor = f0.v_2.g;
            M.W0_2 colorSchemeLocal = J.s0_2.a;
            J.q0_2 colorScheme = (J.q0_2) composer.k(colorSchemeLocal);
            // Default button colors are built once and cached on the color scheme
            J.i2_2 defaultColors = colorScheme.T;
            // Only the first pass for a given scheme builds these defaults. Later passes reuse
            // colorScheme.T and apply the listening-dependent colors through a() each time.
            if (defaultColors == null) {
                float tokenValue = L.n_2.a;
                long defaultContainer = J.s0_2.c(colorScheme, 26);
                long defaultContent = J.s0_2.a(colorScheme, J.s0_2.c(colorScheme, 26));
                long defaultDisabledContainer = f0.v_2.b(0.12F, J.s0_2.c(colorScheme, 18));
                long defaultDisabledContent = f0.v_2.b(0.38F, J.s0_2.c(colorScheme, 18));
                defaultColors = new J.i2_2(defaultContainer, defaultContent, defaultDisabledContainer, defaultDisabledContent);
                colorScheme.T = defaultColors;
            }
            J.i2_2 micColors = defaultColors.a(containerColor, contentColor, disabledColor, disabledColor);
            U.a_2 micIcon = U.f_2.b(-974733257, new d0_2(this.listening, 5), composer);
            A2_2.d(onMicClick, micModifier, false, null, micColors, null, micIcon, composer, 1572912, 44);
            // The hint follows the listening state: Ouvindo… while it is true, and an instruction
            // to tap the microphone or type otherwise.
            String hint = ((Boolean) this.listening.getValue()).booleanValue() ? "Ouvindo\u2026" : "Toque no microfone e fale, ou digite abaixo";
            long hintColor = ((J.q0_2) composer.k(colorSchemeLocal)).s;
            i5.b(hint, null, hintColor, D1.z_2.P(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            i5.b("Compromisso: \u201cReunião amanhã às 14 horas, me avise 30 minutos antes\u201d\nCliente: \u201cJarvis, adicione o cliente João na lista\u201d", null, ((J.q0_2) composer.k(colorSchemeLocal)).s, D1.z_2.P(12), null, null, null, 0L, null, new Q0.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130546);
            String text = (String) this.inputText.getValue();
            composer.T(1880489575);
            // This action has no keys, so it is created on the first composition only and then
            // reused. It is given the inputText, parsedAppointment and clientResult holders.
            Object textChangeAction = composer.J();
            if (textChangeAction == empty) {
                textChangeAction = new c_2(this.inputText, this.parsedAppointment, this.clientResult);
                composer.d0(textChangeAction);
            }
            n2.c_2 onTextChange = (n2.c_2) textChangeAction;
            composer.p(false);
            E3.b(text, onTextChange, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false, false, null, K0_2.a, null, null, null, null, null, null, false, null, null, null, false, 0, 2, null, null, null, composer, 1573296, 805306368, 0, 7864248);
            // The error line appears only while errorMessage is non-null, drawn in field w of the
            // color scheme.
            String error = (String) this.errorMessage.getValue();
            composer.T(1880493924);
            if (error != null) {
                i5.b(error, null, ((J.q0_2) composer.k(colorSchemeLocal)).w, D1.z_2.P(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            }
            composer.p(false);
            String clients = (String) this.clientResult.getValue();
            composer.T(1880497606);
            Y.h_2 rowAlignment = Y.b_2.m;
            Y.g_2 columnAlignment = Y.b_2.p;
            // The client card appears whenever clientResult holds text and stacks a title, that
            // text and a row of buttons. The two p(true) calls at its end close the row and then
            // the column, the reverse of the order in which they were opened.
            if (clients != null) {
                Y.q_2 cardModifier = androidx.compose.foundation.layout.a_2.h(p2_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0, true, composer, 1), 14);
                s.s_2 cardPolicy = s.r_2.a(new s.i_2(8), columnAlignment, composer, 6);
                int cardKey = composer.P;
                M.o0_2 cardLocals = composer.m();
                Y.q_2 cardMaterialized = Y.a_2.d(composer, cardModifier);
                composer.X();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.g0();
                }
                M.d_2.T(composer, cardPolicy, w0.j_2.f);
                M.d_2.T(composer, cardLocals, w0.j_2.e);
                if (composer.O || !o2.i_2.a(composer.J(), cardKey)) {
                    C.j_2.q(cardKey, composer, cardKey, setCompositeKey);
                }
                M.d_2.T(composer, cardMaterialized, w0.j_2.d);
                o0.c_2.l("Clientes", null, composer, 6, 2);
                i5.b(clients, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                s.f0_2 rowPolicy = s.e0_2.b(new s.i_2(8), rowAlignment, composer, 6);
                int rowKey = composer.P;
                M.o0_2 rowLocals = composer.m();
                Y.q_2 rowMaterialized = Y.a_2.d(composer, modifier);
                composer.X();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.g0();
                }
                M.d_2.T(composer, rowPolicy, w0.j_2.f);
                M.d_2.T(composer, rowLocals, w0.j_2.e);
                if (composer.O || !o2.i_2.a(composer.J(), rowKey)) {
                    C.j_2.q(rowKey, composer, rowKey, setCompositeKey);
                }
                M.d_2.T(composer, rowMaterialized, w0.j_2.d);
                composer.T(1525050369);
                // Add is offered only while pendingClients is non-empty, and its action is rebuilt
                // when viewModel changes. The dismiss button beside it always shows.
                if (!((List) this.pendingClients.getValue()).isEmpty()) {
                    composer.T(1525051804);
                    boolean viewModelChanged = composer.h(this.viewModel);
                    Object addAction = composer.J();
                    if (viewModelChanged || addAction == empty) {
                        addAction = new s_2(this.pendingClients, this.viewModel, this.clientResult);
                        composer.d0(addAction);
                    }
                    n2.a_2 onAddClients = (n2.a_2) addAction;
                    composer.p(false);
                    A2_2.i(onAddClients, null, false, null, null, null, null, null, null, K0_2.b, composer, 805306368, 510);
                }
                composer.p(false);
                A2_2.b(this.onDismiss, null, false, null, null, null, null, null, null, K0_2.c, composer, 805306368, 510);
                composer.p(true);
                composer.p(true);
            }
            composer.p(false);
            composer.T(1880516435);
            // Interpret appears only before any result exists: once parsedAppointment or
            // clientResult is set, the button disappears and a card takes its place. It is enabled
            // only when w2.o_2.H returns false for the current input, and its action is rebuilt
            // when scope or viewModel change.
            if (((U1.i_2) this.parsedAppointment.getValue()) == null && ((String) this.clientResult.getValue()) == null) {
                boolean hasText = !w2.o_2.H((String) this.inputText.getValue());
                Y.q_2 interpretModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
                composer.T(1880517833);
                boolean interpretChanged = composer.h(this.scope) | composer.h(this.viewModel);
                Object interpretAction = composer.J();
                if (interpretChanged || interpretAction == empty) {
                    interpretAction = new a2_2(this.inputText, this.scope, this.viewModel, this.clientResult, this.pendingClients, this.parsedAppointment);
                    composer.d0(interpretAction);
                }
                n2.a_2 onInterpret = (n2.a_2) interpretAction;
                composer.p(false);
                A2_2.b(onInterpret, interpretModifier, hasText, null, null, null, null, null, null, K0_2.d, composer, 805306416, 504);
            }
            composer.p(false);
            U1.i_2 appointment = (U1.i_2) this.parsedAppointment.getValue();
            composer.T(1880523402);
            if (appointment != null) {
                Y.q_2 cardModifier = androidx.compose.foundation.layout.a_2.h(p2_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0, false, composer, 3), 14);
                s.s_2 cardPolicy = s.r_2.a(new s.i_2(4), columnAlignment, composer, 6);
                int cardKey = composer.P;
                M.o0_2 cardLocals = composer.m();
                Y.q_2 cardMaterialized = Y.a_2.d(composer, cardModifier);
                composer.X();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.g0();
                }
                M.d_2.T(composer, cardPolicy, w0.j_2.f);
                M.d_2.T(composer, cardLocals, w0.j_2.e);
                if (composer.O || !o2.i_2.a(composer.J(), cardKey)) {
                    C.j_2.q(cardKey, composer, cardKey, setCompositeKey);
                }
                M.d_2.T(composer, cardMaterialized, w0.j_2.d);
                o0.c_2.l("Entendi", null, composer, 6, 2);
                i5.b(appointment.a, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Q5) composer.k(R5.a)).g, composer, 0, 0, 65534);
                LocalDateTime dateTime = appointment.b;
                LocalDate date = dateTime.toLocalDate();
                // Date and time become one line. An appointment at 9:05 gives the U1.o_2.h date
                // text, then " · 09:05", because %02d pads single digits. A 30-minute reminder
                // then appends " · " plus U1.o_2.e(30), and a null reminder appends nothing.
                String whenText = U1.o_2.h(date) + " · " + String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(dateTime.getHour()), Integer.valueOf(dateTime.getMinute())}, 2));
                Number reminderMinutes = appointment.c;
                String reminderText = reminderMinutes != null ? " · " + U1.o_2.e(reminderMinutes.intValue()) : "";
                i5.b(whenText + reminderText, null, ((J.q0_2) composer.k(colorSchemeLocal)).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                composer.T(-2132401958);
                boolean assumedTime = appointment.g;
                boolean assumedDate = appointment.h;
                // When the parser assumed the date or the time, a warning names it, with the date
                // always before the time. With both flags set, the line reads "Assumi a data e o
                // horário — confira."
                if (assumedTime || assumedDate) {
                    List assumedParts = b2.k_2.e0(new String[]{assumedDate ? "a data" : null, assumedTime ? "o horário" : null});
                    i5.b(C.j_2.j("Assumi ", b2.l_2.I0(assumedParts, " e ", null, null, null, 62), " — confira."), null, n2_2.c, D1.z_2.P(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                }
                composer.p(false);
                composer.T(-2132394148);
                Collection reminders = appointment.d;
                // Reminders are listed only when the collection is non-empty. They are joined with
                // a comma and space through a formatter created once, with no keys.
                if (!reminders.isEmpty()) {
                    composer.T(-2132391638);
                    Object reminderFormatter = composer.J();
                    if (reminderFormatter == empty) {
                        reminderFormatter = new s1_2(1);
                        composer.d0(reminderFormatter);
                    }
                    n2.c_2 formatReminder = (n2.c_2) reminderFormatter;
                    composer.p(false);
                    i5.b("Lembrete: ".concat(b2.l_2.I0(reminders, ", ", null, null, formatReminder, 30)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                composer.p(false);
                composer.T(-2132389939);
                String location = appointment.e;
                // Location and recurrence each add a line only when present, and recurrence passes
                // through o0.c_2.Y before display.
                if (location != null) {
                    i5.b("📍 ".concat(location), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                composer.p(false);
                composer.T(-2132388257);
                String recurrence = appointment.f;
                if (recurrence != null) {
                    i5.b("🔁 ".concat(o0.c_2.Y(recurrence)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                composer.p(false);
                composer.p(true);
                Y.q_2 buttonsModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
                s.f0_2 buttonsPolicy = s.e0_2.b(new s.i_2(8), rowAlignment, composer, 6);
                int buttonsKey = composer.P;
                M.o0_2 buttonsLocals = composer.m();
                Y.q_2 buttonsMaterialized = Y.a_2.d(composer, buttonsModifier);
                composer.X();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.g0();
                }
                M.d_2.T(composer, buttonsPolicy, w0.j_2.f);
                M.d_2.T(composer, buttonsLocals, w0.j_2.e);
                if (composer.O || !o2.i_2.a(composer.J(), buttonsKey)) {
                    C.j_2.q(buttonsKey, composer, buttonsKey, setCompositeKey);
                }
                M.d_2.T(composer, buttonsMaterialized, w0.j_2.d);
                // Edit and confirm both get rowScope.a with the same 1.0f factor, so they are
                // sized alike within the row.
                s.h0_2 rowScope = s.h0_2.a;
                composer.T(-2132382068);
                // Edit rebuilds its action when onEdit, the appointment or viewModel change;
                // onEdit is compared with composer.f and the others with composer.h.
                boolean editChanged = composer.f(this.onEdit) | composer.h(appointment) | composer.h(this.viewModel);
                Object editAction = composer.J();
                if (editChanged || editAction == empty) {
                    editAction = new s_2(this.onEdit, appointment, this.viewModel);
                    composer.d0(editAction);
                }
                n2.a_2 onEditClick = (n2.a_2) editAction;
                composer.p(false);
                A2_2.i(onEditClick, rowScope.a(modifier, 1.0f, true), false, null, null, null, null, null, null, K0_2.e, composer, 805306368, 508);
                composer.T(-2132378006);
                // Confirm is keyed on viewModel, appointment and onDismiss and receives all three.
                // The trailing 12 goes to the four-argument s_2 constructor, unlike the
                // three-argument form used for edit and add.
                boolean confirmChanged = composer.h(this.viewModel) | composer.h(appointment) | composer.f(this.onDismiss);
                Object confirmAction = composer.J();
                if (confirmChanged || confirmAction == empty) {
                    confirmAction = new s_2(this.viewModel, appointment, this.onDismiss, 12);
                    composer.d0(confirmAction);
                }
                n2.a_2 onConfirm = (n2.a_2) confirmAction;
                composer.p(false);
                A2_2.b(onConfirm, rowScope.a(modifier, 1.0f, true), false, null, null, null, null, null, null, K0_2.f, composer, 805306368, 508);
                composer.p(true);
            }
            // These final ends close the appointment group and then the outer column node opened
            // at the top. Removing either one leaves the composer unbalanced.
            composer.p(false);
            composer.p(true);
        }
        return a2.A_2.a;
    }
}

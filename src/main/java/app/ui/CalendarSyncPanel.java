/*
 * Builds a calendar sync settings panel in one pass of composable calls: intro text, a permission
 * card, three switch rows, an optional calendar list, an action row with a sync button and pending
 * count, a last-sync line, and help text. Every value shown is read from the state objects in the
 * fields. Every callback is an action object over those states and the SettingsStore, cached
 * through J()/d0 and rebuilt when a watched key changes. Each T(...) call is paired with p(false)
 * and each layout node ends with p(true), so the opening and closing order must stay matched.
 */
package app.ui;

import J.A2_2;
import J.P3;
import J.Q5;
import J.R5;
import J.i5;

import android.content.Context;

import app.backup.SettingsStore;
import app.calendar.model.CalendarSync;
import app.calendar.model.RemoteCalendar;
import app.calendar.model.SyncKeys;
import app.ui.screens.UiHelpers;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class CalendarSyncPanel implements n2.f_2 {
    /**
     * Gates the calendar list and the sync-now button, and is passed to the permission card; false
     * hides the list even when calendars exist.
     */
    public final boolean enabled;
    public final c.f_2 permissionState;
    public final SettingsStore viewModel;
    public final Context context;
    public final M.d0_2 syncEnabled;
    public final M.d0_2 sendEventsEnabled;
    public final M.d0_2 skipRemindersEnabled;
    public final M.d0_2 calendars;
    /**
     * Holds the set of calendar ids chosen for import; an empty set makes the list show the
     * default import selection instead.
     */
    public final M.d0_2 selectedIds;
    /**
     * Its g() value is the key used to look up the write-target calendar, and the object itself is
     * handed to each target action.
     */
    public final M.i0_2 clock;
    public final z2.t_2 navigator;
    public final M.d0_2 loading;
    /**
     * Holds an a2.j_2 whose d value is read as a millisecond time and whose e value is printed
     * after it; a d of zero or less hides the line.
     */
    public final M.d0_2 lastSync;
    public final M.d0_2 syncStatus;
    /**
     * Only counts above zero produce the pending label.
     */
    public final M.d0_2 pendingCount;

    public CalendarSyncPanel(boolean enabled, c.f_2 permissionState, SettingsStore viewModel, Context context, M.d0_2 syncEnabled, M.d0_2 sendEventsEnabled, M.d0_2 skipRemindersEnabled, M.d0_2 calendars, M.d0_2 selectedIds, M.i0_2 clock, z2.t_2 navigator, M.d0_2 loading, M.d0_2 lastSync, M.d0_2 syncStatus, M.d0_2 pendingCount) {
        this.enabled = enabled;
        this.permissionState = permissionState;
        this.viewModel = viewModel;
        this.context = context;
        this.syncEnabled = syncEnabled;
        this.sendEventsEnabled = sendEventsEnabled;
        this.skipRemindersEnabled = skipRemindersEnabled;
        this.calendars = calendars;
        this.selectedIds = selectedIds;
        this.clock = clock;
        this.navigator = navigator;
        this.loading = loading;
        this.lastSync = lastSync;
        this.syncStatus = syncStatus;
        this.pendingCount = pendingCount;
    }

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        s.t_2 panelScope = (s.t_2) scopeArg;
        M.p_2 composer = (M.p_2) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        o2.i_2.f(panelScope, "$this$Panel");
        // Bits 0 and 4 are tested together: flags 16 give 16 & 17 = 16, and if A() also holds the
        // panel only calls O(); flags 0 or 17 always emit.
        if ((changedFlags & 17) == 16 && composer.A()) {
            composer.O();
        } else {
            long introSize = D1.z_2.P(12);
            M.W0_2 colorSchemeLocal = J.s0_2.a;
            // The intro uses the s colour of the scheme read through J.s0_2.a, at size 12.
            i5.b("O JARVIS lê e grava no Google Agenda pelo Calendar Provider do Android (a mesma base do app Google Agenda). Eventos criados pelo “Ok Google” aparecem aqui sozinhos; o que você criar aqui é enviado ao Google Agenda. Offline, tudo fica salvo e é enviado quando a internet voltar.", null, ((J.q0_2) composer.k(colorSchemeLocal)).s, introSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.T(2110669084);
            boolean permissionChanged = composer.h(this.permissionState);
            Object permissionAction = composer.J();
            // Rebuilt only when h reports permissionState changed or J() returns the M.l_2.a
            // sentinel; the same test guards every cached callback in this method.
            if (permissionChanged || permissionAction == M.l_2.a) {
                permissionAction = new LaunchAction(this.permissionState, 2);
                composer.d0(permissionAction);
            }
            composer.p(false);
            UiHelpers.permissionCard(this.enabled, "Permissão de Agenda", "Permitir", (n2.a_2) permissionAction, composer, 432);
            boolean syncOn = ((Boolean) this.syncEnabled.getValue()).booleanValue();
            composer.T(2110674691);
            SettingsStore settingsStore = this.viewModel;
            // Uses | rather than || so the context check still runs when the store check already
            // reports a change.
            boolean syncChanged = composer.h(settingsStore) | composer.h(this.context);
            Context context = this.context;
            M.d0_2 syncState = this.syncEnabled;
            Object syncAction = composer.J();
            if (syncChanged || syncAction == M.l_2.a) {
                // Captures the store, context and sync switch state with variant 4, and is rebuilt
                // when either the store or the context changes.
                syncAction = new SettingChangeAction(settingsStore, context, syncState, 4);
                composer.d0(syncAction);
            }
            composer.p(false);
            UiHelpers.switchRow("Sincronização com o Google Agenda", null, syncOn, (n2.c_2) syncAction, composer, 54);
            boolean sendOn = ((Boolean) this.sendEventsEnabled.getValue()).booleanValue();
            composer.T(2110681480);
            // Keyed on the store only; the switch state captured in the toggle is the one present
            // when it was built.
            boolean sendChanged = composer.h(settingsStore);
            Object sendAction = composer.J();
            if (sendChanged || sendAction == M.l_2.a) {
                sendAction = new PreferenceToggle(settingsStore, this.sendEventsEnabled, 0);
                composer.d0(sendAction);
            }
            composer.p(false);
            UiHelpers.switchRow("Enviar meus compromissos ao Google Agenda", "Desligado: compromissos criados aqui ficam só no JARVIS", sendOn, (n2.c_2) sendAction, composer, 54);
            boolean remindersOn = ((Boolean) this.skipRemindersEnabled.getValue()).booleanValue();
            composer.T(2110690441);
            boolean remindersChanged = composer.h(settingsStore);
            Object remindersAction = composer.J();
            if (remindersChanged || remindersAction == M.l_2.a) {
                // Same toggle type as the send switch, told apart by index 1 instead of 0 and the
                // state it holds.
                remindersAction = new PreferenceToggle(settingsStore, this.skipRemindersEnabled, 1);
                composer.d0(remindersAction);
            }
            composer.p(false);
            UiHelpers.switchRow("JARVIS assume os lembretes (evita notificação duplicada)", "Após importar, remove os lembretes do evento no Google Agenda; o JARVIS guarda e dispara o aviso. Desligue se quiser que os dois avisem.", remindersOn, (n2.c_2) remindersAction, composer, 54);
            // This group opens before the enabled and empty test and closes after it, so it stays
            // balanced even when no calendar rows are drawn.
            composer.T(2110693540);
            Y.h_2 centerVertically = Y.b_2.n;
            Y.n_2 modifier = Y.n_2.a;
            // Rows appear only with the panel enabled and a non-empty calendar list; if either
            // condition is false, only the empty group is emitted.
            if (this.enabled && (!((List) this.calendars.getValue()).isEmpty())) {
                long headerSize = D1.z_2.P(12);
                i5.b("Calendários (importar ↓ · gravar ↑)", null, ((J.q0_2) composer.k(colorSchemeLocal)).s, headerSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                Collection selection = (Collection) (Set) this.selectedIds.getValue();
                // Nothing chosen yet: fall back to the default import selection
                if (selection.isEmpty()) {
                    List calendarList = (List) this.calendars.getValue();
                    CalendarSync.Companion.getClass();
                    // The default comes from SyncKeys.importCalendarIds over the current list, and
                    // the state itself stays empty, so the default is recomputed on each pass
                    // until a selection is stored.
                    selection = SyncKeys.importCalendarIds(calendarList);
                }
                Set selectedSet = (Set) selection;
                List list = (List) this.calendars.getValue();
                M.i0_2 clockState = this.clock;
                long currentTarget = clockState.g();
                CalendarSync.Companion.getClass();
                // Looked up from the clock's g() value against the list; a null result means no
                // radio button is selected.
                Long writeTarget = SyncKeys.findCalendarId(currentTarget, list);
                Iterator it = ((List) this.calendars.getValue()).iterator();
                while (it.hasNext()) {
                    RemoteCalendar remoteCalendar = (RemoteCalendar) it.next();
                    // Each calendar becomes a row node: X() starts it, then l(nodeFactory) or g0()
                    // runs depending on composer.O, then policy, locals, key hash and modifier are
                    // set in that order, and p(true) ends it.
                    s.f0_2 rowPolicy = s.e0_2.b(s.l_2.a, centerVertically, composer, 48);
                    int rowKeyHash = composer.P;
                    M.o0_2 rowLocals = composer.m();
                    Y.q_2 rowModifier = Y.a_2.d(composer, modifier);
                    w0.k_2.c.getClass();
                    w0.i_2 nodeFactory = w0.j_2.b;
                    composer.X();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.g0();
                    }
                    w0.h_2 setPolicy = w0.j_2.f;
                    M.d_2.T(composer, rowPolicy, setPolicy);
                    w0.h_2 setLocals = w0.j_2.e;
                    M.d_2.T(composer, rowLocals, setLocals);
                    w0.h_2 setKeyHash = w0.j_2.g;
                    // The key hash is written only when composer.O holds or the value from J()
                    // differs from it.
                    if (composer.O || !o2.i_2.a(composer.J(), Integer.valueOf(rowKeyHash))) {
                        C.j_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    w0.h_2 setModifier = w0.j_2.d;
                    M.d_2.T(composer, rowModifier, setModifier);
                    s.h0_2 rowScope = s.h0_2.a;
                    // The checked state uses selectedSet, which may be the computed default rather
                    // than the stored selection.
                    boolean checked = selectedSet.contains(remoteCalendar.id);
                    composer.T(-1125699059);
                    // Keyed on the set, the calendar and the store, so a new default set or
                    // calendar object rebuilds the import toggle.
                    boolean checkChanged = composer.h(selectedSet) | composer.f(remoteCalendar) | composer.h(this.viewModel);
                    Object checkAction = composer.J();
                    if (checkChanged || checkAction == M.l_2.a) {
                        // The builder gets the same set used for the checked state, plus the
                        // selectedIds state and code 2.
                        ImportCalsListBuilder importCalsListBuilder = new ImportCalsListBuilder(selectedSet, remoteCalendar, this.viewModel, this.selectedIds, 2);
                        composer.d0(importCalsListBuilder);
                        checkAction = importCalsListBuilder;
                    }
                    composer.p(false);
                    J.T_2.a(checked, (n2.c_2) checkAction, null, false, null, null, composer, 0);
                    Y.q_2 weightedModifier = rowScope.a(modifier, 1.0f, true);
                    s.s_2 columnPolicy = s.r_2.a(s.l_2.c, Y.b_2.p, composer, 0);
                    int columnKeyHash = composer.P;
                    M.o0_2 columnLocals = composer.m();
                    Y.q_2 columnModifier = Y.a_2.d(composer, weightedModifier);
                    composer.X();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.g0();
                    }
                    M.d_2.T(composer, columnPolicy, setPolicy);
                    M.d_2.T(composer, columnLocals, setLocals);
                    if (composer.O || !o2.i_2.a(composer.J(), Integer.valueOf(columnKeyHash))) {
                        C.j_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    M.d_2.T(composer, columnModifier, setModifier);
                    long nameSize = D1.z_2.P(14);
                    i5.b(remoteCalendar.name, null, 0L, nameSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    boolean writable = remoteCalendar.writable;
                    // Read-only calendars get a suffix: an account "x" with writable false yields
                    // "x · somente leitura", while writable true leaves "x".
                    String suffix = !writable ? " · somente leitura" : "";
                    String subtitle = remoteCalendar.account.concat(suffix);
                    long subtitleSize = D1.z_2.P(11);
                    i5.b(subtitle, null, ((J.q0_2) composer.k(J.s0_2.a)).s, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    // Closes the column node; the group opened next always closes before the row's
                    // own p(true).
                    composer.p(true);
                    composer.T(-1125687139);
                    // Only writable calendars can be chosen as the target for new events
                    if (writable) {
                        // A null writeTarget leaves every radio unselected; otherwise only the
                        // calendar whose id equals it is marked.
                        boolean isTarget = writeTarget != null && remoteCalendar.id == writeTarget.longValue();
                        composer.T(-1125685528);
                        boolean targetChanged = composer.f(remoteCalendar) | composer.h(this.viewModel);
                        Object targetAction = composer.J();
                        if (targetChanged || targetAction == M.l_2.a) {
                            // Captures the calendar, store and clock state with code 9, but is
                            // keyed on the calendar and store only.
                            targetAction = new SelectionAction(remoteCalendar, this.viewModel, clockState, 9);
                            composer.d0(targetAction);
                        }
                        composer.p(false);
                        P3.a(isTarget, (n2.a_2) targetAction, null, false, null, null, composer, 0);
                    }
                    composer.p(false);
                    composer.p(true);
                }
            }
            composer.p(false);
            s.d_2 startArrangement = s.l_2.a;
            // The action row spaces its children with s.i_2(10) and follows the same node sequence
            // as the calendar rows.
            s.f0_2 actionsPolicy = s.e0_2.b(new s.i_2(10), centerVertically, composer, 54);
            int actionsKeyHash = composer.P;
            M.o0_2 actionsLocals = composer.m();
            Y.q_2 actionsModifier = Y.a_2.d(composer, modifier);
            w0.k_2.c.getClass();
            w0.i_2 actionsFactory = w0.j_2.b;
            composer.X();
            if (composer.O) {
                composer.l(actionsFactory);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, actionsPolicy, w0.j_2.f);
            M.d_2.T(composer, actionsLocals, w0.j_2.e);
            w0.h_2 actionsSetKeyHash = w0.j_2.g;
            if (composer.O || !o2.i_2.a(composer.J(), Integer.valueOf(actionsKeyHash))) {
                C.j_2.q(actionsKeyHash, composer, actionsKeyHash, actionsSetKeyHash);
            }
            M.d_2.T(composer, actionsModifier, w0.j_2.d);
            composer.T(971056218);
            z2.t_2 navigatorScope = this.navigator;
            // Here context is the local copied from the field earlier; the sync-now action is
            // rebuilt when the navigator, context or store changes.
            boolean buttonChanged = composer.h(navigatorScope) | composer.h(context);
            SettingsStore store = this.viewModel;
            boolean syncNowChanged = buttonChanged | composer.h(store);
            Object syncNowAction = composer.J();
            M.d0_2 loadingState = this.loading;
            if (syncNowChanged || syncNowAction == M.l_2.a) {
                M.d0_2 statusState = this.syncStatus;
                M.d0_2 lastSyncState = this.lastSync;
                // The runner is given the loading, last-sync and status states, which the panel
                // itself reads for the button and the last-sync line.
                syncNowAction = new UpdateActionRunner(navigatorScope, context, store, loadingState, lastSyncState, statusState);
                composer.d0(syncNowAction);
            }
            composer.p(false);
            // Enabled only while the panel is enabled and loading is false; an enabled panel with
            // loading true disables the button.
            A2_2.b((n2.a_2) syncNowAction, null, this.enabled && !((Boolean) loadingState.getValue()).booleanValue(), null, null, null, null, null, null, U.f_2.b(-730206884, new ScreenContentLambda(loadingState, 4), composer), composer, 805306368, 506);
            composer.T(971072057);
            // A count of 3 renders "3 pendente(s)" in the highlight colour; zero or negative
            // counts draw nothing, but the group still opens and closes.
            if (((Number) this.pendingCount.getValue()).intValue() > 0) {
                String pendingText = ((Number) this.pendingCount.getValue()).intValue() + " pendente(s)";
                long pendingSize = D1.z_2.P(12);
                i5.b(pendingText, null, AppColors.highlight, pendingSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            }
            composer.p(false);
            // p(false) closes the pending-count group, then p(true) closes the action row node, in
            // that order.
            composer.p(true);
            composer.T(2110752785);
            // d is passed to Date as milliseconds and formatted with pattern dd/MM HH:mm in the
            // default locale, followed by " — " and e.
            if (((Number) ((a2.j_2) this.lastSync.getValue()).d).longValue() > 0) {
                i5.b("Última: " + new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault()).format(new Date(((Number) ((a2.j_2) this.lastSync.getValue()).d).longValue())) + " — " + ((a2.j_2) this.lastSync.getValue()).e, null, ((J.q0_2) composer.k(J.s0_2.a)).s, D1.z_2.P(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            }
            composer.p(false);
            A2_2.f(null, 0.0f, 0L, composer, 0, 7);
            // The heading style is the i field of the value read through R5.a.
            i5.b("Usando o “Ok Google”", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Q5) composer.k(R5.a)).i, composer, 6, 0, 65534);
            i5.b("Diga, por exemplo: “Ok Google, agende uma reunião amanhã às 14 horas e me avise 30 minutos antes”. O Gemini grava no Google Agenda e o JARVIS importa em seguida.\n\n• No app Gemini, ative a extensão Google Agenda/Workspace e, em “Gemini na tela de bloqueio”, a opção de usar sem desbloquear.\n• Na tela de bloqueio, o Gemini pode pedir para desbloquear antes de criar/ler eventos — isso é decisão do Google/Samsung e varia por aparelho e versão; teste no seu celular.\n• O Gemini precisa de internet. Se o celular estiver offline, use o microfone do JARVIS (voz offline).", null, ((J.q0_2) composer.k(J.s0_2.a)).s, D1.z_2.P(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        }
        return a2.A_2.a;
    }
}

/*
 * Holds five Compose content bodies in one class, chosen by kind, with captured and extra cast to
 * different types in each branch. Kind 0 lays out the padded main content, kind 1 builds the
 * two-button recurrence-scope row, and kind 2 fills an outlined button with icons and a label. The
 * default kind builds the alarm switch card and, below it, a FlowRow whose content is a new
 * instance with kind 3, which shows one chip per fixed reminder interval. Every branch returns
 * unit and, when its change flags allow, skips its body through composer.O().
 */
package app.ui;

import J.d4;
import J.i5;
import J.j4;
import J.y4;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ReminderContentLambda implements n2.f_2 {
    public final int kind;
    public final Object captured;
    public final Object extra;

    public ReminderContentLambda(Object captured, int kind, Object extra) {
        this.kind = kind;
        this.captured = captured;
        this.extra = extra;
    }

    @Override
    public final Object f(Object receiver, Object composerArg, Object changedArg) {
        Y.n_2 modifierCompanion = Y.n_2.a;
        // emptySlot is the value that makes each branch create a fresh callback when composer.J()
        // returns it.
        M.X_2 emptySlot = M.l_2.a;
        a2.A_2 unit = a2.A_2.a;
        Object extraValue = this.extra;
        Object capturedValue = this.captured;
        switch (this.kind) {
            case 0: {
                s.Z_2 padding = (s.Z_2) receiver;
                M.p_2 composer = (M.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                o2.i_2.f(padding, "pad");
                // When the bits in mask 6 are clear, 4 or 2 is added according to
                // composer.f(padding); the body then runs unless the result masked with 19 equals
                // 18 and composer.A() is true. For example changed 0 with composer.f false gives
                // 2, and 2 & 19 is 2, so the body runs.
                if ((((changed & 6) == 0 ? changed | (composer.f(padding) ? 4 : 2) : changed) & 19) != 18 || !composer.A()) {
                    Y.q_2 modifier = androidx.compose.foundation.layout.a_2.k(Y.n_2.a, 0.0f, 0.0f, 0.0f, padding.c(), 7);
                    composer.T(2073202110);
                    DateClickHandler dateClickHandler = (DateClickHandler) extraValue;
                    // The non-short-circuit | makes composer.h run for both keys every time, even
                    // when the first already reports a change.
                    boolean changedKeys = composer.h(dateClickHandler) | composer.h((p1.E) capturedValue);
                    Object remembered = composer.J();
                    // A new AppNavGraph is built only on a key change or when composer.J() returns
                    // emptySlot; otherwise the stored one is reused, so the content keeps the same
                    // callback object across recompositions.
                    if (changedKeys || remembered == emptySlot) {
                        remembered = new AppNavGraph(0, dateClickHandler, (p1.E) capturedValue);
                        composer.d0(remembered);
                    }
                    composer.p(false);
                    e1.K_2.c((p1.E) capturedValue, modifier, null, null, null, null, null, null, null, (n2.c_2) remembered, composer, 48, 0);
                } else {
                    composer.O();
                }
                return unit;
            }
            case 1: {
                y4 rowScope = (y4) receiver;
                M.p_2 composer = (M.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                o2.i_2.f(rowScope, "$this$SingleChoiceSegmentedButtonRow");
                if ((changed & 6) == 0) {
                    changed |= !composer.f(rowScope) ? 2 : 4;
                }
                if ((changed & 19) == 18 && composer.A()) {
                    composer.O();
                } else {
                    app.backup.RecurrenceScope recurrenceScope = app.backup.RecurrenceScope.THIS;
                    app.backup.RecurrenceScope recurrenceScope2 = (app.backup.RecurrenceScope) capturedValue;
                    // Exactly one button is selected when capturedValue is THIS or SERIES; any
                    // other value, null included, leaves both unselected.
                    boolean thisSelected = recurrenceScope2 == recurrenceScope;
                    composer.T(-1374850537);
                    M.d0_2 scopeState = (M.d0_2) extraValue;
                    boolean stateChanged = composer.f(scopeState);
                    Object onSelectThis = composer.J();
                    if (stateChanged || onSelectThis == emptySlot) {
                        // The two buttons share scopeState but use ResetStateAction kinds 16 and
                        // 17, each cached in its own group.
                        onSelectThis = new ResetStateAction(scopeState, 16);
                        composer.d0(onSelectThis);
                    }
                    composer.p(false);
                    d4 segmentDefaults = d4.a;
                    f0.S_2 shape = d4.c(0, 2, composer);
                    U.a_2 label = ComposableLambdas.onlyOccurrenceOption;
                    // Only the flag bits in mask 14, the ones set above from rowScope, are passed
                    // on to each button.
                    int rowChanged = changed & 14;
                    j4.a(rowScope, thisSelected, (n2.a_2) onSelectThis, shape, null, false, null, null, null, null, label, composer, rowChanged, 6);
                    boolean seriesSelected = recurrenceScope2 == app.backup.RecurrenceScope.SERIES;
                    composer.T(-1374845511);
                    boolean stateChanged2 = composer.f(scopeState);
                    Object onSelectSeries = composer.J();
                    if (stateChanged2 || onSelectSeries == emptySlot) {
                        onSelectSeries = new ResetStateAction(scopeState, 17);
                        composer.d0(onSelectSeries);
                    }
                    composer.p(false);
                    j4.a(rowScope, seriesSelected, (n2.a_2) onSelectSeries, d4.c(1, 2, composer), null, false, null, null, null, null, ComposableLambdas.wholeSeriesOption, composer, rowChanged, 6);
                }
                return unit;
            }
            case 2: {
                s.g0_2 buttonScope = (s.g0_2) receiver;
                M.p_2 composer = (M.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                o2.i_2.f(buttonScope, "$this$OutlinedButton");
                if ((((changed & 6) == 0 ? changed | (composer.f(buttonScope) ? 4 : 2) : changed) & 19) == 18 && composer.A()) {
                    composer.O();
                } else {
                    J.n2_2.a(app.ui.screens.UiHelpers.repeatIcon(), null, null, 0L, composer, 48, 12);
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(6));
                    // The label is what b2.A_2.q0 returns for the current string in extraValue and
                    // the captured Map, cast to String.
                    i5.b((String) b2.A_2.q0((String) ((M.d0_2) extraValue).getValue(), (Map) capturedValue), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    s.e_2.a(composer, buttonScope.a(modifierCompanion, 1.0f, true));
                    l0.e_2 arrowIcon = app.report.ReportUtils.icon2;
                    // The arrow icon is built only while ReportUtils.icon2 is null and is then
                    // stored there, so later calls reuse the same object.
                    if (arrowIcon == null) {
                        l0.d_2 builder = new l0.d_2("Rounded.ArrowDropDown", false);
                        int defaultFillType = l0.A_2.a;
                        f0.V_2 fill = new f0.V_2(f0.v_2.b);
                        ArrayList pathNodes = new ArrayList(32);
                        pathNodes.add(new l0.l_2(8.71f, 11.71f));
                        pathNodes.add(new l0.q_2(2.59f, 2.59f));
                        pathNodes.add(new l0.o_2(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f));
                        pathNodes.add(new l0.q_2(2.59f, -2.59f));
                        pathNodes.add(new l0.o_2(0.63f, -0.63f, 0.18f, -1.71f, -0.71f, -1.71f));
                        pathNodes.add(new l0.j_2(9.41f));
                        pathNodes.add(new l0.o_2(-0.89f, 0.0f, -1.33f, 1.08f, -0.7f, 1.71f));
                        pathNodes.add(l0.h_2.b);
                        l0.d_2.a(builder, pathNodes, fill);
                        arrowIcon = builder.b();
                        app.report.ReportUtils.icon2 = arrowIcon;
                    }
                    J.n2_2.a(arrowIcon, null, null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 3: {
                s.M_2 flowScope = (s.M_2) receiver;
                M.p_2 composer = (M.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                o2.i_2.f(flowScope, "$this$FlowRow");
                if ((changed & 17) == 16 && composer.A()) {
                    composer.O();
                } else {
                    // Chips are shown for these fixed minute values only; a value in the captured
                    // set that is not listed here gets no chip, and a listed value is selected
                    // when the set contains it.
                    Iterator iterator = b2.m_2.n0(new Integer[]{5, 10, 15, 30, 60, 120, 1440}).iterator();
                    while (iterator.hasNext()) {
                        int minutes = ((Number) iterator.next()).intValue();
                        Integer boxed = minutes;
                        Set set = (Set) capturedValue;
                        boolean contains = set.contains(boxed);
                        composer.T(1633819626);
                        M.d0_2 reminderState = (M.d0_2) extraValue;
                        // A new SnoozeSaver is made when composer.f, composer.h or composer.d
                        // reports a change, or nothing is stored; its captured set, minutes and
                        // reminderState fix what the chip toggles.
                        boolean changedKeys = composer.f(reminderState) | composer.h(set) | composer.d(minutes);
                        Object onToggle = composer.J();
                        if (changedKeys || onToggle == emptySlot) {
                            onToggle = new SnoozeSaver(set, minutes, reminderState);
                            composer.d0(onToggle);
                        }
                        n2.a_2 onClick = (n2.a_2) onToggle;
                        composer.p(false);
                        // DurationLabel with kind 1 receives minutes as the chip label content.
                        J.h0_2.c(contains, onClick, U.f_2.b(1798223155, new DurationLabel(minutes, 1), composer), null, false, null, null, null, null, null, null, null, composer, 384, 0, 4088);
                    }
                }
                return unit;
            }
            default: {
                s.t_2 cardScope = (s.t_2) receiver;
                M.p_2 composer = (M.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                o2.i_2.f(cardScope, "$this$Card");
                if ((changed & 17) == 16 && composer.A()) {
                    composer.O();
                } else {
                    Y.h_2 alignment = Y.b_2.n;
                    s.f0_2 rowPolicy = s.e0_2.b(s.l_2.a, alignment, composer, 48);
                    // keyHash is read before the row's nodes are set up and is written through
                    // C.j_2.q only when composer.O is true or the stored value differs from it.
                    int keyHash = composer.P;
                    M.o0_2 localMap = composer.m();
                    Y.q_2 materialized = Y.a_2.d(composer, modifierCompanion);
                    w0.k_2.c.getClass();
                    w0.i_2 constructor = w0.j_2.b;
                    composer.X();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.g0();
                    }
                    // rowPolicy, localMap and materialized are applied in this order through
                    // M.d_2.T, each with its own w0.j_2 target.
                    M.d_2.T(composer, rowPolicy, w0.j_2.f);
                    M.d_2.T(composer, localMap, w0.j_2.e);
                    w0.h_2 setHash = w0.j_2.g;
                    if (composer.O || !o2.i_2.a(composer.J(), keyHash)) {
                        C.j_2.q(keyHash, composer, keyHash, setHash);
                    }
                    M.d_2.T(composer, materialized, w0.j_2.d);
                    s.h0_2 rowScope = s.h0_2.a;
                    J.n2_2.a(app.agenda.AgendaUi.getAlarmIcon(), null, null, 0L, composer, 48, 12);
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(8));
                    i5.b("Alarme no horário do compromisso", rowScope.a(modifierCompanion, 1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068);
                    M.d0_2 alarmState = (M.d0_2) capturedValue;
                    // The switch shows alarmState's Boolean, and StateSetterCallback kind 9 on the
                    // same state handles its changes.
                    boolean booleanValue = ((Boolean) alarmState.getValue()).booleanValue();
                    composer.T(1993885513);
                    boolean alarmChanged = composer.f(alarmState);
                    Object onCheckedChange = composer.J();
                    if (alarmChanged || onCheckedChange == emptySlot) {
                        onCheckedChange = new StateSetterCallback(alarmState, 9);
                        composer.d0(onCheckedChange);
                    }
                    composer.p(false);
                    androidx.compose.material3.a_2.a(booleanValue, (n2.c_2) onCheckedChange, null, null, false, null, null, composer, 0, 124);
                    // The alarm icon, text and switch sit between composer.X() and
                    // composer.p(true); the 'Avisar antes' text and the chip flow are emitted
                    // after this call.
                    composer.p(true);
                    long fontSize = app.agenda.AgendaUi.packIntToLong(12);
                    i5.b("Avisar antes", null, ((J.q0_2) composer.k(J.s0_2.a)).s, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    M.V0_2 minutesState = (M.d0_2) extraValue;
                    // minutesState holds comma-separated minutes; pieces for which w2.v_2.x gives
                    // null are dropped, and duplicates collapse in the resulting Set.
                    Iterable pieces = w2.o_2.Q((String) minutesState.getValue(), new char[]{','});
                    ArrayList minutesList = new ArrayList();
                    Iterator partIterator = pieces.iterator();
                    while (partIterator.hasNext()) {
                        Integer parsed = w2.v_2.x((String) partIterator.next());
                        if (parsed != null) {
                            minutesList.add(parsed);
                        }
                    }
                    Set selectedMinutes = b2.l_2.Z0(minutesList);
                    s.d_2 arrangement = s.l_2.a;
                    // The FlowRow content is a new instance with kind 3, capturing the parsed set
                    // and extra minutesState, matching the casts in case 3.
                    s.F.a(null, new s.i_2(6), null, 0, 0, null, U.f_2.b(546441438, new ReminderContentLambda(selectedMinutes, 3, minutesState), composer), composer, 1572912, 61);
                }
                return unit;
            }
        }
    }
}

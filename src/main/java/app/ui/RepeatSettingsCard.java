/*
 * Fills the card that edits an event's recurrence from shared state objects. In compact mode it
 * only shows the text that JarvisUtils.describeRecurrence produces from settings.rrule. Otherwise
 * it adds: a full-width button whose content is ReminderContentLambda over five rule codes and
 * labels; a menu of RepeatMenuItems tied to menuExpanded; seven weekday chips while repeatState is
 * WEEKLY; and, while repeatState is not NONE, a row with an end-date button plus a clear button
 * when that date is set and editing is allowed. weekdaysState holds comma-separated text that is
 * parsed into day numbers on each pass.
 */
package app.ui;

import J.A2_2;
import J.i5;

import app.alarm.AlarmButtonContent;
import app.backup.Draft;
import app.calendar.JarvisUtils;
import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class RepeatSettingsCard implements n2.f_2 {
    public final M.d0_2 repeatState;
    /**
     * When true, enabled is false for the open button, every weekday chip and the end-date button,
     * and the clear button is left out.
     */
    public final boolean readOnly;
    public final Draft settings;
    public final M.d0_2 endState;
    /**
     * Selects the single-text branch, which reads only settings.rrule and none of the state
     * objects.
     */
    public final boolean compact;
    /**
     * Read with g(); only a value above 0 counts when deciding whether to show the clear button.
     */
    public final M.i0_2 untilDateState;
    public final M.d0_2 weekdaysState;

    public RepeatSettingsCard(boolean compact, Draft settings, boolean readOnly, M.d0_2 repeatState, M.d0_2 weekdaysState, M.i0_2 untilDateState, M.d0_2 endState) {
        this.compact = compact;
        this.settings = settings;
        this.readOnly = readOnly;
        this.repeatState = repeatState;
        this.weekdaysState = weekdaysState;
        this.untilDateState = untilDateState;
        this.endState = endState;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        s.t_2 card = (s.t_2) obj;
        M.p_2 composer = (M.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        o2.i_2.f(card, "$this$Card");
        if ((intValue & 17) == 16 && composer.A()) {
            composer.O();
        } else if (compact) {
            composer.T(-1374775826);
            i5.b(JarvisUtils.describeRecurrence(settings.rrule), null, ((J.q0_2) composer.k(J.s0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            composer.p(false);
        } else {
            composer.T(331777356);
            composer.T(-1374771458);
            Object cachedExpanded = composer.J();
            M.X_2 empty = M.l_2.a;
            // menuExpanded is created from Boolean.FALSE only when nothing is stored yet. The open
            // and dismiss handlers both wrap this same object, through ResetStateAction kinds 20
            // and 21.
            if (cachedExpanded == empty) {
                cachedExpanded = M.d_2.M(Boolean.FALSE, M.X_2.i);
                composer.d0(cachedExpanded);
            }
            M.d0_2 menuExpanded = (M.d0_2) cachedExpanded;
            composer.p(false);
            // The keys are the codes compared with repeatState below (WEEKLY, NONE). The same map
            // goes to both the button content and RepeatMenuItems, so codes and labels are defined
            // once.
            Map options = b2.A_2.s0(new a2.j_2("NONE", "Não repete"), new a2.j_2("DAILY", "Diariamente"), new a2.j_2("WEEKLY", "Semanalmente"), new a2.j_2("MONTHLY", "Mensalmente"), new a2.j_2("YEARLY", "Anualmente"));
            Y.n_2 modifier = Y.n_2.a;
            u0.F boxPolicy = s.p_2.e(Y.b_2.d, false);
            int boxKey = composer.P;
            M.o0_2 boxLocals = composer.m();
            Y.q_2 boxModifier = Y.a_2.d(composer, modifier);
            w0.k_2.c.getClass();
            w0.i_2 constructor = w0.j_2.b;
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, boxPolicy, w0.j_2.f);
            M.d_2.T(composer, boxLocals, w0.j_2.e);
            w0.h_2 setCompositeKey = w0.j_2.g;
            if (composer.O || !o2.i_2.a(composer.J(), boxKey)) {
                C.HashCombiner.q(boxKey, composer, boxKey, setCompositeKey);
            }
            M.d_2.T(composer, boxModifier, w0.j_2.d);
            composer.T(1993830602);
            Object cachedOpen = composer.J();
            if (cachedOpen == empty) {
                cachedOpen = new ResetStateAction(menuExpanded, 20);
                composer.d0(cachedOpen);
            }
            n2.a_2 onOpenMenu = (n2.a_2) cachedOpen;
            composer.p(false);
            Y.q_2 fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
            boolean enabled = !this.readOnly;
            A2_2.i(onOpenMenu, fillWidth, enabled, null, null, null, null, null, null, U.f_2.b(433257768, new ReminderContentLambda(options, 2, repeatState), composer), composer, 805306422, 504);
            boolean expanded = ((Boolean) menuExpanded.getValue()).booleanValue();
            composer.T(1993839307);
            Object cachedDismiss = composer.J();
            if (cachedDismiss == empty) {
                cachedDismiss = new ResetStateAction(menuExpanded, 21);
                composer.d0(cachedDismiss);
            }
            n2.a_2 onDismiss = (n2.a_2) cachedDismiss;
            composer.p(false);
            J.v_2.a(expanded, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null, U.f_2.b(-733177323, new RepeatMenuItems(options, repeatState, menuExpanded), composer), composer, 48, 48);
            composer.p(true);
            // This group is closed by the composer.p(false) after the weekly block, on both
            // outcomes of the WEEKLY test.
            composer.T(-1374748685);
            if (o2.i_2.a((String) repeatState.getValue(), "WEEKLY")) {
                M.d0_2 weekdays = weekdaysState;
                // Parts that w2.v_2.x cannot turn into an Integer are dropped. For example, if the
                // parts yield 1, 3 and 5, selectedDays becomes {1, 3, 5}.
                Iterable parts = w2.o_2.Q((String) weekdays.getValue(), new char[]{','});
                ArrayList days = new ArrayList<>();
                for (String part : (Iterable<String>) parts) {
                    Integer day = w2.v_2.x(part);
                    if (day != null) {
                        days.add(day);
                    }
                }
                Set selectedDays = b2.l_2.Z0(days);
                s.d_2 arrangement = s.l_2.a;
                s.f0_2 rowPolicy = s.e0_2.b(new s.i_2(4), Y.b_2.m, composer, 6);
                int rowKey = composer.P;
                M.o0_2 rowLocals = composer.m();
                Y.q_2 rowModifier = Y.a_2.d(composer, modifier);
                w0.k_2.c.getClass();
                w0.i_2 rowConstructor = w0.j_2.b;
                composer.X();
                if (composer.O) {
                    composer.l(rowConstructor);
                } else {
                    composer.g0();
                }
                M.d_2.T(composer, rowPolicy, w0.j_2.f);
                M.d_2.T(composer, rowLocals, w0.j_2.e);
                w0.h_2 rowSetKey = w0.j_2.g;
                if (composer.O || !o2.i_2.a(composer.J(), rowKey)) {
                    C.HashCombiner.q(rowKey, composer, rowKey, rowSetKey);
                }
                M.d_2.T(composer, rowModifier, w0.j_2.d);
                s.h0_2 rowScope = s.h0_2.a;
                composer.T(1993852207);
                // DayOfWeek.values() runs MONDAY to SUNDAY with getValue 1 to 7. With {1, 3, 5}
                // the MONDAY, WEDNESDAY and FRIDAY chips are selected, and numbers outside 1 to 7
                // select no chip.
                for (DayOfWeek dayOfWeek : DayOfWeek.values()) {
                    boolean selected = selectedDays.contains(Integer.valueOf(dayOfWeek.getValue()));
                    Y.q_2 chipModifier = rowScope.a(modifier, 1.0f, true);
                    composer.T(1633775449);
                    // The toggle captures weekdays, selectedDays and dayOfWeek, so it is rebuilt
                    // when composer.f or composer.h reports true for any of them or nothing is
                    // stored. ActionCallback kind 6 receives the set parsed on this pass.
                    boolean changed = composer.f(weekdays) | composer.h(selectedDays) | composer.f(dayOfWeek);
                    Object cachedToggle = composer.J();
                    if (changed || cachedToggle == empty) {
                        cachedToggle = new ActionCallback(selectedDays, dayOfWeek, weekdays, 6);
                        composer.d0(cachedToggle);
                    }
                    n2.a_2 onToggle = (n2.a_2) cachedToggle;
                    composer.p(false);
                    J.h0_2.c(selected, onToggle, U.f_2.b(-1608508002, new LabelContent(3, dayOfWeek), composer), chipModifier, enabled, null, null, null, null, null, null, null, composer, 384, 0, 4064);
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            // Any code other than NONE, including one not in the options map, shows the end-date
            // row.
            if (!o2.i_2.a((String) repeatState.getValue(), "NONE")) {
                Y.h_2 centerVertically = Y.b_2.n;
                s.d_2 startArrangement = s.l_2.a;
                s.f0_2 untilPolicy = s.e0_2.b(startArrangement, centerVertically, composer, 48);
                int untilKey = composer.P;
                M.o0_2 untilLocals = composer.m();
                Y.q_2 untilModifier = Y.a_2.d(composer, modifier);
                w0.k_2.c.getClass();
                w0.i_2 untilConstructor = w0.j_2.b;
                composer.X();
                if (composer.O) {
                    composer.l(untilConstructor);
                } else {
                    composer.g0();
                }
                M.d_2.T(composer, untilPolicy, w0.j_2.f);
                M.d_2.T(composer, untilLocals, w0.j_2.e);
                w0.h_2 untilSetKey = w0.j_2.g;
                if (composer.O || !o2.i_2.a(composer.J(), untilKey)) {
                    C.HashCombiner.q(untilKey, composer, untilKey, untilSetKey);
                }
                M.d_2.T(composer, untilModifier, w0.j_2.d);
                composer.T(1993867599);
                Object cachedPick = composer.J();
                if (cachedPick == empty) {
                    // The pick button acts on endState through ResetStateAction kind 22, while its
                    // content, AlarmButtonContent, is built from untilDateState.
                    cachedPick = new ResetStateAction(endState, 22);
                    composer.d0(cachedPick);
                }
                n2.a_2 onPickUntil = (n2.a_2) cachedPick;
                composer.p(false);
                A2_2.i(onPickUntil, null, enabled, null, null, null, null, null, null, U.f_2.b(-1640166408, new AlarmButtonContent(6, untilDateState), composer), composer, 805306374, 506);
                composer.T(1993873257);
                // The clear button needs both a date above 0 and readOnly false. Its handler is
                // TimeResetAction kind 1, which passes 0 to untilDateState.h.
                if (untilDateState.g() > 0L && !this.readOnly) {
                    composer.T(1993874539);
                    boolean untilChanged = composer.f(untilDateState);
                    Object cachedClear = composer.J();
                    if (untilChanged || cachedClear == empty) {
                        cachedClear = new TimeResetAction(untilDateState, 1);
                        composer.d0(cachedClear);
                    }
                    n2.a_2 onClearUntil = (n2.a_2) cachedClear;
                    composer.p(false);
                    A2_2.k(onClearUntil, null, false, null, null, null, null, null, null, ComposableLambdas.topOption, composer, 805306368, 510);
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
        }
        return a2.A_2.a;
    }
}

/*
 * Fills a card with an event's date and time controls, driven by the state objects given to the
 * constructor. The first row holds a date button and, while allDayState is false, a start-time
 * button whose content shows startMinutes. The second row pairs the "Dia inteiro" label with a
 * switch whose handler is built over allDayState and reminderState. While allDayState is false,
 * the card also adds a "Duração" label, a MinuteOptionsRow over endMinutes, and an end-time line
 * computed from startMinutes plus endMinutes. allDayState is read three times in one pass, and
 * each section tests the value read just before it.
 */
package app.ui;

import J.A2_2;
import J.i5;

import java.time.LocalDate;
import java.util.Arrays;

public final class EventTimeCard implements n2.f_2 {
    public final M.d0_2 allDayState;
    public final M.h0_2 startMinutes;
    /**
     * Read through g(); the end-time arithmetic adds it to startMinutes, so it is used as a
     * duration in minutes, not as an end time.
     */
    public final M.h0_2 endMinutes;
    /**
     * Constructor copy of the all-day choice, separate from allDayState. Only its negation
     * (enabled, used by both buttons and the switch) and MinuteOptionsRow use it. Which elements
     * appear follows allDayState instead.
     */
    public final boolean allDay;
    public final M.d0_2 startMinutesState;
    public final M.d0_2 reminderState;
    public final M.d0_2 titleState;
    public final LocalDate date;

    public EventTimeCard(boolean allDay, M.d0_2 titleState, LocalDate date, M.d0_2 allDayState, M.d0_2 startMinutesState, M.h0_2 startMinutes, M.d0_2 reminderState, M.h0_2 endMinutes) {
        this.allDay = allDay;
        this.titleState = titleState;
        this.date = date;
        this.allDayState = allDayState;
        this.startMinutesState = startMinutesState;
        this.startMinutes = startMinutes;
        this.reminderState = reminderState;
        this.endMinutes = endMinutes;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        s.t_2 card = (s.t_2) obj;
        M.p_2 composer = (M.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        o2.i_2.f(card, "$this$Card");
        // When this test holds, only composer.O() runs and none of the card content below is added
        // on this pass.
        if ((intValue & 17) == 16 && composer.A()) {
            composer.O();
        } else {
            boolean allDayValue = allDay;
            Y.n_2 modifier = Y.n_2.a;
            Y.q_2 fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
            s.d_2 arrangement = s.l_2.a;
            s.f0_2 rowPolicy = s.e0_2.b(new s.i_2(8), Y.b_2.m, composer, 6);
            int rowKey = composer.P;
            M.o0_2 rowLocals = composer.m();
            Y.q_2 rowModifier = Y.a_2.d(composer, fillWidth);
            w0.k_2.c.getClass();
            w0.i_2 constructor = w0.j_2.b;
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, rowPolicy, w0.j_2.f);
            M.d_2.T(composer, rowLocals, w0.j_2.e);
            w0.h_2 setCompositeKey = w0.j_2.g;
            // The composite key is written only when composer.O is true or when the value from
            // composer.J() no longer equals rowKey. The switch row below repeats this same
            // sequence with its own key.
            if (composer.O || !o2.i_2.a(composer.J(), rowKey)) {
                C.HashCombiner.q(rowKey, composer, rowKey, setCompositeKey);
            }
            M.d_2.T(composer, rowModifier, w0.j_2.d);
            s.h0_2 rowScope = s.h0_2.a;
            composer.T(1993773102);
            Object cachedDateClick = composer.J();
            M.X_2 empty = M.l_2.a;
            // The date and time handlers are created only when composer.J() returns the empty
            // marker, with no change check. The switch handler below is also rebuilt when its
            // states change.
            if (cachedDateClick == empty) {
                cachedDateClick = new ResetStateAction(titleState, 18);
                composer.d0(cachedDateClick);
            }
            n2.a_2 onDateClick = (n2.a_2) cachedDateClick;
            composer.p(false);
            Y.q_2 dateModifier = rowScope.a(modifier, 1.0f, true);
            boolean enabled = !allDayValue;
            A2_2.i(onDateClick, dateModifier, enabled, null, null, null, null, null, null, U.f_2.b(-552727547, new DateHeaderLambda(date, 1), composer), composer, 805306374, 504);
            composer.T(1993779282);
            boolean allDaySelected = ((Boolean) allDayState.getValue()).booleanValue();
            M.h0_2 startTime = startMinutes;
            // The start-time button is added only while allDayState holds false. Otherwise the row
            // holds just the date button.
            if (!allDaySelected) {
                composer.T(1993779982);
                Object cachedTimeClick = composer.J();
                if (cachedTimeClick == empty) {
                    cachedTimeClick = new ResetStateAction(startMinutesState, 19);
                    composer.d0(cachedTimeClick);
                }
                n2.a_2 onTimeClick = (n2.a_2) cachedTimeClick;
                composer.p(false);
                A2_2.i(onTimeClick, rowScope.a(modifier, 1.0f, true), enabled, null, null, null, null, null, null, U.f_2.b(-1908206198, new TimePickerContent(startTime, 0), composer), composer, 805306374, 504);
            }
            composer.p(false);
            composer.p(true);
            Y.h_2 centerVertically = Y.b_2.n;
            s.d_2 startArrangement = s.l_2.a;
            s.f0_2 switchRowPolicy = s.e0_2.b(startArrangement, centerVertically, composer, 48);
            int switchRowKey = composer.P;
            M.o0_2 switchRowLocals = composer.m();
            Y.q_2 switchRowModifier = Y.a_2.d(composer, modifier);
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, switchRowPolicy, w0.j_2.f);
            M.d_2.T(composer, switchRowLocals, w0.j_2.e);
            if (composer.O || !o2.i_2.a(composer.J(), switchRowKey)) {
                C.HashCombiner.q(switchRowKey, composer, switchRowKey, setCompositeKey);
            }
            M.d_2.T(composer, switchRowModifier, w0.j_2.d);
            i5.b("Dia inteiro", rowScope.a(modifier, 1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068);
            boolean switchChecked = ((Boolean) allDayState.getValue()).booleanValue();
            composer.T(1993790657);
            // onToggle is rebuilt when the combined composer.f results for allDayState and
            // reminderState are true, as well as when nothing is stored yet.
            boolean changed = composer.f(allDayState) | composer.f(reminderState);
            Object cachedToggle = composer.J();
            if (changed || cachedToggle == empty) {
                cachedToggle = new NameChangeHandler2(allDayState, reminderState, 1);
                composer.d0(cachedToggle);
            }
            n2.c_2 onToggle = (n2.c_2) cachedToggle;
            composer.p(false);
            androidx.compose.material3.a_2.a(switchChecked, onToggle, null, null, enabled, null, null, composer, 0, 108);
            composer.p(true);
            boolean allDayNow = ((Boolean) allDayState.getValue()).booleanValue();
            // allDayState is read again here, after the switch, rather than reusing allDaySelected
            // from the first row.
            if (!allDayNow) {
                long labelSize = D1.z_2.P(12);
                M.W0_2 colorSchemeLocal = J.s0_2.a;
                i5.b("Duração", null, ((J.q0_2) composer.k(colorSchemeLocal)).s, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                M.h0_2 duration = endMinutes;
                s.F.a(null, new s.i_2(6), null, 0, 0, null, U.f_2.b(1955845275, new MinuteOptionsRow(duration, allDayValue), composer), composer, 1572912, 61);
                int startValue = startTime.g();
                // Values are treated as minutes since midnight. For example, start 1380 (23:00)
                // plus duration 90 gives 1470, so the hour is 1470 / 60 = 24, then 24 % 24 = 0.
                // The minute is 1470 % 60 = 30, giving 00:30.
                Integer endHour = (duration.g() + startValue) / 60 % 24;
                Object[] timeParts = {endHour, Integer.valueOf((duration.g() + startTime.g()) % 60)};
                // %02d zero-pads each part, so hour 7 and minute 5 give 07:05. Arrays.copyOf only
                // hands the two-element array on as the varargs list.
                String endTime = String.format("%02d:%02d", Arrays.copyOf(timeParts, timeParts.length));
                // " (dia seguinte)" is appended only when start plus duration is 1440 or more, as
                // in the 1470 example. A total of 2880 or more still gets the same single suffix.
                String endText = C.HashCombiner.j("Termina às ", endTime, startTime.g() + duration.g() >= 1440 ? " (dia seguinte)" : "");
                long endLabelSize = D1.z_2.P(12);
                i5.b(endText, null, ((J.q0_2) composer.k(colorSchemeLocal)).a, endLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            }
        }
        return a2.A_2.a;
    }
}

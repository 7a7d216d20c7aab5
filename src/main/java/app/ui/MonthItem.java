/*
 * Renders one lazy-list item as a month grid inside a card: a header row of the seven weekday
 * names, then six rows of seven day cells covering 42 consecutive dates from $startDate. Each cell
 * shows its day number, coloured by whether it is the selected date, in $currentMonth or outside
 * it, and a row of status markers built from that date's events in $eventsByDate, evaluated
 * against $filterId. Tapping a cell runs a DateClickLambda holding $onDateClick and the cell's
 * date. Each layout node opened with composer.X() is closed by a later composer.p(true), and each
 * composer.T by composer.p(false), nested, so edits must keep them paired.
 */
package app.ui;

import J.i5;
import app.backup.Appointment;
import app.backup.TaskStatus;
import app.calendar.time.PtDates;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MonthItem implements n2.f_2 {
    public final AssistantViewModel $onDateClick;
    public final Map $eventsByDate;
    /**
     * Only its month number is read, so its day and year do not affect the grid.
     */
    public final LocalDate $currentMonth;
    public final long $filterId;
    public final LocalDate $selectedDate;
    /**
     * The first cell; cell (week, day) shows $startDate.plusDays(week * 7 + day), so the 42nd cell
     * is 41 days later.
     */
    public final LocalDate $startDate;

    public MonthItem(LocalDate startDate, LocalDate currentMonth, Map eventsByDate, AssistantViewModel onDateClick, LocalDate selectedDate, long filterId) {
        this.$startDate = startDate;
        this.$currentMonth = currentMonth;
        this.$eventsByDate = eventsByDate;
        this.$onDateClick = onDateClick;
        this.$selectedDate = selectedDate;
        this.$filterId = filterId;
    }

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) scopeArg;
        M.p_2 composer = (M.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        o2.i_2.f(itemScope, "$this$item");
        // The mask 17 tests bits 0x10 and 0x1; the body is skipped only for the pattern 16 with
        // composer.A() true, so changed 16 can skip while 17 or 0 renders.
        if ((changed & 17) == 16 && composer.A()) {
            composer.O();
            return a2.A_2.a;
        }
        Y.n_2 modifier = Y.n_2.a;
        // Passing defaults 3 makes cardSurface ignore the 0 and false given here and use radius 18
        // with an unhighlighted border.
        Y.q_2 card = CalendarTheme.cardSurface(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0, false, composer, 3);
        // Also feeds the dots row's c_2.d call below, so changing it changes both the card padding
        // and that row.
        float gridPadding = 8;
        Y.q_2 padded = androidx.compose.foundation.layout.a_2.h(card, gridPadding);
        s.s_2 columnMeasure = s.r_2.a(s.l_2.c, Y.b_2.p, composer, 0);
        int columnHash = composer.P;
        M.o0_2 columnLocals = composer.m();
        Y.q_2 columnModifier = Y.a_2.d(composer, padded);
        w0.k_2.c.getClass();
        w0.i_2 nodeFactory = w0.j_2.b;
        composer.X();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.g0();
        }
        M.d_2.T(composer, columnMeasure, w0.j_2.f);
        M.d_2.T(composer, columnLocals, w0.j_2.e);
        w0.h_2 hashUpdater = w0.j_2.g;
        if (composer.O || !o2.i_2.a(composer.J(), columnHash)) {
            C.j_2.q(columnHash, composer, columnHash, hashUpdater);
        }
        M.d_2.T(composer, columnModifier, w0.j_2.d);
        s.d_2 rowArrangement = s.l_2.a;
        Y.h_2 rowAlignment = Y.b_2.m;
        s.f0_2 headerMeasure = s.e0_2.b(rowArrangement, rowAlignment, composer, 0);
        int headerHash = composer.P;
        M.o0_2 headerLocals = composer.m();
        Y.q_2 headerModifier = Y.a_2.d(composer, modifier);
        composer.X();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.g0();
        }
        M.d_2.T(composer, headerMeasure, w0.j_2.f);
        M.d_2.T(composer, headerLocals, w0.j_2.e);
        if (composer.O || !o2.i_2.a(composer.J(), headerHash)) {
            C.j_2.q(headerHash, composer, headerHash, hashUpdater);
        }
        M.d_2.T(composer, headerModifier, w0.j_2.d);
        s.h0_2 rowScope = s.h0_2.a;
        composer.T(-1752104108);
        // Weekday header row
        for (DayOfWeek dayOfWeek : DayOfWeek.values()) {
            // DayOfWeek.values() runs MONDAY to SUNDAY, and column d of each row is d days after
            // that row's first date, so the header lines up only when $startDate is a Monday;
            // Locale.ROOT keeps the uppercasing independent of the device locale.
            String upperCase = PtDates.INSTANCE.weekdayShortName(dayOfWeek).toUpperCase(Locale.ROOT);
            o2.i_2.e(upperCase, "toUpperCase(...)");
            // Header labels and day cells both go through rowScope.a(modifier, 1.0f, true) with
            // the same arguments, so the seven header columns and seven day columns are sized
            // alike.
            Y.q_2 weighted = rowScope.a(modifier, 1.0f, true);
            long labelSize = D1.z_2.P(10);
            K0.m_2 fontFamily = CalendarTheme.labelFontFamily;
            i5.b(upperCase, weighted, ((J.q0_2) composer.k(J.s0_2.a)).s, labelSize, null, null, fontFamily, 0L, null, new Q0.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130480);
        }
        composer.p(false);
        composer.p(true);
        composer.T(924812472);
        // Six week rows of seven days each
        for (int week = 0; week < 6; week++) {
            s.f0_2 weekMeasure = s.e0_2.b(s.l_2.a, rowAlignment, composer, 0);
            int weekHash = composer.P;
            M.o0_2 weekLocals = composer.m();
            Y.q_2 weekModifier = Y.a_2.d(composer, modifier);
            w0.k_2.c.getClass();
            w0.i_2 weekFactory = w0.j_2.b;
            composer.X();
            if (composer.O) {
                composer.l(weekFactory);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, weekMeasure, w0.j_2.f);
            M.d_2.T(composer, weekLocals, w0.j_2.e);
            w0.h_2 weekHashUpdater = w0.j_2.g;
            if (composer.O || !o2.i_2.a(composer.J(), weekHash)) {
                C.j_2.q(weekHash, composer, weekHash, weekHashUpdater);
            }
            M.d_2.T(composer, weekModifier, w0.j_2.d);
            composer.T(-1752094762);
            for (int day = 0; day < 7; day++) {
                // For example, week 2, day 3 is offset 17.
                LocalDate date = this.$startDate.plusDays(week * 7 + day);
                LocalDate currentMonth = this.$currentMonth;
                // Only month numbers are compared, so a date in the same month of another year
                // would also count; 42 consecutive days can hold a given month number from only
                // one year.
                boolean inMonth = date.getMonthValue() == currentMonth.getMonthValue();
                Iterable events = (List) this.$eventsByDate.get(date);
                // Dates missing from the map fall back to b2.u_2.d, so the dots row is still built
                // for them.
                if (events == null) {
                    events = b2.u_2.d;
                }
                Y.q_2 cell = rowScope.a(modifier, 1.0f, true);
                float cellPadding = 2;
                Y.q_2 clipped = a.a_2.G(androidx.compose.foundation.layout.a_2.h(cell, cellPadding), y.e_2.a(10));
                composer.T(-1752086306);
                // This is an exact date match against $selectedDate, so at most one cell gets the
                // scheme colour. Every other cell uses f0.v_2.f.
                long background = date.equals(this.$selectedDate) ? ((J.q0_2) composer.k(J.s0_2.a)).c : f0.v_2.f;
                composer.p(false);
                Y.q_2 filled = androidx.compose.foundation.a_2.a(clipped, background, f0.M_2.a);
                composer.T(-1752082558);
                AssistantViewModel onDateClick = this.$onDateClick;
                // The non-short-circuit | makes both composer.h calls run every time, whereas ||
                // would skip the second whenever the first is true; a new DateClickLambda is
                // stored when either is true or the stored value is M.l_2.a.
                boolean invalid = composer.h(onDateClick)
                        | composer.h(date);
                Object remembered = composer.J();
                if (invalid || remembered == M.l_2.a) {
                    remembered = new DateClickLambda(onDateClick, date, 0);
                    composer.d0(remembered);
                }
                n2.a_2 onClick = (n2.a_2) remembered;
                composer.p(false);
                Y.q_2 clickable = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.d(filled, false, null, onClick, 7), 0.0f, 5, 1);
                s.s_2 cellMeasure = s.r_2.a(s.l_2.c, Y.b_2.q, composer, 48);
                int cellHash = composer.P;
                M.o0_2 cellLocals = composer.m();
                Y.q_2 cellModifier = Y.a_2.d(composer, clickable);
                w0.k_2.c.getClass();
                w0.i_2 cellFactory = w0.j_2.b;
                composer.X();
                if (composer.O) {
                    composer.l(cellFactory);
                } else {
                    composer.g0();
                }
                M.d_2.T(composer, cellMeasure, w0.j_2.f);
                M.d_2.T(composer, cellLocals, w0.j_2.e);
                w0.h_2 cellHashUpdater = w0.j_2.g;
                if (composer.O || !o2.i_2.a(composer.J(), cellHash)) {
                    C.j_2.q(cellHash, composer, cellHash, cellHashUpdater);
                }
                M.d_2.T(composer, cellModifier, w0.j_2.d);
                String dayLabel = String.valueOf(date.getDayOfMonth());
                LocalDate selectedDate = this.$selectedDate;
                K0.k_2 weight = date.equals(selectedDate) ? K0.k_2.j : K0.k_2.f;
                long daySize = D1.z_2.P(14);
                long textColor;
                // Selection wins over month membership, so a selected date outside $currentMonth
                // still gets colour a rather than the faded s at alpha 0.4; each branch opens its
                // own composer.T key but shares the one p(false) after it.
                if (date.equals(selectedDate)) {
                    composer.T(-2071996680);
                    textColor = ((J.q0_2) composer.k(J.s0_2.a)).a;
                } else if (inMonth) {
                    composer.T(-2071995206);
                    textColor = ((J.q0_2) composer.k(J.s0_2.a)).q;
                } else {
                    composer.T(-2071993213);
                    textColor = f0.v_2.b(0.4f, ((J.q0_2) composer.k(J.s0_2.a)).s);
                }
                composer.p(false);
                i5.b(dayLabel, null, textColor, daySize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131026);

                Y.q_2 dotsModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.d(modifier, gridPadding), 0.0f, 3, 0.0f, 0.0f, 13);
                // cellPadding (2) is reused here as the s.i_2 spacing of the dots row, so it
                // changes along with the cell padding.
                s.f0_2 dotsMeasure = s.e0_2.b(new s.i_2(cellPadding), rowAlignment, composer, 6);
                int dotsHash = composer.P;
                M.o0_2 dotsLocals = composer.m();
                Y.q_2 dotsMaterialized = Y.a_2.d(composer, dotsModifier);
                composer.X();
                if (composer.O) {
                    composer.l(cellFactory);
                } else {
                    composer.g0();
                }
                M.d_2.T(composer, dotsMeasure, w0.j_2.f);
                M.d_2.T(composer, dotsLocals, w0.j_2.e);
                if (composer.O || !o2.i_2.a(composer.J(), dotsHash)) {
                    C.j_2.q(dotsHash, composer, dotsHash, cellHashUpdater);
                }
                M.d_2.T(composer, dotsMaterialized, w0.j_2.d);
                composer.T(354473452);
                // At most three status markers per day, sorted
                ArrayList statuses = new ArrayList<>(b2.n_2.r0(events, 10));
                for (Appointment appointment : (Iterable<Appointment>) events) {
                    // Each event contributes one TaskStatus from statusAt for the current filter;
                    // the list's capacity comes from b2.n_2.r0(events, 10).
                    statuses.add(appointment.statusAt(this.$filterId));
                }
                Iterator iterator = b2.l_2.S0(3, b2.l_2.R0(b2.l_2.z0(statuses), new TaskSortKey(0))).iterator();
                while (iterator.hasNext()) {
                    o0.c_2.n((TaskStatus) iterator.next(), 5, composer, 48, 0);
                }
                composer.p(false);
                // These two p(true) calls close the dots row and then the day cell, in that order.
                composer.p(true);
                composer.p(true);
            }
            // Closes the composer.T opened for the day loop, and the next line closes the week
            // row.
            composer.p(false);
            composer.p(true);
        }

        // Closes the week-loop group, and the next line closes the card's outer column.
        composer.p(false);
        composer.p(true);
        return a2.A_2.a;
    }
}

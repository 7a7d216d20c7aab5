/*
 * Converts recurrence rules between their semicolon-separated KEY=VALUE text and RecurrenceRule,
 * and expands a rule into concrete date-times. parseRule returns null for any text it cannot
 * represent, and toRuleString writes a rule back with the keys parseRule reads. expand walks
 * candidate dates for the rule's frequency and hands each one to tryAdd, which applies the start
 * date, the end date, COUNT and a 1500-entry cap and tells the walk when to stop. Each expand call
 * keeps its own counter and list.
 */
package app.calendar.time;

import app.agenda.ui.AgendaUiUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class RRuleUtils {
    /** The instance the shrunk callers touch before using the statics (a Kotlin object's INSTANCE). */
    public static final RRuleUtils INSTANCE = new RRuleUtils();

    /**
     * INTERVAL is written only above 1, since parseRule reads a missing INTERVAL as 1. UNTIL keeps
     * only the day, in basic ISO digits plus the fixed suffix T235959Z, the last second of that
     * day in UTC.
     */
    public static String toRuleString(RecurrenceRule rule) {
        StringBuilder sb = new StringBuilder();
        sb.append("FREQ=" + rule.freq.name());
        int interval = rule.interval;
        if (interval > 1) {
            sb.append(";INTERVAL=" + interval);
        }
        Set<DayOfWeek> days = rule.byDay;
        if (!days.isEmpty()) {
            sb.append(";BYDAY=" + b2.l_2.I0(b2.l_2.R0(days, new SortingComparator(1)), ",", null, null, new K2.h_2(15), 30));
        }
        Integer count = rule.count;
        if (count != null) {
            sb.append(";COUNT=" + count.intValue());
        }
        LocalDate until = rule.until;
        if (until != null) {
            sb.append(";UNTIL=" + until.format(DateTimeFormatter.BASIC_ISO_DATE) + "T235959Z");
        }
        String result = sb.toString();
        o2.i_2.e(result, "toString(...)");
        return result;
    }

    // Expands the rule from start up to the earlier of horizon and the rule's end date, capped at 1500 occurrences.
    public static ArrayList<LocalDateTime> expand(LocalDateTime start, RecurrenceRule rule, LocalDate horizon) {
        o2.i_2.f(start, "start");
        ArrayList occurrences = new ArrayList();
        LocalDate[] limits = {horizon, rule.until};
        LocalDate end = (LocalDate) b2.l_2.M0(b2.k_2.e0(limits));
        // end comes from horizon and rule.until through the b2 helpers, with horizon as the
        // fallback when that gives null. Each branch below stops once candidates pass end, and
        // tryAdd receives end as its horizon.
        if (end == null) {
            end = horizon;
        }
        LocalTime time = start.toLocalTime();
        LocalDate startDate = start.toLocalDate();
        o2.r_2 counter = new o2.r_2();
        int interval = rule.interval;
        switch (rule.freq.ordinal()) {
            // Steps interval days at a time, so interval 2 from day 1 gives days 1, 3, 5. The
            // loop's only exit is tryAdd returning false: past end, at COUNT or at the cap.
            case 0:
                LocalDate day = startDate;
                while (true) {
                    o2.i_2.c(day);
                    if (!tryAdd(startDate, end, rule, counter, occurrences, time, 1500, day)) {
                        return occurrences;
                    }
                    day = day.plusDays(interval);
                }
            case 1:
                Collection weekDays = rule.byDay;
                if (weekDays.isEmpty()) {
                    weekDays = AgendaUiUtils.setOf(startDate.getDayOfWeek());
                }
                List<DayOfWeek> sortedDays = b2.l_2.R0(weekDays, new SortingComparator(2));
                // Backs up to the Monday of the start's week, since getValue is 1 for Monday: a
                // Wednesday start (value 3) steps back 2 days. Each candidate is that Monday plus
                // the weekday value minus 1.
                LocalDate weekStart = startDate.minusDays(startDate.getDayOfWeek().getValue() - 1);
                while (weekStart.compareTo(end) <= 0) {
                    for (DayOfWeek dayOfWeek : sortedDays) {
                        LocalDate candidate = weekStart.plusDays(dayOfWeek.getValue() - 1);
                        // Days of the first week that fall before the start date are skipped
                        // without counting. A candidate past end makes tryAdd return false, which
                        // ends the whole expansion, even partway through a week.
                        if (candidate.compareTo(startDate) >= 0 && !tryAdd(startDate, end, rule, counter, occurrences, time, 1500, candidate)) {
                            return occurrences;
                        }
                    }
                    weekStart = weekStart.plusWeeks(interval);
                }
                return occurrences;
            case 2:
                long monthStep = 0;
                while (true) {
                    // Each month is built from the first of the start month, so a short month
                    // never pulls later occurrences to an earlier day. With a start on day 31 and
                    // interval 1, a 30-day month is skipped and the next 31-day month yields day
                    // 31 again.
                    LocalDate month = startDate.withDayOfMonth(1).plusMonths(interval * monthStep);
                    if (month.compareTo(end) > 0) {
                        return occurrences;
                    }
                    // Months shorter than the start day are skipped.
                    if (startDate.getDayOfMonth() <= month.lengthOfMonth()) {
                        LocalDate withDayOfMonth = month.withDayOfMonth(startDate.getDayOfMonth());
                        o2.i_2.e(withDayOfMonth, "withDayOfMonth(...)");
                        if (!tryAdd(startDate, end, rule, counter, occurrences, time, 1500, withDayOfMonth)) {
                            return occurrences;
                        }
                    }
                    monthStep++;
                }
            case 3:
                long yearStep = 0;
                while (true) {
                    int year = (int) ((interval * yearStep) + startDate.getYear());
                    if (LocalDate.of(year, 1, 1).compareTo(end) > 0) {
                        return occurrences;
                    }
                    // Years without the start date (e.g. Feb 29) are skipped.
                    Object yearResult;
                    // LocalDate.of throws DateTimeException for a day the year lacks. The catch
                    // keeps that from ending the walk, and a result that is an a2.l_2 becomes
                    // null, so only that year is skipped.
                    try {
                        yearResult = LocalDate.of(year, startDate.getMonthValue(), startDate.getDayOfMonth());
                    } catch (Throwable th) {
                        yearResult = a2.a_2.b(th);
                    }
                    if (yearResult instanceof a2.l_2) {
                        yearResult = null;
                    }
                    LocalDate candidate = (LocalDate) yearResult;
                    if (candidate != null && !tryAdd(startDate, end, rule, counter, occurrences, time, 1500, candidate)) {
                        return occurrences;
                    }
                    yearStep++;
                }
            default:
                throw new E2.A_2();
        }
    }

    // Adds the date if it is in range; returns false once expansion should stop.
    public static final boolean tryAdd(LocalDate start, LocalDate horizon, RecurrenceRule rule, o2.r_2 counter, ArrayList occurrences, LocalTime time, int limit, LocalDate date) {
        if (date.compareTo(start) < 0) {
            return true;
        }
        if (date.compareTo(horizon) > 0) {
            return false;
        }
        Integer count = rule.count;
        if (count != null && counter.d >= count.intValue()) {
            return false;
        }
        counter.d++;
        occurrences.add(LocalDateTime.of(date, time));
        return occurrences.size() < limit;
    }

    /**
     * Maps the two-letter BYDAY codes to DayOfWeek. parseRule casts it to Map and looks up
     * uppercased tokens in it.
     */
    public static final Object DAY_CODES = b2.A_2.s0(new a2.j_2[]{new a2.j_2("MO", DayOfWeek.MONDAY), new a2.j_2("TU", DayOfWeek.TUESDAY), new a2.j_2("WE", DayOfWeek.WEDNESDAY), new a2.j_2("TH", DayOfWeek.THURSDAY), new a2.j_2("FR", DayOfWeek.FRIDAY), new a2.j_2("SA", DayOfWeek.SATURDAY), new a2.j_2("SU", DayOfWeek.SUNDAY)});

    /**
     * Returns null rather than a partial rule for null input, no FREQ, a FREQ that is not a
     * Recurrence constant name, any unsupported key or any unknown BYDAY token.
     */
    public static RecurrenceRule parseRule(String rrule) {
        if (rrule == null || w2.o_2.H(rrule)) {
            return null;
        }
        Iterable<String> parts = w2.o_2.Q(w2.o_2.M(rrule, "RRULE:"), new char[]{';'});
        ArrayList pairs = new ArrayList();
        for (String part : parts) {
            int eq = w2.o_2.E(part, '=', 0, false, 6);
            // Keys are uppercased with Locale.ROOT so lowercase keys still match, while values
            // keep their case. A part with negative eq gets no pair and is dropped.
            a2.j_2 pair = eq < 0 ? null : new a2.j_2(part.substring(0, eq).toUpperCase(Locale.ROOT), part.substring(eq + 1));
            if (pair != null) {
                pairs.add(pair);
            }
        }
        Map params = b2.A_2.t0(pairs);
        Object freqResult;
        try {
            String freq = (String) params.get("FREQ");
            if (freq == null) {
                return null;
            }
            // Enum valueOf is case-sensitive and throws IllegalArgumentException for an unknown
            // name. The catch keeps that throw inside parseRule, and a result that is an a2.l_2
            // leads to null below.
            freqResult = Recurrence.valueOf(freq);
        } catch (Throwable th) {
            freqResult = a2.a_2.b(th);
        }
        Recurrence recurrence = (Recurrence) (freqResult instanceof a2.l_2 ? null : freqResult);
        if (recurrence == null) {
            return null;
        }
        // Rules using any of these parts are not supported.
        Set unsupported = b2.E.O(new String[]{"BYSETPOS", "BYMONTH", "BYMONTHDAY", "BYYEARDAY", "BYWEEKNO", "BYHOUR", "BYMINUTE", "BYSECOND"});
        Iterable keys = params.keySet();
        if (!(keys instanceof Collection) || !((Collection) keys).isEmpty()) {
            Iterator it = keys.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (unsupported.contains(it.next())) {
                    return null;
                }
            }
        }
        String byDay = (String) params.get("BYDAY");
        Set days = b2.w_2.d;
        if (byDay != null) {
            Iterable<String> tokens = w2.o_2.Q(byDay, new char[]{','});
            ArrayList dayList = new ArrayList(b2.n_2.r0(tokens, 10));
            for (String token : tokens) {
                Map codes = (Map) DAY_CODES;
                String trimmed = w2.o_2.Y(token).toString();
                Locale locale = Locale.ROOT;
                String upperCase = trimmed.toUpperCase(locale);
                o2.i_2.e(upperCase, "toUpperCase(...)");
                DayOfWeek dayOfWeek = (DayOfWeek) codes.get(upperCase);
                if (dayOfWeek == null) {
                    return null;
                }
                dayList.add(dayOfWeek);
            }
            days = b2.l_2.Z0(dayList);
        }
        String untilValue = (String) params.get("UNTIL");
        LocalDate until = null;
        if (untilValue != null) {
            Object untilResult;
            try {
                // A throw from LocalDate.parse is caught. When the result is an a2.l_2, until
                // stays null, so a malformed UNTIL gives a rule with no end date instead of no
                // rule.
                untilResult = LocalDate.parse(w2.o_2.W(untilValue, 8), DateTimeFormatter.BASIC_ISO_DATE);
            } catch (Throwable th) {
                untilResult = a2.a_2.b(th);
            }
            if (untilResult instanceof a2.l_2) {
                untilResult = null;
            }
            until = (LocalDate) untilResult;
        }
        String intervalValue = (String) params.get("INTERVAL");
        int interval = 1;
        if (intervalValue != null) {
            // A null parse result or a value below 1 leaves interval at 1: "0" gives 1, "3" gives
            // 3.
            Integer parsed = w2.v_2.x(intervalValue);
            int value = parsed != null ? parsed.intValue() : 1;
            if (value >= 1) {
                interval = value;
            }
        }
        String countValue = (String) params.get("COUNT");
        // COUNT is passed on as parsed, with no range check. When it is absent, count is null and
        // only end and the cap bound expansion.
        return new RecurrenceRule(recurrence, interval, days, until, countValue != null ? w2.v_2.x(countValue) : null);
    }
}

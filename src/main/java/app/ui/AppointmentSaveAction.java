/*
 * Save handler for the appointment editor. When invoked, it either marks the title as invalid or
 * gathers every field holder into a Draft. It then hands that Draft to
 * MainViewModel.syncAppointment, along with the original appointment, the scope and the dismiss
 * callback. EditorTopBarContent creates it and caches it, so the holders are read only at the
 * moment of the click, not when the handler is built. The handler keeps no state of its own beyond
 * the references it captures.
 */
package app.ui;

import app.backup.Appointment;
import app.backup.Draft;
import app.backup.RecurrenceScope;
import app.calendar.time.RRuleUtils;
import app.calendar.time.Recurrence;
import app.calendar.time.RecurrenceRule;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class AppointmentSaveAction extends o2.g_2 implements n2.a_2 {
    public final Appointment $appointment;
    public final LocalDate $date;
    public final MainViewModel $repository;
    public final RecurrenceScope $onSaved;
    public final n2.a_2 $onDismiss;
    public final M.d0_2 $titleState;
    public final M.d0_2 $titleErrorState;
    public final M.d0_2 $locationState;
    public final M.d0_2 $notesState;
    public final M.d0_2 $allDayState;
    public final M.h0_2 $timeMinutesState;
    public final M.h0_2 $reminderMinutesState;
    public final M.i0_2 $repeatUntilState;
    public final M.d0_2 $reminderOffsetsState;
    public final M.d0_2 $alarmEnabledState;
    public final boolean $useDraft;
    public final Draft $draft;
    public final M.d0_2 $repeatModeState;
    public final M.h0_2 $repeatIntervalState;
    public final M.d0_2 $weeklyDaysState;
    public final M.i0_2 $repeatEndDateState;

    public AppointmentSaveAction(Appointment data, LocalDate date, MainViewModel repository, RecurrenceScope onSaved, n2.a_2 onDismiss,
            M.d0_2 titleState, M.d0_2 titleErrorState, M.d0_2 locationState,
            M.d0_2 notesState, M.d0_2 allDayState, M.h0_2 timeMinutesState,
            M.h0_2 reminderMinutesState, M.i0_2 repeatUntilState,
            M.d0_2 reminderOffsetsState, M.d0_2 alarmEnabledState, boolean useDraft,
            Draft draft, M.d0_2 repeatModeState, M.h0_2 repeatIntervalState,
            M.d0_2 weeklyDaysState, M.i0_2 repeatEndDateState) {
        super(0, o2.h_2.class, "save", "EditorForm$save(Lcom/brimelix/assistant/data/Appointment;Ljava/time/LocalDate;Lcom/brimelix/assistant/ui/MainViewModel;Lcom/brimelix/assistant/data/Scope;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;ZLcom/brimelix/assistant/data/Draft;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;)V", 0);
        this.$appointment = data;
        this.$date = date;
        this.$repository = repository;
        this.$onSaved = onSaved;
        this.$onDismiss = onDismiss;
        this.$titleState = titleState;
        this.$titleErrorState = titleErrorState;
        this.$locationState = locationState;
        this.$notesState = notesState;
        this.$allDayState = allDayState;
        this.$timeMinutesState = timeMinutesState;
        this.$reminderMinutesState = reminderMinutesState;
        this.$repeatUntilState = repeatUntilState;
        this.$reminderOffsetsState = reminderOffsetsState;
        this.$alarmEnabledState = alarmEnabledState;
        this.$useDraft = useDraft;
        this.$draft = draft;
        this.$repeatModeState = repeatModeState;
        this.$repeatIntervalState = repeatIntervalState;
        this.$weeklyDaysState = weeklyDaysState;
        this.$repeatEndDateState = repeatEndDateState;
    }

    @Override
    public final Object a() {
        // When the w2.o_2.H check on the title text returns true, the only effect is to set the
        // error flag to TRUE, and nothing is saved. Both outcomes return a2.A_2.a, so a caller
        // cannot tell them apart by the result.
        if (w2.o_2.H((String) this.$titleState.getValue())) {
            this.$titleErrorState.setValue(Boolean.TRUE);
        } else {
            Appointment appointment = this.$appointment;
            // With no appointment, row id 0 goes into the Draft. Otherwise the existing
            // appointment's rowId is carried over.
            long j = appointment != null ? appointment.rowId : 0L;
            String value = (String) this.$titleState.getValue();
            String value2 = (String) this.$locationState.getValue();
            String value3 = (String) this.$notesState.getValue();
            // All-day entries start at midnight. Otherwise the minute count is split into hour and
            // minute: 570 gives 570 / 60 = 9 and 570 % 60 = 30, so 09:30. LocalTime.of throws for
            // counts below 0 or of 1440 and above.
            LocalTime startTime = ((Boolean) this.$allDayState.getValue()).booleanValue()
                    ? LocalTime.MIDNIGHT
                    : LocalTime.of(this.$timeMinutesState.g() / 60, this.$timeMinutesState.g() % 60);
            LocalDateTime start = LocalDateTime.of(this.$date, startTime);
            o2.i_2.e(start, "of(...)");
            int intValue = this.$reminderMinutesState.g();
            boolean booleanValue = ((Boolean) this.$allDayState.getValue()).booleanValue();
            long longValue = this.$repeatUntilState.g();
            // A negative value becomes null, and 0 and above are kept. The repeat end date further
            // down uses a stricter test, where only values above 0 count.
            Long valueOf = longValue >= 0 ? Long.valueOf(longValue) : null;
            // Reminder offsets arrive as comma-separated text. Each piece for which w2.v_2.x
            // returns a non-null Integer is kept in its original order. Other pieces are dropped
            // without error, and an empty list is passed on if none remain.
            Iterable iterable = w2.o_2.Q((String) this.$reminderOffsetsState.getValue(), new char[]{','});
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Integer intOrNull = w2.v_2.x((String) it.next());
                if (intOrNull != null) {
                    arrayList.add(intOrNull);
                }
            }
            boolean booleanValue2 = ((Boolean) this.$alarmEnabledState.getValue()).booleanValue();
            String rule;
            // The rule is chosen in priority order. A draft's stored rule wins whenever $useDraft
            // is set, even over the repeat mode, so $draft must then be non-null. The mode "NONE"
            // means no rule, and any other mode builds one.
            if (this.$useDraft) {
                rule = this.$draft.rrule;
            } else if (o2.i_2.a((String) this.$repeatModeState.getValue(), "NONE")) {
                rule = null;
            } else {
                // touches the formatter object so it is initialised before use
                Object ruleFormatter = RRuleUtils.INSTANCE;
                // Recurrence.valueOf throws IllegalArgumentException when the text names no
                // constant. The mode holder must therefore hold only constant names or "NONE".
                Recurrence recurrence = Recurrence.valueOf((String) this.$repeatModeState.getValue());
                int interval = this.$repeatIntervalState.g();
                // An interval below 1 is raised to 1, so 0 or -2 both become 1.
                int safeInterval = interval < 1 ? 1 : interval;
                Set days;
                // Weekday numbers are read only in "WEEKLY" mode, and every other mode gets the
                // b2.w_2.d set instead.
                if (o2.i_2.a((String) this.$repeatModeState.getValue(), "WEEKLY")) {
                    Iterable dayParts = w2.o_2.Q((String) this.$weeklyDaysState.getValue(), new char[]{','});
                    ArrayList dayNumbers = new ArrayList();
                    Iterator dayIterator = dayParts.iterator();
                    while (dayIterator.hasNext()) {
                        Integer dayNumber = w2.v_2.x((String) dayIterator.next());
                        if (dayNumber != null) {
                            dayNumbers.add(dayNumber);
                        }
                    }
                    ArrayList weekDays = new ArrayList(b2.n_2.r0(dayNumbers, 10));
                    Iterator numberIterator = dayNumbers.iterator();
                    while (numberIterator.hasNext()) {
                        // DayOfWeek.of accepts 1 (Monday) to 7 (Sunday) and throws
                        // DateTimeException for anything else, so a stored "8" would abort the
                        // save.
                        weekDays.add(DayOfWeek.of(((Number) numberIterator.next()).intValue()));
                    }
                    days = b2.l_2.Z0(weekDays);
                } else {
                    days = b2.w_2.d;
                }
                long repeatEnd = this.$repeatEndDateState.g();
                // The end is held as an epoch-day count, and 0 or below means no end date. A value
                // such as 19000 becomes LocalDate.ofEpochDay(19000).
                LocalDate endDate = repeatEnd > 0 ? LocalDate.ofEpochDay(repeatEnd) : null;
                rule = RRuleUtils.toRuleString(new RecurrenceRule(recurrence, safeInterval, days, endDate, 16));
            }
            Appointment appointment2 = this.$appointment;
            // The Draft copies the original appointment's localOnly flag, or false for a new one.
            // The original appointment itself is passed separately to syncAppointment, next to the
            // Draft.
            this.$repository.syncAppointment(new Draft(j, value, value2, value3, start, intValue, booleanValue, valueOf, arrayList,
                    booleanValue2, rule, appointment2 != null ? appointment2.localOnly : false), this.$appointment, this.$onSaved, this.$onDismiss);
        }
        return a2.A_2.a;
    }
}

/*
 * Draws the trailing content of the editor's top bar: an optional back button and a save button.
 * Both click handlers are cached in composer slots. The back handler is a ResetStateAction on the
 * close holder and is built once. The save handler is an AppointmentSaveAction built from every
 * editor field holder and rebuilt whenever a tracked input reports a change. Pressing save runs
 * the validation and sync of AppointmentSaveAction, using the holder values current at click time.
 */
package app.ui;

import J.A2_2;
import app.backup.Appointment;
import app.backup.Draft;
import app.backup.RecurrenceScope;
import java.time.LocalDate;

public final class EditorTopBarContent implements n2.f_2 {
    public final boolean $canGoBack;
    public final M.d0_2 $titleState;
    public final Appointment $appointment;
    public final M.d0_2 $locationState;
    public final M.d0_2 $notesState;
    public final LocalDate $date;
    public final M.d0_2 $allDayState;
    public final M.h0_2 $timeState;
    public final M.h0_2 $reminderMinutesState;
    public final M.i0_2 $repeatUntilState;
    public final M.d0_2 $reminderOffsetsState;
    public final M.d0_2 $alarmState;
    public final boolean $useDraft;
    public final Draft $draft;
    public final M.d0_2 $repeatModeState;
    public final M.h0_2 $repeatIntervalState;
    public final M.d0_2 $weeklyDaysState;
    public final M.i0_2 $repeatEndDateState;
    public final MainViewModel $repository;
    public final RecurrenceScope $onSaved;
    public final n2.a_2 $onDismiss;
    public final M.d0_2 $closeState;
    public final M.d0_2 $titleErrorState;

    public EditorTopBarContent(boolean canGoBack, M.d0_2 titleState, Appointment appointment, M.d0_2 locationState,
            M.d0_2 notesState, LocalDate date, M.d0_2 allDayState, M.h0_2 timeState,
            M.h0_2 reminderMinutesState, M.i0_2 repeatUntilState, M.d0_2 reminderOffsetsState,
            M.d0_2 alarmState, boolean useDraft, Draft draft, M.d0_2 repeatModeState, M.h0_2 repeatIntervalState, M.d0_2 weeklyDaysState,
            M.i0_2 repeatEndDateState, MainViewModel repository, RecurrenceScope onSaved, n2.a_2 onDismiss,
            M.d0_2 closeState, M.d0_2 titleErrorState) {
        this.$canGoBack = canGoBack;
        this.$titleState = titleState;
        this.$appointment = appointment;
        this.$locationState = locationState;
        this.$notesState = notesState;
        this.$date = date;
        this.$allDayState = allDayState;
        this.$timeState = timeState;
        this.$reminderMinutesState = reminderMinutesState;
        this.$repeatUntilState = repeatUntilState;
        this.$reminderOffsetsState = reminderOffsetsState;
        this.$alarmState = alarmState;
        this.$useDraft = useDraft;
        this.$draft = draft;
        this.$repeatModeState = repeatModeState;
        this.$repeatIntervalState = repeatIntervalState;
        this.$weeklyDaysState = weeklyDaysState;
        this.$repeatEndDateState = repeatEndDateState;
        this.$repository = repository;
        this.$onSaved = onSaved;
        this.$onDismiss = onDismiss;
        this.$closeState = closeState;
        this.$titleErrorState = titleErrorState;
    }

    @Override
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        s.g0_2 hudTopBarScope = (s.g0_2) scope;
        M.p_2 composer = (M.p_2) composerArg;
        int i = ((Number) changedArg).intValue();
        o2.i_2.f(hudTopBarScope, "$this$HudTopBar");
        // When the flags give 16 under mask 17 and composer.A() returns true, only composer.O()
        // runs and nothing is drawn. Every other case draws the buttons.
        if ((i & 17) == 16 && composer.A()) {
            composer.O();
        } else {
            // Each composer.T(key) is closed by a matching composer.p(false). The outer group
            // opened here closes after the if block, and the back-button group closes before its
            // button is drawn. Edits must keep these pairs balanced.
            composer.T(-1315979457);
            M.X_2 empty = M.l_2.a;
            if (this.$canGoBack) {
                composer.T(-1315978827);
                Object rememberedValue2 = composer.J();
                // No inputs are tracked for the back handler. It is built only when the slot holds
                // the empty marker and is reused afterwards, so a different close holder would not
                // replace it.
                if (rememberedValue2 == empty) {
                    rememberedValue2 = new ResetStateAction(this.$closeState, 15);
                    composer.d0(rememberedValue2);
                }
                n2.a_2 backAction = (n2.a_2) rememberedValue2;
                composer.p(false);
                A2_2.g(backAction, null, false, null, null, EditorComposables.backButtonContent, composer, 196614, 30);
            }
            composer.p(false);
            composer.T(-1315974781);
            // Every reference that AppointmentSaveAction captures is checked, because one left
            // unchecked would let the cached handler keep an old holder. The checks are joined
            // with the non-short-circuit |, so every check call is made on every pass.
            boolean changed = composer.f(this.$titleState) | composer.f(this.$appointment) | composer.f(this.$locationState)
                    | composer.f(this.$notesState) | composer.h(this.$date) | composer.f(this.$allDayState)
                    | composer.f(this.$timeState) | composer.f(this.$reminderMinutesState) | composer.f(this.$repeatUntilState)
                    | composer.f(this.$reminderOffsetsState) | composer.f(this.$alarmState) | composer.g(this.$useDraft)
                    | composer.h(this.$draft) | composer.f(this.$repeatModeState) | composer.f(this.$repeatIntervalState)
                    | composer.f(this.$weeklyDaysState) | composer.f(this.$repeatEndDateState);
            MainViewModel mainViewModel = this.$repository;
            boolean changed2 = changed | composer.h(mainViewModel) | composer.f(this.$onSaved) | composer.f(this.$onDismiss)
                    | composer.f(this.$titleErrorState);
            Object rememberedValue3 = composer.J();
            // A new save handler replaces the cached one when any check reports a change or the
            // slot is empty. Otherwise the cached instance is reused, together with its captured
            // holders.
            if (changed2 || rememberedValue3 == empty) {
                rememberedValue3 = new AppointmentSaveAction(this.$appointment, this.$date, mainViewModel, this.$onSaved, this.$onDismiss,
                        this.$titleState, this.$titleErrorState, this.$locationState, this.$notesState, this.$allDayState,
                        this.$timeState, this.$reminderMinutesState, this.$repeatUntilState, this.$reminderOffsetsState,
                        this.$alarmState, this.$useDraft, this.$draft, this.$repeatModeState, this.$repeatIntervalState,
                        this.$weeklyDaysState, this.$repeatEndDateState);
                composer.d0(rememberedValue3);
            }
            o2.g_2 saveReference = (o2.g_2) rememberedValue3;
            composer.p(false);
            // The cached save handler is the button's click action, shown beside the
            // EditorComposables.saveButtonContent slot.
            A2_2.b((n2.a_2) saveReference, androidx.compose.foundation.layout.a_2.k(Y.n_2.a, 0.0f, 0.0f, 8, 0.0f, 11), false, null,
                    null, null, null, null, null, EditorComposables.saveButtonContent, composer, 805306416, 508);
        }
        return a2.A_2.a;
    }
}

/*
 * Packs thirteen UI reactions into one no-argument function object: kinds 0 to 11 each have a case
 * in invoke, and every other kind runs the default branch. The three Object fields carry whatever
 * that branch casts them to. Branches either call the AssistantViewModel or its preferences, push
 * a value into a state holder, or call a supplied Function0/Function1, and every branch returns
 * Unit.INSTANCE. Callers must build each instance so that every field has the type its branch
 * expects, because invoke casts without checking and a mismatch throws ClassCastException only
 * when invoke runs.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.backup.Appointment;
import app.backup.Client;
import app.backup.ClientStatus;
import app.backup.RecurrenceScope;
import app.backup.SettingsStore;
import app.backup.TaskItem;
import app.calendar.JarvisUtils;
import app.calendar.model.RemoteCalendar;
import app.calendar.time.ParsedVoice;
import app.callbacks.CallbackStub;
import app.ui.screens.UiHelpers;
import app.util.Helpers;

import J.P5;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Set;

public final class ActionCallback implements Function0 {
    /**
     * Branch selector read by invoke. Values 0 to 11 each have their own case, and any other
     * value, such as 12 or -1, falls to the default branch.
     */
    public final int kind;
    /**
     * payload, flag and stateTarget have no fixed meaning across kinds. In kind 7, payload is the
     * String to store and flag is a state set to FALSE. In kind 8, flag is the Appointment and
     * stateTarget is the state set to TRUE.
     */
    public final Object payload;
    public final Object flag;
    public final Object stateTarget;

    /**
     * Fixes kind 10. stateTarget holds the client list state, payload is the view model that syncs
     * each client, and flag is the state that receives the text.
     */
    public ActionCallback(M.d0_2 stateTarget, AssistantViewModel payload, M.d0_2 flag) {
        this.kind = 10;
        this.stateTarget = stateTarget;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Fixes kind 8. The appointment's recurrence decides whether stateTarget is set or the view
     * model saves it directly.
     */
    public ActionCallback(Appointment flag, AssistantViewModel payload, M.d0_2 stateTarget) {
        this.kind = 8;
        this.flag = flag;
        this.payload = payload;
        this.stateTarget = stateTarget;
    }

    /**
     * Generic form for the kinds without a dedicated constructor. The caller supplies kind and
     * must match each Object to the type its branch casts to.
     */
    public ActionCallback(Object payload, Object flag, Object stateTarget, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.stateTarget = stateTarget;
    }

    /**
     * Fixes kind 7. The string in payload is written to stateTarget before flag is set to FALSE.
     */
    public ActionCallback(String payload, M.d0_2 stateTarget, M.d0_2 flag) {
        this.kind = 7;
        this.payload = payload;
        this.stateTarget = stateTarget;
        this.flag = flag;
    }

    /**
     * Fixes kind 11. The parsed voice input in stateTarget becomes a TaskItem that is handed to
     * the flag callback.
     */
    public ActionCallback(Function1 flag, ParsedVoice stateTarget, AssistantViewModel payload) {
        this.kind = 11;
        this.flag = flag;
        this.stateTarget = stateTarget;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AssistantViewModel this_$this$bindCallbacks = (AssistantViewModel) this.payload;
                // Stores the "onboarding" preference as true and sets the state to FALSE. Only
                // after that does it schedule the calendar observer (with false) and the calendar
                // sync, using the Context in flag.
                Helpers.putBoolean(this_$this$bindCallbacks.preferences.prefs, "onboarding", true);
                ((M.d0_2) this.stateTarget).setValue(Boolean.FALSE);
                Context context = (Context) this.flag;
                util.Scheduling.scheduleCalendarObserver(context, false);
                JarvisUtils.scheduleCalendarSync(context);
                return Unit.INSTANCE;
            case 1:
                AssistantViewModel viewModel = (AssistantViewModel) this.payload;
                // Hands a ClientSyncRoutine for the client in flag, bound to the view model's
                // viewModelScope, to z2.v_2.t. Then it runs the Function0 kept in stateTarget.
                z2.v_2.t(ViewModelKt.getViewModelScope(viewModel), null, null, new ClientSyncRoutine(viewModel, (Client) this.flag, null), 3);
                ((Function0) this.stateTarget).invoke();
                return Unit.INSTANCE;
            case 2:
                // Passes -1L as the selected date before sending the client's name to the payload
                // callback.
                UiHelpers.updateSelectedDate((M.i0_2) this.stateTarget, -1L);
                ((Function1) this.payload).invoke(((Client) this.flag).name);
                return Unit.INSTANCE;
            case 3:
                Client client = (Client) this.flag;
                AssistantViewModel viewModel2 = (AssistantViewModel) this.payload;
                ClientStatus status = (ClientStatus) this.stateTarget;
                // Only the client's id travels to ClientStatusUpdate, together with the status
                // from stateTarget. No callback runs afterwards in this branch.
                z2.v_2.t(ViewModelKt.getViewModelScope(viewModel2), null, null, new ClientStatusUpdate(viewModel2, client.id, status, null), 3);
                return Unit.INSTANCE;
            case 4:
                // b() may return null, and then no date is delivered but the Function0 in flag
                // still runs. The millis are read as a UTC instant, so 86_400_000 becomes
                // 1970-01-02 whatever the device zone is.
                Number target = ((J.J1_2) this.payload).b();
                if (target != null) {
                    LocalDate date = Instant.ofEpochMilli(target.longValue()).atZone(ZoneOffset.UTC).toLocalDate();
                    Intrinsics.checkNotNullExpressionValue(date, "toLocalDate(...)");
                    ((Function1) this.stateTarget).invoke(date);
                }
                ((Function0) this.flag).invoke();
                return Unit.INSTANCE;
            case 5:
                P5 state = (P5) this.flag;
                // LocalTime.of takes state.d() as the hour and state.e.g() as the minute. It
                // throws DateTimeException for an hour outside 0 to 23 or a minute outside 0 to
                // 59, and then neither callback runs.
                LocalTime of = LocalTime.of(state.d(), state.e.g());
                Intrinsics.checkNotNullExpressionValue(of, "of(...)");
                ((Function1) this.payload).invoke(of);
                ((Function0) this.stateTarget).invoke();
                return Unit.INSTANCE;
            case 6:
                DayOfWeek day = (DayOfWeek) this.flag;
                // DayOfWeek.getValue gives 1 for Monday through 7 for Sunday. Whether the set
                // already holds that number decides between b2.E.M and b2.E.N.
                boolean contains = ((Set) this.payload).contains(day.getValue());
                Object value = day.getValue();
                ((M.d0_2) this.stateTarget).setValue(b2.l_2.I0(b2.l_2.Q0(contains ? b2.E.M((Set) this.payload, value) : b2.E.N((Set) this.payload, value)), ",", null, null, null, 62));
                return Unit.INSTANCE;
            case 7:
                ((M.d0_2) this.stateTarget).setValue((String) this.payload);
                ((M.d0_2) this.flag).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                Appointment appointment = (Appointment) this.flag;
                // A recurring appointment only sets stateTarget to TRUE, leaving the save to a
                // later step. A one-off appointment is saved at once with RecurrenceScope.THIS.
                if (appointment.hasRecurrence()) {
                    ((M.d0_2) this.stateTarget).setValue(Boolean.TRUE);
                } else {
                    ((AssistantViewModel) this.payload).saveAppointment(appointment, RecurrenceScope.THIS);
                }
                return Unit.INSTANCE;
            case 9:
                RemoteCalendar calendar = (RemoteCalendar) this.payload;
                // The same calendar id goes to the state holder through h() and to the "write_cal"
                // preference. apply() writes the preference asynchronously.
                long id = calendar.id;
                ((M.i0_2) this.stateTarget).h(id);
                ((SettingsStore) this.flag).prefs.edit().putLong("write_cal", calendar.id).apply();
                return Unit.INSTANCE;
            case 10:
                M.d0_2 clients = (M.d0_2) this.stateTarget;
                // Reads the list once. Each element must be a non-null Client, because the cast
                // and checkNotNullParameter throw otherwise. An empty list starts no routine but
                // still runs the two setValue calls below.
                Iterable iterable = (Iterable) clients.getValue();
                for (Object obj : iterable) {
                    AssistantViewModel viewModel3 = (AssistantViewModel) this.payload;
                    Client c = (Client) obj;
                    Intrinsics.checkNotNullParameter(c, "c");
                    z2.v_2.t(ViewModelKt.getViewModelScope(viewModel3), null, null, new ClientSyncRoutine(viewModel3, c, null), 3);
                }
                ((M.d0_2) this.flag).setValue("Desfeito");
                clients.setValue(b2.u_2.d);
                return Unit.INSTANCE;
            case 11:
                // Converts the parsed voice input into a TaskItem with the stored default
                // reminders. It only passes the item to the flag callback, without calling the
                // view model's syncAppointment.
                ArrayList reminders = ((AssistantViewModel) this.payload).preferences.getDefaultReminders();
                TaskItem item = (TaskItem) JarvisUtils.toTaskItem((ParsedVoice) this.stateTarget, reminders);
                ((Function1) this.flag).invoke(item);
                return Unit.INSTANCE;
            default:
                // Every kind outside 0 to 11 lands here. The parsed voice input in flag becomes a
                // task item with the default reminders and is passed to syncAppointment with null,
                // RecurrenceScope.THIS and CallbackStub(6). Then the Function0 in stateTarget
                // runs.
                AssistantViewModel viewModel5 = (AssistantViewModel) this.payload;
                viewModel5.syncAppointment(JarvisUtils.toTaskItem((ParsedVoice) this.flag, viewModel5.preferences.getDefaultReminders()), null, RecurrenceScope.THIS, new CallbackStub(6));
                ((Function0) this.stateTarget).invoke();
                return Unit.INSTANCE;
        }
    }
}

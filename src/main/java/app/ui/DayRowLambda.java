/*
 * Builds composable lazy-list content, with the meaning of the four captured objects set by id. Id
 * 0 draws one clickable day row: the upper-cased short weekday name and day number, a weighted
 * spacer, then either "livre" or a done/total count of that day's appointments. Its background and
 * text colour come from other J.q0_2 fields when the row date equals the third value. Any other id
 * reads three state holders and passes their current values, with the callback held in first, to
 * AgendaUi.AgendaList.
 */
package app.ui;

import app.agenda.AgendaUi;
import app.backup.Appointment;
import app.backup.AppointmentStatus;
import app.calendar.time.PtDates;
import J.i5;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DayRowLambda implements n2.f_2 {
    public final int id;
    /**
     * For id 0 the four fields hold the view model, the row date, the date compared against it and
     * an ArrayList of appointments; for other ids they hold an n2.c_2 callback and three M.d0_2
     * state holders.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DayRowLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.id = i;
        this
                .first = obj;
        this
                .second = obj2;
        this
                .third = obj3;
        this
                .fourth = obj4;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        a2.A_2 unit = a2.A_2.a;
        switch (this.id) {
            case 0: {
                androidx.compose.foundation.lazy.a_2 lazyColumn = (androidx.compose.foundation.lazy.a_2) obj;
                M.p_2 composer = (M.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                o2.i_2.f(lazyColumn, "$this$item");
                // The same skip rule as the other lambdas here: drawing is left out only when the
                // flags have the 16 bit set, the 1 bit clear and composer.A() is true.
                if ((intValue & 17) == 16 && composer.A()) {
                    composer.O();
                } else {
                    Y.n_2 modifier = Y.n_2.a;
                    Y.q_2 clipped = a.a_2.G(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), y.e_2.a(10));
                    composer.T(-865056876);
                    AssistantViewModel viewModel = (AssistantViewModel) this.first;
                    boolean viewModelChanged = composer.h(viewModel);
                    LocalDate localDate = (LocalDate) this.second;
                    // The non-short-circuit | makes composer.h run for both the view model and the
                    // date on every pass, even when the first already reports a change.
                    boolean changed = viewModelChanged | composer.h(localDate);
                    Object rememberedValue = composer.J();
                    // The DateClickLambda is rebuilt only when either input changed or the slot
                    // still holds M.l_2.a, and d0 stores it so later passes reuse the same
                    // instance.
                    if (changed || rememberedValue == M.l_2.a) {
                        rememberedValue = new DateClickLambda(viewModel, localDate, 1);
                        composer.d0(rememberedValue);
                    }
                    n2.a_2 onClick = (n2.a_2) rememberedValue;
                    // Counts appointments with status DONE; it is only filled in after the day
                    // label has been emitted.
                    int doneCount = 0;
                    composer.p(false);
                    Y.q_2 clickable = androidx.compose.foundation.a_2.d(clipped, false, null, onClick, 7);
                    LocalDate localDate2 = (LocalDate) this.third;
                    long background;
                    // Each branch opens its own T group, and the single p(false) after the if
                    // closes whichever one was opened, so the begin and end calls stay balanced on
                    // both paths.
                    if (o2.i_2.a(localDate, localDate2)) {
                        composer.T(-865054636);
                        background = ((J.q0_2) composer.k(J.s0_2.a)).c;
                    } else {
                        composer.T(-865053097);
                        background = ((J.q0_2) composer.k(J.s0_2.a)).I;
                    }
                    composer.p(false);
                    Y.q_2 padded = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.a(clickable, background,
                            f0.M_2.a), 12, 8);
                    Y.h_2 centerVertically = Y.b_2.n;
                    s.f0_2 rowPolicy = s.e0_2.b(s.l_2.a, centerVertically, composer, 48);
                    int compoundKeyHash = composer.P;
                    M.o0_2 localMap = composer.m();
                    Y.q_2 materialized = Y.a_2.d(composer, padded);
                    w0.k_2.c.getClass();
                    w0.i_2 nodeConstructor = w0.j_2.b;
                    // Everything emitted between X() here and p(true) at the end of this branch
                    // belongs to the row set up by these calls. That covers the day label, the
                    // spacer and the count text.
                    composer.X();
                    // composer.O chooses between l(nodeConstructor) and g0(), and the same flag
                    // also forces the key-hash write below.
                    if (composer.O) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.g0();
                    }
                    M.d_2.T(composer, rowPolicy, w0.j_2.f);
                    M.d_2.T(composer, localMap, w0.j_2.e);
                    w0.h_2 keyHashSetter = w0.j_2.g;
                    // The key hash is written only when composer.O is set or J() returns a value
                    // other than compoundKeyHash, so an unchanged hash causes no write.
                    if (composer.O || !o2.i_2.a(composer.J(), compoundKeyHash)) {
                        C.j_2.q(compoundKeyHash, composer, compoundKeyHash, keyHashSetter);
                    }
                    M.d_2.T(composer, materialized, w0.j_2.d);
                    s.h0_2 rowScope = s.h0_2.a;
                    PtDates ptDates = PtDates.INSTANCE;
                    DayOfWeek dayOfWeek = localDate.getDayOfWeek();
                    o2.i_2.e(dayOfWeek, "getDayOfWeek(...)");
                    // Locale.ROOT keeps the upper-casing independent of the device locale. A short
                    // name s on day 5 becomes s in upper case followed by " 5".
                    String upperCase = PtDates.weekdayShortName(dayOfWeek).toUpperCase(Locale.ROOT);
                    o2.i_2.e(upperCase, "toUpperCase(...)");
                    String dayLabel = upperCase + " " + localDate.getDayOfMonth();
                    K0.m_2 typography = CalendarTheme.labelFontFamily;
                    K0.k_2 bold = K0.k_2.i;
                    long textColor;
                    // Repeats the date comparison used for the background, this time choosing
                    // between fields a and q of the same J.q0_2 value.
                    if (localDate.equals(localDate2)) {
                        composer.T(-198522646);
                        textColor = ((J.q0_2) composer.k(J.s0_2.a)).a;
                    } else {
                        composer.T(-198521396);
                        textColor = ((J.q0_2) composer.k(J.s0_2.a)).q;
                    }
                    composer.p(false);
                    i5.b(dayLabel, null, textColor, 0L, null, bold, typography, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608,
                            0, 130970);
                    s.e_2.a(composer, rowScope.a(modifier, 1.0F, true));
                    // fourth must be an ArrayList, not just any List, or this cast fails.
                    ArrayList appointments = (ArrayList) this.fourth;
                    if (!appointments.isEmpty()) {
                        for (Appointment appointment : (ArrayList<Appointment>) appointments) {
                            // The counter starts at 0 and only grows, so the negative test is true
                            // only on int overflow; in that case b2.m_2.p0() is called and the
                            // branch throws.
                            if (appointment.status == AppointmentStatus.DONE && ++doneCount < 0) {
                                b2.m_2.p0();
                                throw null;
                            }
                        }
                    }
                    // An empty list shows "livre"; otherwise the label is done over total, so
                    // three appointments with two DONE give "2/3".
                    String countLabel = appointments.isEmpty() ? "livre" : doneCount + "/" + appointments.size();
                    K0.m_2 typography2 = CalendarTheme.labelFontFamily;
                    long fontSize = AgendaUi.packIntToLong(12);
                    i5.b(countLabel, null, ((J.q0_2) composer.k(J.s0_2.a)).s, fontSize, null, null, typography2, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 3072, 0, 130994);
                    composer.p(true);
                }
                return unit;
            }
            default: {
                androidx.compose.foundation.lazy.a_2 lazyColumn = (androidx.compose.foundation.lazy.a_2) obj;
                M.p_2 composer = (M.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                o2.i_2.f(lazyColumn, "$this$item");
                if ((intValue & 17) == 16 && composer.A()) {
                    composer.O();
                } else {
                    // The states are read on each call, so the list is drawn from their current
                    // values. second and fourth must hold Lists, and third must hold a Number,
                    // which is passed on as a long.
                    AgendaUi.AgendaList((List) ((M.d0_2) this.second).getValue(), ((Number) ((M.d0_2) this.third).getValue()).longValue(),
                            (List) ((M.d0_2) this.fourth).getValue(), (n2.c_2) this.first, composer, 0);
                }
                return unit;
            }
        }
    }
}

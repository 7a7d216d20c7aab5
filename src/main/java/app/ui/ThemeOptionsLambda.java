/*
 * Provides three composable bodies, picked by id, that share one view model and one state holder.
 * Id 0 draws AgendaUi.WeekCalendar for the LocalDate held in state. The default id draws a
 * full-width j4.b in a panel whose content is a new ThemeOptionsLambda with id 1. Id 1 draws one
 * segmented button per option and selects the one whose key equals the String held in state. The
 * state's value type therefore depends on id: a LocalDate for id 0 and a String for the others.
 */
package app.ui;

import app.actions.SelectThemeAction;
import app.agenda.AgendaUi;
import J.d4;
import J.j4;
import J.y4;

import java.time.LocalDate;
import java.util.Iterator;

public final class ThemeOptionsLambda implements n2.f_2 {
    public final int id;
    public final AssistantViewModel viewModel;
    public final M.d0_2 state;

    public ThemeOptionsLambda(AssistantViewModel assistantViewModel, M.d0_2 state, int i) {
        this.id = i;
        this
                .viewModel = assistantViewModel;
        this
                .state = state;
    }

    @Override
    public final Object f(Object p0, Object p1, Object p2) {
        a2.A_2 unit = a2.A_2.a;
        M.d0_2 state = this.state;
        AssistantViewModel viewModel = this.viewModel;
        switch (this.id) {
            case 0: {
                androidx.compose.foundation.lazy.a_2 item = (androidx.compose.foundation.lazy.a_2) p0;
                M.p_2 composer = (M.p_2) p1;
                int intValue = ((Number) p2).intValue();
                o2.i_2.f(item, "$this$item");
                if ((intValue & 17) == 16 && composer.A()) {
                    composer.O();
                } else {
                    // This cast fails unless the state holds a LocalDate.
                    LocalDate value = (LocalDate) state.getValue();
                    o2.i_2.e(value, "access$HomeScreen$lambda$29(...)");
                    AgendaUi.WeekCalendar(value, viewModel, composer, 0);
                }
                return unit;
            }
            case 1: {
                y4 singleChoiceSegmentedButtonRowScope = (y4) p0;
                M.p_2 composer2 = (M.p_2) p1;
                int intValue2 = ((Number) p2).intValue();
                o2.i_2.f(singleChoiceSegmentedButtonRowScope, "$this$SingleChoiceSegmentedButtonRow");
                // When neither the 2 nor the 4 bit is set, 4 is added if composer2.f reports the
                // scope and 2 otherwise, so flags 0 with f true become 4. Flags that already carry
                // either bit pass through unchanged.
                int changedFlags = (intValue2 & 6) == 0
                        ? intValue2 | (composer2.f(singleChoiceSegmentedButtonRowScope) ? 4 : 2)
                        : intValue2;
                // Drawing is skipped only when changedFlags & 19 equals 18 and composer2.A() is
                // true; the 4 from the example gives 4 & 19 = 0, so it draws.
                if ((changedFlags & 19) == 18 && composer2.A()) {
                    composer2.O();
                } else {
                    // Each pair maps a stored key ("system", "light", "dark") to the label shown,
                    // and the list order sets the index passed to d4.c.
                    Iterator iterator = b2.m_2.n0(new a2.j_2[]{new a2.j_2("system", "Sistema"),
                            new a2.j_2("light", "Claro"), new a2.j_2("dark", "Escuro")}).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index starts at 0 and only grows, so this branch is reached only if the
                        // counter overflows.
                        if (index < 0) {
                            b2.m_2.q0();
                            throw null;
                        }
                        a2.j_2 keyValuePair = (a2.j_2) next;
                        String key = (String) keyValuePair.d;
                        String label = (String) keyValuePair.e;
                        // Selection compares the stored String with the key, so a stored value
                        // that matches no key leaves all three buttons unselected.
                        boolean selected = o2.i_2.a((String) state.getValue(), key);
                        composer2.T(-1125890486);
                        // As in the day row, | runs both checks; the SelectThemeAction built with
                        // 10 and the key is replaced only when the view model or key changed or
                        // the slot holds M.l_2.a.
                        boolean changed = composer2.h(viewModel) | composer2.f(key);
                        Object rememberedValue = composer2.J();
                        if (changed || rememberedValue == M.l_2.a) {
                            rememberedValue = new SelectThemeAction(viewModel, 10, key);
                            composer2.d0(rememberedValue);
                        }
                        n2.a_2 onClick = (n2.a_2) rememberedValue;
                        composer2.p(false);
                        d4 buttonDefaults = d4.a;
                        // The 3 passed along with the index equals the number of pairs listed
                        // above.
                        f0.S_2 shape = d4.c(index, 3, composer2);
                        U.a_2 labelContent = U.f_2.b(-655012605, new TextLabelLambda(label, 6), composer2);
                        j4.a(singleChoiceSegmentedButtonRowScope, selected, onClick, shape, null, false, null, null, null, null,
                                labelContent, composer2, changedFlags & 14, 6);
                        index = nextIndex;
                    }
                }
                return unit;
            }
            default: {
                s.t_2 panel = (s.t_2) p0;
                M.p_2 composer3 = (M.p_2) p1;
                int intValue3 = ((Number) p2).intValue();
                o2.i_2.f(panel, "$this$Panel");
                if ((intValue3 & 17) == 16 && composer3.A()) {
                    composer3.O();
                } else {
                    j4.b(androidx.compose.foundation.layout.c_2.c(Y.n_2.a, 1.0F), 0.0F,
                            U.f_2.b(-210488330, new ThemeOptionsLambda(viewModel, state, 1), composer3), composer3, 390);
                }
                return unit;
            }
        }
    }
}

/*
 * Stores a kind, two untyped arguments and a changed value, and on h forwards them to one of five
 * composable functions, casting first and second to the types that function takes. The composer
 * arrives as the first argument of h, and the stored changed value is sent on with its lowest bit
 * set.
 */
package app.ui;

import java.time.LocalDate;

import app.agenda.AgendaUi;
import app.backup.TaskStatus;
import app.calendar.JarvisUtils;
import app.calendar.editor.EventEditorSupport;
import app.ui.screens.UiHelpers;

public final class DelegatingComposable implements n2.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Parameter order differs from field order: i2 becomes changed and i3 becomes kind.
     */
    public DelegatingComposable(int i2, int i3, Object obj, Object obj2) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.changed = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int kind = this.kind;
        M.p_2 composer = (M.p_2) obj;
        // obj2 must be a non-null Integer, since every branch unboxes it.
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                int i2 = this.changed;
                num.intValue();
                // Example: a stored changed of 0 becomes 0 | 1 = 1 before M.d_2.X; for this kind
                // first must be a TaskStatus and second an n2.a_2, or the casts throw
                // ClassCastException.
                int updatedChanged = M.d_2.X(i2 | 1);
                TaskStatus taskStatus = (TaskStatus) this.first;
                n2.a_2 function0 = (n2.a_2) this.second;
                JarvisUtils.renderStatusIcon(taskStatus, function0, composer, updatedChanged);
                return a2.A_2.a;
            case 1:
                num.intValue();
                int updatedChanged1 = M.d_2.X(this.changed | 1);
                EventEditorSupport.CreateItemDialog((n2.e_2) this.first, (n2.a_2) this.second, composer, updatedChanged1);
                return a2.A_2.a;
            case 2:
                int i3 = this.changed;
                num.intValue();
                int updatedChanged2 = M.d_2.X(i3 | 1);
                AgendaUi.WeekCalendar((LocalDate) this.first, (AssistantViewModel) this.second, composer, updatedChanged2);
                return a2.A_2.a;
            case 3:
                num.intValue();
                UiHelpers.showSettingsScreen((AssistantViewModel) this.first, (n2.a_2) this.second, composer, M.d_2.X(this.changed | 1));
                return a2.A_2.a;
            // Any kind other than 0 to 3, negatives included, lands here and renders
            // ThemedSurface.
            default:
                num.intValue();
                CalendarTheme.ThemedSurface((Y.q_2) this.first, (U.a_2) this.second, composer, M.d_2.X(this.changed | 1));
                return a2.A_2.a;
        }
    }
}

/*
 * Turns a selected LocalDate into its epoch-day count and passes it to viewModel.h; both kind
 * branches do exactly the same.
 */
package app.ui;

import java.time.LocalDate;

public final class DateSelectionHandler implements n2.c_2 {
    public final int kind;
    public final M.i0_2 viewModel;

    public DateSelectionHandler(M.i0_2 state, int kind) {
        this.kind = kind;
        this.viewModel = state;
    }

    @Override
    public final Object i(Object value) {
        switch (this.kind) {
            case 0:
                LocalDate localDate = (LocalDate) value;
                o2.i_2.f(localDate, "it");
                // Epoch days count from the Unix epoch day, so the day after it becomes 1 and
                // earlier dates give negative values.
                long epochDay = localDate.toEpochDay();
                this.viewModel.h(epochDay);
                return a2.A_2.a;
            default:
                LocalDate otherDate = (LocalDate) value;
                o2.i_2.f(otherDate, "it");
                long otherEpochDay = otherDate.toEpochDay();
                this.viewModel.h(otherEpochDay);
                return a2.A_2.a;
        }
    }
}

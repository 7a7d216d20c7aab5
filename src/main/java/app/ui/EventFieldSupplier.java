/*
 * Supplies the initial value for one field of a Draft, chosen by kind and wrapped by M.d_2.M,
 * M.d_2.L or M.d_2.K; any kind outside 0 to 8 falls through to the title.
 */
package app.ui;

public final class EventFieldSupplier implements n2.a_2 {
    public final int kind;
    public final app.backup.Draft event;

    public EventFieldSupplier(app.backup.Draft draft, int kind) {
        this.kind = kind;
        this.event = draft;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return M.d_2.M(this.event.notes, M.X_2.i);
            case 1:
                return M.d_2.M(this.event.location, M.X_2.i);
            case 2:
                return M.d_2.L(this.event.start.toLocalDate().toEpochDay());
            case 3:
                app.backup.Draft draft = this.event;
                // Start time as minutes since midnight: 09:30 gives 9 * 60 + 30 = 570.
                return M.d_2.K((draft.start.getHour() * 60) + draft.start.getMinute());
            case 4:
                return M.d_2.K(this.event.durationMin);
            case 5:
                return M.d_2.M(this.event.allDay, M.X_2.i);
            case 6:
                Long categoryId = this.event.categoryId;
                // A null categoryId is stored as -1.
                return M.d_2.L(categoryId != null ? categoryId.longValue() : -1L);
            case 7:
                // reminders are joined into one comma-separated string.
                return M.d_2.M(app.agenda.ui.AgendaUiUtils.joinCommaSeparated(this.event.reminders), M.X_2.i);
            case 8:
                return M.d_2.M(this.event.alarmAtStart, M.X_2.i);
            default:
                return M.d_2.M(this.event.title, M.X_2.i);
        }
    }
}

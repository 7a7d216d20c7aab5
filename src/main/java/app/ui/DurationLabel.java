/*
 * Text content for a duration chip: the kind chosen at construction selects how the minute count
 * becomes a label, and each branch either emits that label with i5.b or calls composer.O()
 * instead.
 */
package app.ui;

import J.i5;

import app.util.DurationFormat;

public final class DurationLabel implements n2.e_2 {
    public final int kind;
    public final int minutes;

    public DurationLabel(int minutes, int kind) {
        this.kind = kind;
        this.minutes = minutes;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer;
        int changed = ((Number) obj2).intValue();
        a2.A_2 unit = a2.A_2.a;
        int minutes = this.minutes;
        // MinuteOptionsRow builds kind 0 and ReminderSettingsPanel builds kind 2.
        switch (this.kind) {
            case 0:
                composer = (M.p_2) obj;
                // When the low two change bits equal 2 (binary 10) and composer.A() is true,
                // composer.O() is called and no text is emitted; the same test guards every
                // branch.
                if ((changed & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    DurationFormat format = DurationFormat.INSTANCE;
                    i5.b(DurationFormat.formatMinutes(minutes), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 1:
                composer = (M.p_2) obj;
                if ((changed & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // Thresholds are checked from the largest down, with integer hours: 1440 gives
                    // "1 dia", 150 gives "2 h" and 45 gives "45 min".
                    i5.b(minutes >= 1440 ? "1 dia" : minutes >= 60 ? minutes / 60 + " h" : minutes + " min", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            case 2:
                composer = (M.p_2) obj;
                if ((changed & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b(minutes + " min", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            default:
                composer = (M.p_2) obj;
                if ((changed & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // Integer division drops partial hours, so 90 gives "1 h" and 59 gives "59
                    // min".
                    String label = minutes >= 60 ? minutes / 60 + " h" : minutes + " min";
                    i5.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
        }
    }
}

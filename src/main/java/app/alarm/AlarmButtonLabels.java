/*
 * Draws the fixed text of the alarm screen's confirm and dismiss buttons. The two shared instances
 * differ only in kind: kind 0 draws "✓ Concluir" and every other kind draws "Dispensar". Both
 * branches skip drawing under the same change-flag check used elsewhere and return A_2.a.
 */
package app.alarm;

import J.i5;

import a2.A_2;

public final class AlarmButtonLabels implements n2.f_2 {
    /**
     * These shared instances are wrapped once by AlarmComposables into the confirm and dismiss
     * labels.
     */
    public static final AlarmButtonLabels CONFIRM_BUTTON = new AlarmButtonLabels(0);
    public static final AlarmButtonLabels DISMISS_BUTTON = new AlarmButtonLabels(1);
    public final int kind;

    public AlarmButtonLabels(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object scopeObj, Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    M.p_2 composer = (M.p_2) composerObj;
                    int flags = ((Number) changedObj).intValue();
                    if ((flags & 0x11) == 16 && composer.A()) {
                        composer.O();
                    } else {
                        i5.b("\u2713 Concluir", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 131070);
                    }
                    return A_2.a;
                }
            // Any kind other than 0, including the 1 of DISMISS_BUTTON, draws the dismiss text.
            default:
                {
                    M.p_2 composer = (M.p_2) composerObj;
                    int flags = ((Number) changedObj).intValue();
                    if ((flags & 0x11) == 16 && composer.A()) {
                        composer.O();
                    } else {
                        i5.b("Dispensar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131070);
                    }
                    return A_2.a;
                }
        }
    }
}

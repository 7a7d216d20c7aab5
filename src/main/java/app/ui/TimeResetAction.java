/*
 * Resets a time state according to kind. Kind 0 calls UiHelpers.updateSelectedDate with -1, kind 1
 * passes 0 to timeState.h (the handler behind RepeatSettingsCard's clear button), and any other
 * kind passes -1.
 */
package app.ui;

import app.ui.screens.UiHelpers;

public final class TimeResetAction implements n2.a_2 {
    public final M.i0_2 timeState;
    public final int kind;

    public TimeResetAction(M.i0_2 timeState, int kind) {
        this.kind = kind;
        this.timeState = timeState;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                UiHelpers.updateSelectedDate(timeState, -1L);
                return a2.A_2.a;
            case 1:
                timeState.h(0L);
                return a2.A_2.a;
            default:
                timeState.h(-1L);
                return a2.A_2.a;
        }
    }
}

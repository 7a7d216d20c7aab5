/*
 * Builds the confirm and dismiss button labels once, at class load, by wrapping the two shared
 * AlarmButtonLabels instances under fixed keys.
 */
package app.alarm;

import U.a_2;

public abstract class AlarmComposables {
    public static final a_2 CONFIRM_LABEL;
    public static final a_2 DISMISS_LABEL;

    static {
        AlarmButtonLabels confirm = AlarmButtonLabels.CONFIRM_BUTTON;
        CONFIRM_LABEL = new a_2(-469789255, confirm, false);
        AlarmButtonLabels dismiss = AlarmButtonLabels.DISMISS_BUTTON;
        DISMISS_LABEL = new a_2(-924137332, dismiss, false);
    }
}

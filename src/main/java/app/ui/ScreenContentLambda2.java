/*
 * Keeps the arguments of one renderLabeledIcon call so the call can be replayed later with
 * whatever composer is supplied at that time; the int argument is not used for anything else.
 */
package app.ui;

import app.calendar.JarvisUtils;

/** Restarts {@link JarvisUtils#renderLabeledIcon} when its scope recomposes. */
public final class ScreenContentLambda2 implements n2.e_2 {
    public final float value;
    public final Y.q_2 modifier;
    public final int count;
    public final String label;
    /**
     * changed and defaults are the flag words for renderLabeledIcon; defaults is forwarded
     * unchanged.
     */
    public final int changed;
    public final int defaults;

    public ScreenContentLambda2(float value, Y.q_2 modifier, int count, String label, int changed, int defaults) {
        this
                .value = value;
        this
                .modifier = modifier;
        this
                .count = count;
        this
                .label = label;
        this
                .changed = changed;
        this
                .defaults = defaults;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).getClass();
        // The 1 bit is set before M.d_2.X sees the flags, so a changed of 6 enters X as 7.
        int updateChangedFlags = M.d_2.X(this.changed | 1);
        JarvisUtils.renderLabeledIcon(this.value, this.modifier, this.count, this.label, composer, updateChangedFlags, this.defaults);
        return a2.A_2.a;
    }
}

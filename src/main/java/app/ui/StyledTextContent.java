/*
 * Replays one CommonComposables.StyledText call with the stored label, style, colour and modifier,
 * taking the composer from the first argument of h; the second argument is not used.
 */
package app.ui;

import widgets.CommonComposables;

public final class StyledTextContent implements n2.e_2 {
    public final String label;
    public final int style;
    public final long color;
    public final Y.q_2 modifier;
    public final int changed;

    public StyledTextContent(String label, int style, long color, Y.q_2 modifier, int changed) {
        this.label = label;
        this.style = style;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        // changed gets its lowest bit forced on before M.d_2.X, and the result becomes the last
        // argument of StyledText.
        int flags = M.d_2.X(this.changed | 1);
        String label = this.label;
        long color = this.color;
        Y.q_2 modifier = this.modifier;
        CommonComposables.StyledText(label, this.style, color, modifier, composer, flags);
        return a2.A_2.a;
    }
}

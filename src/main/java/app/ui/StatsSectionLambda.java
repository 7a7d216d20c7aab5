/*
 * Holds the arguments of one JarvisUtils.showConfirmDialog call and replays it when h is invoked
 * with a composer, returning a2.A_2.a; the three texts, two actions and the pair pass through
 * unchanged.
 */
package app.ui;

import app.calendar.JarvisUtils;

public final class StatsSectionLambda implements n2.e_2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final n2.a_2 firstAction;
    public final n2.a_2 secondAction;
    public final a2.j_2 pair;
    public final int changed;
    public final int defaults;

    public StatsSectionLambda(String firstText, String secondText, String thirdText, n2.a_2 firstAction, n2.a_2 secondAction, a2.j_2 pair, int changed, int defaults) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.pair = pair;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).intValue();
        // Only changed is altered, OR-ed with 1 before M.d_2.X (e.g. 6 becomes 7); defaults is
        // forwarded as stored.
        int updatedChanged = M.d_2.X(this.changed | 1);
        int defaults = this.defaults;
        JarvisUtils.showConfirmDialog(this.firstText, this.secondText, this.thirdText, this.firstAction, this.secondAction, this.pair, composer, updatedChanged, defaults);
        return a2.A_2.a;
    }
}

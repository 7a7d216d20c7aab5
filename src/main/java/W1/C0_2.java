/* The fixed contents of JarvisUtils' buttons and bars (the shrinker's holder of its static
 * composable lambdas): a the task card's menu button, r the time picker dialog's title, t the
 * header's default actions (none), u the header's back button. */
package W1;

import app.ui.ClientActionComposables;
import app.ui.TextContent;

public final class C0_2 implements n2.f_2 {
    public static final U.a_2 a = new U.a_2(-1470291436, ClientActionComposables.moreButton, false);
    public static final U.a_2 r = new U.a_2(1210737538, new TextContent("Hor\u00e1rio", 1), false);
    public static final n2.f_2 t = new C0_2();
    public static final U.a_2 u = new U.a_2(1595867102, ClientActionComposables.backButton, false);

    /** The default actions of JarvisUtils.renderActionButton: an empty row content. */
    @Override
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.A()) {
            composer.O();
        }
        return a2.A_2.a;
    }
}

/* The order of the weekdays in a weekly rule's description (JarvisUtils, "Toda semana (seg, qua)"):
 * Monday first, as DayOfWeek declares them (kind 0 of the shrinker's merged comparator class). */
package U1;

import java.time.DayOfWeek;
import java.util.Comparator;

public final class k_2 implements Comparator {
    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((DayOfWeek) a).compareTo((DayOfWeek) b);
    }
}

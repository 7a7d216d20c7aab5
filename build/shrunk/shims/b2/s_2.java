/* The shrinker's type of the weekday list's mapped matches (JarvisUtils): a sequence over another. */
package b2;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class s_2 implements Sequence {
    private final Sequence inner;

    public s_2(Sequence inner) {
        this.inner = inner;
    }

    @Override
    public Iterator iterator() {
        return this.inner.iterator();
    }
}

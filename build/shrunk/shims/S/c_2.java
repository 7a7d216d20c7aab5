/* The shrinker's inlined iterator of a loop over a sequence (JarvisUtils): the sequence's iterator. */
package S;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class c_2 implements Iterator {
    private final Iterator it;

    public c_2(Sequence sequence) {
        this.it = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.it.hasNext();
    }

    @Override
    public Object next() {
        return this.it.next();
    }
}

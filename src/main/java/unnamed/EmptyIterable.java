/*
 * An Iterable with no elements; each call returns the JDK's shared empty iterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {

    @Override
    public final Iterator iterator() {
        return java.util.Collections.emptyIterator();
    }
}

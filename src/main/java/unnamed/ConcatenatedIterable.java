/*
 * Presents several iterables as one sequence. Each call to iterator wraps the stored array in an
 * indexed iterator whose element i is a new iterator over iterables[i], and Iterators.concat walks
 * those inner iterators in order. The array is kept by reference, not copied.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;

public final class ConcatenatedIterable extends FluentIterable<Object> {
    public final Iterable[] iterables;

    public ConcatenatedIterable(Iterable[] iterables) {
        this.iterables = iterables;
    }

    @Override
    public final Iterator<Object> iterator() {
        IndexedListIterator iterator = new IndexedListIterator(iterables.length, 0) {
            @Override
            public final Object get(int i) {
                return ConcatenatedIterable.this.iterables[i].iterator();
            }
        };
        return Iterators.concat((Iterator<Iterator<Object>>) (Iterator) iterator);
    }
}

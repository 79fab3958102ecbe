/*
 * Wraps a list iterator over a StringBackedList's items that starts at a given index and forwards
 * only the navigation calls. Each mutating call throws UnsupportedOperationException, so the list
 * cannot be changed through this iterator. Elements are cast to String as they pass through.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyStringListIterator implements ListIterator {
    public final ListIterator iterator;
    @Override
    public final void add(Object p0) {
        // The cast runs before the throw, so a non-String argument fails with ClassCastException
        // rather than UnsupportedOperationException.
        p0 = (String) p0;
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public final Object next() {
        return (String) iterator.next();
    }

    @Override
    public final int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public final Object previous() {
        return (String) iterator.previous();
    }

    @Override
    public final int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object p0) {
        p0 = (String) p0;
        throw new UnsupportedOperationException();
    }

    public ReadOnlyStringListIterator(StringBackedList list, int i) {
        super();
        // The start index follows the standard listIterator rule and must lie from zero to the
        // list size inclusive, so for three items 0 to 3 are valid.
        this.iterator = list.items.listIterator(i);
    }
}

/*
 * Read-only list iterator over a zzag list, keeping a cursor that sits between elements. The size
 * is read once in the constructor, so the bounds checks use that count rather than the list's
 * current size.
 */
package unnamed;

import com.google.android.gms.internal.common.zzag;

import java.util.NoSuchElementException;

public final class ListIteratorImpl extends ReadOnlyListIterator {
    public final zzag list;
    public final int size;
    public int index;

    public ListIteratorImpl(zzag list, int index) {
        super();
        int size = list.size();
        // The start index may equal size, which places the cursor after the last element.
        IndexChecks.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
        this.list = list;
    }

    public final boolean hasNextElement() {
        return this.index < this.size;
    }

    public final boolean hasPreviousElement() {
        return this.index > 0;
    }

    public final Object nextElement() {
        if (!hasNextElement()) {
            throw new NoSuchElementException();
        }
        // Returns the element at the cursor and then advances, while previousElement moves back
        // first. With size 3 and index 3, next throws and previous returns element 2, leaving
        // index 2.
        int i = this.index++;
        return this.list.get(i);
    }

    public final Object previousElement() {
        if (!hasPreviousElement()) {
            throw new NoSuchElementException();
        }
        int i = --this.index;
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return hasNextElement();
    }

    @Override
    public final boolean hasPrevious() {
        return hasPreviousElement();
    }

    @Override
    public final Object next() {
        return nextElement();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        return previousElement();
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}

package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

/**
 * 带有索引的 {@link UnmodifiableListIterator}
 */
@SuppressWarnings({"unused", "BooleanMethodIsAlwaysInverted"})
public abstract class IndexedListIterator<E> extends UnmodifiableListIterator<E> {

    public final int size;

    public int position;

    /**
     * Constructor for use by subclasses. Iterates over {@code size} elements, starting at
     * {@code position}; elements are supplied by the {@link #get(int)} method.
     */
    public IndexedListIterator(int size, int position) {
        // position may equal size, which starts the iterator already at the end.
        Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    /**
     * Returns {@code true} if there are more elements to iterate, that is, if
     * {@link #next()} would return an element rather than throwing an
     * exception.
     *
     * @return {@code true} if there are more elements
     */
    @Override
    public final boolean hasNext() {
        return position < size;
    }

    /**
     * Returns {@code true} if this list iterator has more elements when
     * traversing the list in the reverse direction.  (In other words, returns
     * {@code true} if {@link #previous} would return an element rather than
     * throwing an exception.)
     *
     * @return {@code true} if the list iterator has more elements when
     * traversing the list in the reverse direction
     */
    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    /**
     * Returns the next element. 必须来自于 {@link #get(int)}
     */
    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns the element at the old position and then moves forward.
        return get(position++);
    }

    /**
     * Returns the index of the element that would be returned by a subsequent call to {@link #next}.
     */
    @Override
    public final int nextIndex() {
        return position;
    }

    /**
     * Returns the previous element. 必须来自于 {@link #get(int)}
     */
    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Moves back before reading, so next and previous alternately return the same element.
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        // Is -1 at the start of the list.
        return position - 1;
    }

    /**
     * 返回 {@link #next}
     * 或者 {@link #previous} 控制的下标处的项目
     */
    public abstract E get(int index);
}

package unnamed;

import androidx.core.util.Predicate;

/**
 * Predicate chosen by number, as androidx.core.util.Predicate.isEqual builds it: 1 tests that the
 * value is null (the predicate isEqual(null) gives).
 */
public final class IndexedPredicate<T> implements Predicate<T> {
    public final int id;

    public IndexedPredicate(int id) {
        if (id != 1) {
            throw new IllegalArgumentException("unknown predicate " + id);
        }
        this.id = id;
    }

    @Override
    public final boolean test(T o) {
        return Predicate.isNull(o);
    }
}

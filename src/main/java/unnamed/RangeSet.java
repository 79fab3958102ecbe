/*
 * Interface for a set of ranges over comparable values, supporting queries, complement,
 * restriction and removal.
 */
package unnamed;

import com.google.common.collect.Range;

import java.util.Set;

public interface RangeSet<C extends Comparable> {
    Set<Range<C>> asRanges();

    RangeSet<C> complement();

    boolean encloses(Range<C> range);

    boolean isEmpty();

    void removeAll(RangeSet<C> set);

    RangeSet<C> subRangeSet(Range<C> range);
}

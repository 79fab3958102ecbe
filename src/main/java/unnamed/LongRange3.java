/*
 * Immutable pair of long values holding a start and an end.
 */
package unnamed;

public final class LongRange3 {
    public final long end;
    public final long start;

    public LongRange3(long start, long end) {
        this.start = start;
        this.end = end;
    }
}

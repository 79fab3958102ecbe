/*
 * Extends PositionMap with a mapping from position to time in microseconds and a sentinel value.
 * NoOpTimeSource maps every position to 0 and reports -1 as its sentinel.
 */
package unnamed;

public interface TimeSource extends PositionMap {

    public static final class NoOpTimeSource extends PositionMap.Unseekable implements TimeSource {
        public NoOpTimeSource() {
            super(-9223372036854775807L);
        }

        @Override
        public long getTimeUs(long position) {
            return 0;
        }

        @Override
        public long getSentinel() {
            return -1;
        }
    }

    long getTimeUs(long position);

    long getSentinel();
}

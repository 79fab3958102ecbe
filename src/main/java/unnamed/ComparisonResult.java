/*
 * Chains comparisons so the first pair that differs decides the outcome. EQUAL compares its two
 * arguments and yields LESS, EQUAL or GREATER from the sign of compareTo, while LESS and GREATER
 * ignore later arguments and return themselves. For example, EQUAL.compare(1, 1).compare(2,
 * 5).compare(9, 0) gives EQUAL, then LESS, then stays LESS, and getValue returns -1.
 */
package unnamed;

public abstract class ComparisonResult {
    public static final ComparisonResult EQUAL = new ComparisonResult() {
        @Override
        public final int getValue() {
            return 0;
        }

        @Override
        public final ComparisonResult compare(Comparable comparable, Comparable comparable2) {
            int compareTo = comparable.compareTo(comparable2);
            if (compareTo >= 0) {
                return compareTo > 0 ? ComparisonResult.GREATER : ComparisonResult.EQUAL;
            }
            return ComparisonResult.LESS;
        }
    };
    public static final Constant LESS = new Constant(-1);
    public static final Constant GREATER = new Constant(1);

    public abstract ComparisonResult compare(Comparable<?> comparable, Comparable<?> comparable2);

    public abstract int getValue();

    public static final class Constant extends ComparisonResult {
        public final int value;

        public Constant(int value) {
            super();
            this.value = value;
        }

        @Override
        public final ComparisonResult compare(Comparable comparable, Comparable comparable2) {
            return this;
        }

        @Override
        public final int getValue() {
            return this.value;
        }
    }
}

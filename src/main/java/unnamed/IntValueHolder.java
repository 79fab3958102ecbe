/*
 * Marker interface whose only implementation wraps a single immutable int.
 */
package unnamed;

public interface IntValueHolder {

    public static final class IntValue implements IntValueHolder {
        public final int intValue;

        public IntValue(int i) {
            this.intValue = i;
        }
    }
}

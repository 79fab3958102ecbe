/*
 * Immutable pair of a ValueSource and a boolean flag, both set once by the constructor.
 */
package unnamed;

public final class FlaggedValue {
    public final boolean flag;
    public final ValueSource value;

    public FlaggedValue(ValueSource valueSource, boolean z) {
        this.flag = z;
        this.value = valueSource;
    }
}

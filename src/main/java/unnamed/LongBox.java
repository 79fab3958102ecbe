package unnamed;

/**
 * Mutable holder for a single long value, starting at zero.
 */
public final class LongBox {

    public long value;
}

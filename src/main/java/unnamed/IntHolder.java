/*
 * Mutable int box; the no-argument constructor leaves value at zero.
 */
package unnamed;

public final class IntHolder {

    public int value;

    public IntHolder() {}

    public IntHolder(int initial) {
        value = initial;
    }

}

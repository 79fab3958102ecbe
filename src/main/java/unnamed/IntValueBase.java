/*
 * Abstract base fixing one int, size, at construction for its subclasses.
 */
package unnamed;

public abstract class IntValueBase {
    public final int size;

    public IntValueBase(int i) {
        this.size = i;
    }
}

/*
 * Model implementation whose constructor always throws a NullPointerException.
 */
package unnamed;

public final class NoInstanceHolder implements Model {
    public NoInstanceHolder() {
        throw null;
    }
}

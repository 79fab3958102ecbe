/*
 * Declares one operation that builds a Presenter from a given ModelOwner.
 */
package unnamed;

public interface Factory {
    Presenter create(ModelOwner modelOwner);
}

/*
 * Holds a wrapped model together with a mutable pending entry that starts as null.
 */
package unnamed;

public final class ModelWrapper {
    public final WrappedModel model;
    public PendingEntry pending;

    public ModelWrapper(WrappedModel wrappedModel) {
        this.model = wrappedModel;
    }
}

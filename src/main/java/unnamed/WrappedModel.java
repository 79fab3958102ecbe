package unnamed;

/**
 * A model held by a ModelWrapper.
 */
public interface WrappedModel {
}

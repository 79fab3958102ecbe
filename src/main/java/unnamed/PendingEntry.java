package unnamed;

/**
 * The entry a ModelWrapper has waiting for its model.
 */
public interface PendingEntry {
}

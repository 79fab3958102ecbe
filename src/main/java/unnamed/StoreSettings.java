package unnamed;

/**
 * The settings a KeyValueStore2 was opened with.
 */
public interface StoreSettings {
}

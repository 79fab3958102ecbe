/*
 * Read-only view of a named key-value store: its settings, key presence and name.
 */
package unnamed;

public interface KeyValueStore2 {
    StoreSettings getSettings();
    boolean containsKey(String key);
    String getName();
    @Override
    String toString();

}

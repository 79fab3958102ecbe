/*
 * Hook GroupedLinkedMap calls on a key it discards.
 */
package unnamed;

public interface Evictable {
    void onEvict();
}

package unnamed;

import androidx.annotation.Nullable;

/**
 * Implementations may return null, so callers have to handle an item with no key.
 */
public interface Keyed {
    /*
     * The key of this item, or null.
     */
    @Nullable
    String getKey();
}

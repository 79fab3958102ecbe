package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds an unmodifiable copy of the given string map.
 */
public final class ImmutableStringMap implements SharedMaps {
    public final Map<String, String> values;

    public ImmutableStringMap(Map<String, String> headers) {
        // Copying into a new HashMap hides later changes to headers. A null headers throws
        // NullPointerException.
        this.values = Collections.unmodifiableMap(new HashMap(headers));
    }
}

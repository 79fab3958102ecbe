/*
 * Holds only MapHolder, and each MapHolder gets its own new synchronized HashMap.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public interface SharedMaps {
    static final class MapHolder {
        public final Map<String, String> cache;

        public MapHolder() {
            // Single calls lock the map, but iterating over it still needs a manual lock on it.
            Map<String, String> map = Collections.synchronizedMap(new HashMap<String, String>());

            this.cache = map;
        }

    }
}

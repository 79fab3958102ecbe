package unnamed;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import java.util.Iterator;

public final class InstanceRegistry {
    @GuardedBy("SharedPreferencesLoader.class")
    public static final ArrayMap instances = new ArrayMap();

    /**
     * The map is cleared only when it is already empty. Any entry throws before clear() runs.
     */
    public static synchronized void clearAll() {
        Iterator it = instances.values().iterator();
        // Any registered instance is not expected here and fails with a NullPointerException.
        if (it.hasNext()) {
            ((InstanceRegistry) it.next()).getClass();
            throw null;
        }
        instances.clear();
    }
}

/*
 * Holds one TimedCache built from Defaults.TTL with minutes as its time unit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class MinuteCache {
    public final Object cache = new TimedCache(Defaults.TTL, TimeUnit.MINUTES);
}

/*
 * Holds a single static, untyped ConcurrentHashMap shared across the process as a registry cache.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class RegistryCache {
    // 注册表缓存
    public static final ConcurrentHashMap registry = new ConcurrentHashMap();
}

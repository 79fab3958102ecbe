package unnamed;

/**
 * The image cache that CacheConfig.instance holds once made (sized from CacheConfig.memoryCacheSize).
 */
public interface SharedCache {
}

/*
 * Derives the memory cache size once, when the class loads, from the runtime's maximum heap, and
 * holds a shared tile size and cache instance.
 */
package unnamed;

/**
 * 缓存配置
 */
public final class CacheConfig {

    /**
     * 内存缓存大小：最大内存超过16MB时取其3/4，否则取1/2
     */
    public static final int memoryCacheSize;
    public static final int defaultTileSize = 384;

    public static volatile SharedCache instance;

    static {
        long maxMem = Runtime.getRuntime().maxMemory();
        int maxMemInt = (int) Math.min(maxMem, Integer.MAX_VALUE);
        // Dividing before multiplying keeps the result within int range; a 256 MB heap gives 192
        // MB.
        memoryCacheSize = maxMemInt > (16 * 1024 * 1024) ?
                maxMemInt / 4 * 3 :
                maxMemInt / 2;
    }

}

/*
 * The constructor builds the memory pools for image handling: a pool from MemoryPoolFactory, a
 * bucketed pool of large buffers sized per thread, a shared native chunk pool, a main byte-buffer
 * pool whose caps follow the heap limit, and a single-bucket pool of 16 KB buffers, each with a
 * trimmer from ConfigHolder. Every value comes from fixed sizes, PoolParams.maxThreads and the
 * runtime heap limit.
 */
package unnamed;

import android.util.SparseIntArray;

public final class ImagePoolConfig {

    public final BucketPool bitmapPool;
    public final ConfigHolder poolTrimmer;

    public final BucketPool smallBitmapPool;

    public final BucketPool mainBufferPool;
    public final ConfigHolder mainPoolTrimmer;

    public final BucketPool smallBufferPool;
    public final ConfigHolder smallPoolTrimmer;
    public final NativeMemoryChunkPool nativeMemoryChunkPool;
    public final int maxBytes;
    public final String poolName;

    public ImagePoolConfig(ImagePoolConfig.Builder builder) {
        SharedHolder.get();
        bitmapPool = MemoryPoolFactory.createPool();
        poolTrimmer = ConfigHolder.getInstance();

        // Buckets from 128 KB to 4 MB, each holding one entry per thread.
        int maxBitmapSize = PoolParams.maxThreads * 4 * 1024 * 1024;
        SparseIntArray bucketSizes = new SparseIntArray();
        // Doubling from 131072 gives six sizes: 128 KB, 256 KB, 512 KB, 1 MB, 2 MB and 4 MB.
        for (int j = 4 * 32 * 1024; j <= 4 * 1024 * 1024; j *= 2) {
            bucketSizes.put(j, PoolParams.maxThreads);
        }
        // The hard cap grows with thread count, e.g. 4 threads allow 16 MB, while the soft cap
        // stays at 4 MB.
        smallBitmapPool =
                new BucketPool(
                        /* maxSizeSoftCap */ 4 * 1024 * 1024,
                        /* maxSizeHardCap */ maxBitmapSize,
                        bucketSizes, PoolParams.maxThreads);

        // Lazily created shared instance.
        NativeMemoryChunkPool chunkPool;
        // The check and the creation run under the class lock, so two constructors racing here
        // cannot each create an instance, and every config then shares the one pool.
        synchronized (NativeMemoryChunkPool.class) {
            if (NativeMemoryChunkPool.instance == null) {
                NativeMemoryChunkPool.instance = new NativeMemoryChunkPool();
            }
            chunkPool = NativeMemoryChunkPool.instance;
        }
        nativeMemoryChunkPool = chunkPool;

        SparseIntArray mSmallByteArraySizes = new SparseIntArray();
        // Eleven sizes run from 1 KB to 1 MB: each bucket up to 128 KB keeps five buffers, and the
        // three largest keep two.
        mSmallByteArraySizes.put(1024,5);
        mSmallByteArraySizes.put(2 * 1024, 5);
        mSmallByteArraySizes.put(4 * 1024,5);
        mSmallByteArraySizes.put(8 * 1024, 5);
        mSmallByteArraySizes.put(16 * 1024,5);
        mSmallByteArraySizes.put(32 * 1024, 5);
        mSmallByteArraySizes.put(64 * 1024,5);
        mSmallByteArraySizes.put(128 * 1024,5);
        mSmallByteArraySizes.put(256 * 1024,2);
        mSmallByteArraySizes.put(512 * 1024,2);
        mSmallByteArraySizes.put(1024 * 1024,2);
        final int maxMemoryThreshold =
                (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        final int mMaxSizeSoftCap;
        // The soft cap steps with the heap limit: under 16 MB gives 3 MB, under 32 MB gives 6 MB,
        // and anything larger gives 12 MB.
        if (maxMemoryThreshold < 16 * 1024 * 1024) {
            mMaxSizeSoftCap = 3 * 1024 * 1024;
        } else if (maxMemoryThreshold < 32 * 1024 * 1024) {
            mMaxSizeSoftCap = 6 * 1024 * 1024;
        } else {
            mMaxSizeSoftCap = 12 * 1024 * 1024;
        }
        final int maxMemoryHardCap =
                    (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        int maxSizeHardCap;
        // Small heaps allow half the heap as the hard cap and larger ones three quarters. Dividing
        // before multiplying keeps the product in int range; e.g. 256 MB gives 64 MB × 3 = 192 MB.
        if (maxMemoryHardCap < 16 * 1024 * 1024) {
            maxSizeHardCap = maxMemoryHardCap / 2;
        } else {
            maxSizeHardCap = maxMemoryHardCap / 4 * 3;
        }
        mainBufferPool =
                new BucketPool(
                        mMaxSizeSoftCap,
                        maxSizeHardCap,
                        mSmallByteArraySizes, -1);
        mainPoolTrimmer = ConfigHolder.getInstance();

        SparseIntArray mLargeByteArraySizes = new SparseIntArray();
        mLargeByteArraySizes.put(16 * 1024,5);
        // The 80 KB soft cap equals five 16 KB buffers, the full count of the one bucket.
        smallBufferPool =
                new BucketPool(
                        /* maxSizeSoftCap */ 16 * 5 * 1024,
                        /* maxSizeHardCap */ 1024 * 1024,
                        mLargeByteArraySizes, -1);
        smallPoolTrimmer = ConfigHolder.getInstance();

        poolName = "legacy";
        maxBytes = 4 * 1024 * 1024;

        SharedHolder.get();
    }

    public static final class Builder {
    }
}

/*
 * Bitmap cache producer that passes its memory cache, key factory and input producer to
 * BitmapCacheProducer and reports category pipe_ui. Its transformResult returns the given consumer
 * unchanged and adds no wrapping.
 */
package unnamed;

public final class MemoryCacheGetProducer extends BitmapCacheProducer {

    public MemoryCacheGetProducer(BitmapMemoryCache memoryCache, CacheKeyFactory cacheKeyFactory, ImageProducer inputProducer) {
        super(memoryCache, cacheKeyFactory, inputProducer);
    }

    @Override
    public final String getCategory() {
        return "pipe_ui";
    }

    @Override
    public final String getProducerName() {
        return "BitmapMemoryCacheGetProducer";
    }

    @Override
    public final ResultConsumer transformResult(ResultConsumer result, ProducerContext producerContext, boolean enabled) {
        return result;
    }
}

/*
 * A MultiplexProducer built over the given input producer, with a fixed producer name, a counter
 * label and false. It overrides two hooks. d builds a request key from the current context, and c
 * passes a CloseableReference to CloseableReference.b.
 */
package unnamed;

import android.util.Pair;

import com.facebook.imagepipeline.request.ImageRequest;

import java.io.Closeable;

public final class BitmapMemoryCacheMultiplexProducer extends MultiplexProducer {
    public final CacheKeyFactory mBitmapMemoryCache;

    public BitmapMemoryCacheMultiplexProducer(CacheKeyFactory bitmapMemoryCache, InputProducer cacheKeyFactorymPreparedProducer) {
        super(cacheKeyFactorymPreparedProducer, "BitmapMemoryCacheKeyMultiplexProducer", "multiplex_bmp_cnt", false);

        this.mBitmapMemoryCache = bitmapMemoryCache;
    }

    public final Closeable c(Closeable s1) {
        return CloseableReference.b((CloseableReference) s1);
    }

    public final Pair d(ProducerContext producerContext) {
        ImageRequest request = producerContext.l();
        Object callerContext = producerContext.a();
        // The key is a Pair of h's result for the request and caller context, together with
        // producerContext.p(). The field is cast to StatisticsHelper, so the factory passed in
        // must also be one or this throws ClassCastException.
        return Pair.create(((StatisticsHelper) mBitmapMemoryCache).h(request, callerContext), producerContext.p());
    }

}

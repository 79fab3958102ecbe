/*
 * Supplies the request key and result copying that a MultiplexingProducer uses for encoded images.
 * The key is built from the request's source URI string and the context's permitted level.
 */
package unnamed;

import android.net.Uri;
import android.util.Pair;

import com.facebook.imagepipeline.request.ImageRequest;

import java.io.Closeable;

public final class EncodedCacheKeyMultiplexProducer extends MultiplexingProducer {
    public final CacheKeyProvider mCacheKeyFactory;

    public EncodedCacheKeyMultiplexProducer(CacheKeyProvider cacheKeyFactory, boolean flag, ImageProducer producer) {
        super(producer, "EncodedCacheKeyMultiplexProducer", "multiplex_enc_cnt", flag);
        this.mCacheKeyFactory = cacheKeyFactory;
    }

    @Override
    public final Closeable cloneResult(Closeable closeable) {
        // Each result is passed through EncodedImageRef.cloneOrNull rather than returned as is.
        return EncodedImageRef.cloneOrNull(((EncodedImageRef) closeable));
    }

    @Override
    public final Pair getKey(ProducerRequestContext producerContext) {
        ImageRequest imageRequest = producerContext.getImageRequest();
        producerContext.getCallerContext();
        Uri sourceUri = imageRequest.getSourceUri();
        // The key uses only the full URI text and the permitted level, so two requests that differ
        // only in other ImageRequest settings get keys built from equal parts.
        return Pair.create(new StringCacheKey(sourceUri.toString()), producerContext.getPermittedLevel());
    }
}

/*
 * Runs when a partial disk cache read finishes, and drives the image consumer and
 * PartialCacheProducer.startInputProducer from the task's outcome. Cancellation stops the request.
 * A failure or an empty read sends the whole request to the input producer. Cached bytes either
 * finish the request or are followed by a fetch of the tail only. Listener events go out before
 * the consumer or producer is called, and task fields are read under task.lock.
 */
package unnamed;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.concurrent.CancellationException;

/**
 * Handles the result of a partial disk cache read. Cached bytes are passed to the consumer; if
 * they do not cover the requested range, a request for the remaining bytes is passed on to the
 * input producer.
 */
public final class PartialDiskCacheConsumer implements TaskContinuation<EncodedImageData, Void> {

  public final PartialCacheProducer mInputProducer;
  public final ProducerEventListener mProducerListener;
  public final ProducerCallContext mProducerContext;
  public final ImageConsumer mConsumer;
  public final Event3 mCacheKeyFactory;

  public PartialDiskCacheConsumer(
      PartialCacheProducer inputProducer,
      ProducerEventListener producerListener,
      ProducerCallContext producerContext,
      ImageConsumer
          consumer,
      Event3Impl cacheKeyFactory) {
    mInputProducer = inputProducer;
    mProducerListener = producerListener;
    mProducerContext = producerContext;
    mConsumer = consumer;
    mCacheKeyFactory = cacheKeyFactory;
  }

  /** Passes cached bytes to the consumer and, when they are not enough, calls the next producer. */
  @Override
  public final void then(final TaskResult task)
      throws Exception {
    boolean cancelled;
    synchronized (task.lock) {
      cancelled = task.cancelled;
    }
    // Both a set cancelled flag and a failure carrying CancellationException count as
    // cancellation, so neither is reported as a failure.
    if (cancelled || (task.isFaulted() && task.getError() instanceof CancellationException)) {
      mProducerListener.onCancellation(mProducerContext, "PartialDiskCacheProducer");
      mConsumer.onCancellation();
    } else if (task.isFaulted()) {
      // fall back to the input producer
      mProducerListener.onFailure(mProducerContext, "PartialDiskCacheProducer", task.getError(), null);
      PartialCacheProducer.startInputProducer(
          mInputProducer, mConsumer, mProducerContext, mCacheKeyFactory, null);
    } else {
      Object taskResult;
      synchronized (task.lock) {
        taskResult = task.result;
      }
      EncodedImageData result = (EncodedImageData) taskResult;
      if (result != null) {
        mProducerListener.onSuccess(
            mProducerContext,
            "PartialDiskCacheProducer",
            PartialCacheProducer.buildExtras(
                mProducerListener,
                mProducerContext,
                true,
                result.getSize()));
        final int bytesFetched = result.getSize();
        final int jpegIndexOfLastByte = bytesFetched - 1;
        // The cached data must have at least two bytes, because the last index must be above zero;
        // the result's range is then set to [0, size - 1].
        StateChecks.checkArgument(jpegIndexOfLastByte > 0);
        result.bytesRange = new ByteRange(0, jpegIndexOfLastByte);
        final int startOffset = result.getSize() - 1;
        final ImageRequest imageRequest = mProducerContext.getImageRequest();
        final ByteRange cachedRange = imageRequest.getBytesRange();
        // require cached bytes to reach down to the byte we want
        final boolean cachedBytesAreSufficient = !(cachedRange == null || cachedRange.from < 0 ||
            jpegIndexOfLastByte < cachedRange.to);
        // For 1000 cached bytes the last index is 999. A request ending at byte 500 is served from
        // cache, while one ending at 2000, one with a negative start, or one with no range goes to
        // the fetch branch.
        if (cachedBytesAreSufficient) {
          mProducerContext.setExtra("disk", "partial");
          mProducerListener.onUltimateProducerReached(mProducerContext, "PartialDiskCacheProducer", true);
          // The cached bytes go to the consumer with value 9, and the input producer is not
          // called.
          mConsumer.onNewResult(9, result);
        } else {
          // The partial bytes reach the consumer with value 8 before the remainder is fetched.
          mConsumer.onNewResult(8, result);
          // Copies each setting of the original request; the range copied here is replaced by
          // remainderRange below.
          ImageRequestBuilder remainderRequestBuilder = ImageRequestBuilder.b(imageRequest.getSourceUri());
          remainderRequestBuilder.e = imageRequest.getImageDecodeOptions();
          remainderRequestBuilder.o = imageRequest.getBytesRange();
          remainderRequestBuilder.f = imageRequest.getCacheChoice();
          remainderRequestBuilder.h = imageRequest.getLocalThumbnailPreviewsEnabled();
          remainderRequestBuilder.b = imageRequest.getLowestPermittedRequestLevel();
          remainderRequestBuilder.j = imageRequest.getPostprocessor();
          remainderRequestBuilder.g = imageRequest.getProgressiveRenderingEnabled();
          remainderRequestBuilder.i = imageRequest.getPriority();
          remainderRequestBuilder.c = imageRequest.getResizeOptions();
          remainderRequestBuilder.n = imageRequest.getRequestListener();
          remainderRequestBuilder.d = imageRequest.getRotationOptions();
          remainderRequestBuilder.m = imageRequest.shouldDecodePrefetches();
          remainderRequestBuilder.p = imageRequest.getDelayMs();
          // We have some cached bytes, pass to next producer only the remaining bytes
          StateChecks.checkArgument(startOffset >= 0);
          // startOffset equals the last cached index, so the fetch starts at that byte, not after
          // it: for 1000 cached bytes it asks for 999 through Integer.MAX_VALUE.
          final ByteRange remainderRange = new ByteRange(startOffset, Integer.MAX_VALUE);
          remainderRequestBuilder.o = remainderRange;
          ImageRequest remainderRequest = remainderRequestBuilder.a();

          // The cached result goes along with a context that wraps the remainder request in the
          // original context.
          PartialCacheProducer.startInputProducer(
              mInputProducer,
              mConsumer,
              new ForwardingProducerContext(remainderRequest, mProducerContext),
              mCacheKeyFactory,
              result);
        }
      } else {
        // An empty read is reported as success with zero bytes, then the full original request
        // goes to the input producer.
        mProducerListener.onSuccess(
            mProducerContext,
            "PartialDiskCacheProducer",
            PartialCacheProducer.buildExtras(mProducerListener, mProducerContext, false, 0));
        PartialCacheProducer.startInputProducer(
            mInputProducer, mConsumer, mProducerContext, mCacheKeyFactory, result);
      }
    }
  }
}

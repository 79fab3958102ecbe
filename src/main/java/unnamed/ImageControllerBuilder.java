/*
 * Fresco Drawee controller builder for ImageRequest sources. The context and both listener sets go
 * to the base builder; the pipeline config and drawable factories are only stored here.
 */
package unnamed;

import android.content.Context;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Set;

public final class ImageControllerBuilder extends AbstractDraweeControllerBuilder<ImageControllerBuilder, ImageRequest, ImageReference<DecodedImage>, ImageDetails> {
    /**
     * Not set by the constructor, so null until assigned.
     */
    public ListenerSupplier controllerListenerSupplier;
    public final DrawableFactories drawableFactory;
    public final PipelineConfig pipelineConfig;

    public ImageControllerBuilder(Context context, PipelineConfig pipelineConfig, DrawableFactories drawableFactory, Set<ImageRequestListener> requestListeners, Set<ControllerEventListener> controllerListeners) {
        super(context, requestListeners, controllerListeners);
        this.drawableFactory = drawableFactory;
        this.pipelineConfig = pipelineConfig;
    }
}

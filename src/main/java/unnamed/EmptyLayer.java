/*
 * A Lottie layer that stays in the layer tree but reports zero-size bounds and draws nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;

/**
 * A layer with empty bounds that draws nothing.
 */
public final class EmptyLayer extends BaseLayer {
    public EmptyLayer(LottieDrawable drawable, Layer layer) {
        super(drawable, layer);
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The base computation still runs first. Its result is then overwritten with an empty
        // rectangle at the origin.
        super.getBounds(outBounds, parentMatrix, applyParents);
        outBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }
}

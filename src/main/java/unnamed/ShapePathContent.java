/*
 * Lottie model of a named, indexed shape path that builds a ShapeContent for drawing; the
 * composition argument is not passed on.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class ShapePathContent implements ContentModel {
    public final String name;
    public final int index;
    public final AnimatableShapeValue shapePath;
    public final boolean hidden;

    public ShapePathContent(String name, int index, AnimatableShapeValue shapePath, boolean hidden)
    {
        this.name = name;
        this.index = index;
        this.shapePath = shapePath;
        this.hidden = hidden;
    }

    @Override
    public final Content toContent(LottieDrawable lottieDrawable, Composition composition,
                 com.airbnb.lottie.model.layer.a layer) {
        return new ShapeContent(lottieDrawable, layer, this);
    }

    @Override
    public final String toString() {
        // Shows only name and index, e.g. ShapePath{name=a, index=2}.
        return "ShapePath{"
                + "name="
                + name
                + ", index="
                + index
                + '}';
    }
}

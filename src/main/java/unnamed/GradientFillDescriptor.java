/*
 * Immutable description of a Lottie gradient fill, holding a name, gradient type, fill rule, four
 * animatable values and a hidden flag, and turned into a drawable GradientFillContent on demand.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

public final class GradientFillDescriptor implements ContentModel {
    public final GradientType gradientType;
    public final Path.FillType fillType;
    public final AnimatableColorValue startPoint;
    public final AnimatableIntValue endPoint;
    public final AnimatablePointValue startStops;
    public final AnimatablePointValue endStops;
    public final String name;
    public final boolean hidden;

    /**
     * Parameters arrive in a different order from the fields: name comes first, and the arguments
     * named color and position are stored in startStops and endStops.
     */
    public GradientFillDescriptor(
            String name,
            GradientType gradientType,
            Path.FillType fillType,
            AnimatableColorValue startPoint,
            AnimatableIntValue endPoint,
            AnimatablePointValue color,
            AnimatablePointValue position,
            boolean hidden
    )
    {
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.startStops = color;
        this.endStops = position;
        this.name = name;
        this.hidden = hidden;
    }

    @Override
    public final Content toContent(LottieDrawable lottieDrawable, Composition composition,
                 com.airbnb.lottie.model.layer.a layer) {
        // Passes this descriptor itself, so the created content reads every field from here; each
        // call builds a new content object.
        return new GradientFillContent(lottieDrawable, composition, layer, this);
    }
}

/*
 * Holds the keyframes for a point value and chooses the Lottie animation that plays them. The list
 * passed in is stored as it is, not copied, so later changes to it show here.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

public final class PointKeyframeList implements KeyframeSource<PointF, PointF> {
    public final List<Keyframe<PointF>> keyframes;

    public PointKeyframeList(ArrayList list) {
        this.keyframes = list;
    }

    @Override
    public final boolean isEmpty() {
        // The list counts as empty only when it has exactly one static keyframe, meaning a fixed
        // value; no keyframes, or any animated one, returns false.
        if (this.keyframes.size() != 1 || !this.keyframes.get(0).isStatic()) {
            return false;
        }
        return true;
    }

    @Override
    public final BaseKeyframeAnimation<PointF, PointF> getStartValue() {
        // Only the first keyframe decides the animation type: static gives a point animation,
        // otherwise a path animation. An empty list fails at get(0) with
        // IndexOutOfBoundsException.
        if (this.keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation(this.keyframes);
        }
        return new PathKeyframeAnimation(this.keyframes);
    }

    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        return this.keyframes;
    }
}

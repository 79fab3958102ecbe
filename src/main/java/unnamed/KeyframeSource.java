/*
 * Supplies a keyframe list and a starting animation for a keyframe-driven value, with an emptiness
 * check.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public interface KeyframeSource<K, A> {
    boolean isEmpty();

    BaseKeyframeAnimation<K, A> getStartValue();

    List<Keyframe<K>> getKeyframes();
}

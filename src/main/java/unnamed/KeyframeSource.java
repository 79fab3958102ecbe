package unnamed;

import java.util.List;

/**
 * Supplies keyframes plus a starting track; check isEmpty before use.
 */
public interface KeyframeSource<K, A> {
    boolean isEmpty();

    AnimationTrack<K, A> getStartValue();

    List<KeyframeValue<K>> getKeyframes();
}

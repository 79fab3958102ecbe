package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ValueCallbackHolder<T> {
  public final FrameInfo<T> valueHolder = new FrameInfo<>();
  @Nullable public T value = null;
  public ValueCallbackHolder() {}

  public ValueCallbackHolder(@Nullable CallbackValue value) {
    this.value = (T) value;
  }

  /**
   * Returns the value for the given frame. By default this is the fixed value, whatever the frame.
   *
   * @param frameInfo Metadata about the current frame.
   * @return The desired value.
   */
  @Nullable
  public T getValue(FrameInfo<T> frameInfo) {
    return value;
  }

  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final T interpolate(
          float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress,
          float interpolatedKeyframeProgress, float overallProgress) {
    valueHolder.startFrame = startFrame;
    valueHolder.endFrame = endFrame;
    valueHolder.startValue = startValue;
    valueHolder.endValue = endValue;
    valueHolder.linearKeyframeProgress = linearKeyframeProgress;
    valueHolder.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
    valueHolder.overallProgress = overallProgress;
    return getValue(valueHolder);
  }
}

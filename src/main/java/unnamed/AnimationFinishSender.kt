/*
 * Reports that a Lottie view's animation has ended, or was cancelled, as a React Native event for
 * that view.
 */
package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper

fun sendAnimationFinish(view: LottieAnimationView, cancelled: Boolean) {
    // This cast throws if the view was not created in a React Native themed context.
    val reactContext = view.context as ThemedReactContext
    UIManagerHelper.getEventDispatcherForReactTag(reactContext, view.id)
        ?.dispatchEvent(AnimationFinishEvent(reactContext.surfaceId, view.id, cancelled))
}

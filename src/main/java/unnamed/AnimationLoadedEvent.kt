/*
 * Event that fires under the name topAnimationLoaded for a given view and surface, carrying an
 * empty payload map.
 */
package unnamed

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

class AnimationLoadedEvent(viewId: Int, surfaceId: Int) :
    Event<AnimationLoadedEvent>(surfaceId, viewId) {
    /**
     * The JavaScript side listens for this exact name.
     */
    override fun getEventName(): String {
        return "topAnimationLoaded"
    }

    override fun getEventData(): WritableMap? {
        return Arguments.createMap()
    }
}

/*
 * Builds the React Native event "topAnimationFinish", whose only payload is the cancelled flag. It
 * is sent under isCancelled, so listeners can tell a cut-short animation from a completed one.
 */
package unnamed

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

class AnimationFinishEvent(
    surfaceId: Int,
    viewId: Int,
    val cancelled: Boolean
) : Event<AnimationFinishEvent>(surfaceId, viewId) {
    /**
     * Every instance returns the same key, 0, so the key never tells one finish event for a view
     * from another.
     */
    override fun getCoalescingKey(): Short {
        return 0
    }

    override fun getEventName(): String {
        return "topAnimationFinish"
    }

    override fun getEventData(): WritableMap {
        val eventData = Arguments.createMap()
        eventData.putBoolean("isCancelled", cancelled)
        return eventData
    }
}

/*
 * A React Native event that sends a page's scroll position and offset to JavaScript as
 * topPageScroll, packed in a map.
 */
package unnamed

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class PageScrollEvent2(viewId: Int, val position: Int, offset: Float) : Event<PageScrollEvent2>(viewId) {
    /**
     * Infinite or NaN offsets become 0 before they are dispatched.
     */
    val offset: Float = if (offset.isInfinite() || offset.isNaN()) 0f else offset

    override fun getEventName(): String = "topPageScroll"

    override fun dispatch(rCTEventEmitter: RCTEventEmitter) {
        val viewTag = viewTag
        val map = Arguments.createMap()
        map.putInt("position", this.position)
        map.putDouble("offset", this.offset.toDouble())
        rCTEventEmitter.receiveEvent(viewTag, "topPageScroll", map)
    }
}

/*
 * A React Native event that reports a pager's scroll state. dispatch sends
 * topPageScrollStateChanged for the view tag, with a map holding the state under pageScrollState.
 */
package unnamed

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class PageScrollEvent(viewTags: Int, val state: String) :
    Event<PageScrollEvent>(viewTags) {
    override fun getEventName(): String = "topPageScrollStateChanged"

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        rctEventEmitter.receiveEvent(viewTag, eventName, Arguments.createMap().apply {
            putString("pageScrollState", state)
        })
    }

}

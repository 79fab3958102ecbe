package unnamed

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/** A refresh layout listener that only follows how far the header is pulled down, in px. */
abstract class OnOffsetChangedListener : SimpleMultiListener() {
    abstract fun onOffsetChanged(verticalOffset: Int)

    override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerWidth: Int, maxDragHeight: Int) {
        onOffsetChanged(offset)
    }
}

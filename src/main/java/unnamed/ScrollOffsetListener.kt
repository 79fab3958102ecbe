/*
 * On every scroll, passes the anchor image's current top to ScrollFadeHelper.updateAlphas.
 * Scroll-state changes are ignored.
 */
package unnamed

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

internal class ScrollOffsetListener(
    private val listener: ScrollFadeHelper,
    private val anchorView: ImageView,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Reads the view's position relative to its parent instead of adding up dy, so the value
        // does not drift over many scroll events.
        val scrollY = anchorView.top
        listener.updateAlphas(recyclerView, scrollY)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

    }

}

/*
 * Keeps the fragment's scrollOffset equal to the gap between the bottom of the last visible chat
 * row and the list's padded bottom edge, and recomputes it on every scroll event.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.message.ui.chat.BottomInputFragment

class ChatScrollListener(
    val fragment: BottomInputFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val vb = fragment.binding!!
        super.onScrolled(vb.rvChat, dx, dy)
        val layoutManager = vb.rvChat.layoutManager as LinearLayoutManager
        val lastView =
            layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition())
        // For example, height 1000, paddingBottom 20 and a row bottom of 900 give an offset of 80.
        // When the last position has no laid-out view, the previous offset is kept.
        if (lastView != null) {
            val b = lastView.bottom
            val height = vb.rvChat.height
            fragment.scrollOffset = height - vb.rvChat.paddingBottom - b
        }
    }
}
